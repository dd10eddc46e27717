/*
 * Holds a person's names, birth date, phone number, email, address parts and remarks, all as
 * strings. All ten are written to a parcel in a fixed order, and PatientProfileCreator mirrors
 * that order on read. isStreetCodeValid judges the street value by its first character alone.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PatientProfile implements Parcelable {

    private String surname;
    private String givenName;
    private String birthDate;
    private String phone;
    private String email;
    private String village;
    private String district;
    private String street;
    private String region;
    private String remarks;



    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String value) {

        this.remarks = value;

    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBirthDate() {
        return this.birthDate;
    }

    public void setBirthDate(String value) {

        this.birthDate = value;

    }

    public String getSurname() {
        return this.surname;
    }

    public void setSurname(String value) {

        this.surname = value;

    }

    public String getVillage() {
        return this.village;
    }

    public void setVillage(String value) {

        this.village = value;

    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String value) {

        this.district = value;

    }

    public String getGivenName() {
        return this.givenName;
    }

    public void setGivenName(String value) {

        this.givenName = value;

    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String value) {

        this.phone = value;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String value) {

        this.email = value;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion(String value) {

        this.region = value;
    }

    /**
     * Returns false when the street starts with H, N, S, T, A, B, C or D, and only upper case
     * counts. Any other first character passes, so "Tx" gives false while "tx" and "X1" give true.
     * A null street throws NullPointerException and an empty one throws
     * StringIndexOutOfBoundsException, so the street must be set and non-empty before this is
     * called.
     */
    public boolean isStreetCodeValid() {
        String code = getStreet();
        switch (code.charAt(0)) {
            case 'H':
            case 'N':
            case 'S':
            case 'T':
            case 'A':
            case 'B':
            case 'C':
            case 'D':
                return false;
            default:
                return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Every field is a string, so reordering these writes would not fail on read but would put
        // values into the wrong fields. PatientProfileCreator must change in step with any
        // reordering.
        out.writeString(getSurname());
        out.writeString(getGivenName());
        out.writeString(getBirthDate());
        out.writeString(getPhone());
        out.writeString(getEmail());
        out.writeString(getVillage());
        out.writeString(getDistrict());
        out.writeString(getStreet());
        out.writeString(getRegion());
        out.writeString(getRemarks());
    }

    /**
     * Android finds this field by name when unparcelling, so it stays public, static and called
     * CREATOR.
     */
    public static final Parcelable.Creator<PatientProfile> CREATOR = new PatientProfileCreator();
}
