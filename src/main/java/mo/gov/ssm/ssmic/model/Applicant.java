/*
 * Carries an applicant's birth year, gender, phone and verification code between screens by
 * writing them to a Parcel that ApplicantCreator reads back in the same order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Applicant details that can be passed between screens. Strings start empty and birthYear 0, so a
 * fresh object parcels without nulls.
 */
public class Applicant implements Parcelable {
    private int birthYear = 0;
    private String gender = "";
    private String phone = "";
    private String verificationCode = "";
    public static final Creator<Applicant> CREATOR = new ApplicantCreator();

    public Applicant() {
    }

    public int getBirthYear() {
        return this.birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getVerificationCode() {
        return this.verificationCode;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return this.gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * setFemale and setMale store the codes "f" and "m", while setGender takes any string
     * unchecked.
     */
    public void setFemale() {
        this.gender = "f";
    }

    public void setMale() {
        this.gender = "m";
    }

    /**
     * The setters accept null, so a field set to null is written as null despite the empty
     * defaults. Keep this order in step with ApplicantCreator.createFromParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getBirthYear());
        dest.writeString(this.getGender());
        dest.writeString(this.getPhone());
        dest.writeString(this.getVerificationCode());
    }
}
