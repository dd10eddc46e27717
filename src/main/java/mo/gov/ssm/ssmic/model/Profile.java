/*
 * Holds a person's profile and parcels it field by field for ProfileCreator. Five flags (verified,
 * adult, active, premium and subscribed) are Boolean objects. Each has two setters, one taking a
 * Boolean and one taking a byte read from a parcel, plus a byte getter used when writing. The
 * flags start null, so each must be set before writeToParcel calls its byte getter.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Profile implements Parcelable {
    /**
     * Written as an int and 0 until setAge runs.
     */
    private int age;
    /**
     * Null until a setter runs. getVerifiedByte unboxes it, so a null value throws
     * NullPointerException there.
     */
    private Boolean verified;
    private String firstName;
    private String lastName;
    private String nationality;
    private String idNumber;
    private String passportNo;
    private String address;
    private Boolean adult;
    private String phone;
    private Boolean active;
    private Boolean premium;
    private Boolean subscribed;
    public static final Creator<Profile> CREATOR = new ProfileCreator();

    public Profile() {
    }

    public String getAddress() {
        return this.address;
    }

    public void setVerified(byte verified) {
        // Only 1 gives true; 0, 2 or any other byte gives false. The other byte setters follow the
        // same rule.
        this.verified = verified == 1;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * The Boolean setter accepts null, which leaves the flag unusable for writeToParcel.
     */
    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNationality() {
        return this.nationality;
    }

    public void setAdult(byte adult) {
        this.adult = adult == 1;
    }

    public void setAdult(Boolean adult) {
        this.adult = adult;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setPremium(byte premium) {
        this.premium = premium == 1;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setSubscribed(byte subscribed) {
        this.subscribed = subscribed == 1;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Boolean getVerified() {
        return this.verified;
    }

    public void setActive(byte active) {
        this.active = active == 1;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public byte getVerifiedByte() {
        // true gives 1 and false gives 0, the values the byte setter decodes back.
        return (byte)(this.verified?1:0);
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public int getAge() {
        return this.age;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }

    public String getPhone() {
        return this.phone;
    }

    public Boolean getAdult() {
        return this.adult;
    }

    public byte getAdultByte() {
        return (byte)(this.adult?1:0);
    }

    public Boolean getPremium() {
        return this.premium;
    }

    public byte getPremiumByte() {
        return (byte)(this.premium?1:0);
    }

    public Boolean getSubscribed() {
        return this.subscribed;
    }

    public byte getSubscribedByte() {
        return (byte)(this.subscribed?1:0);
    }

    public Boolean getActive() {
        return this.active;
    }

    public byte getActiveByte() {
        return (byte)(this.active?1:0);
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public String getPassportNo() {
        return this.passportNo;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * ProfileCreator reads these in exactly this order, so any change here must be made there too,
     * or every later field is misread. Strings may be null, but the five flag bytes need non-null
     * flags.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getAge());
        dest.writeByte(this.getVerifiedByte());
        dest.writeString(this.getFirstName());
        dest.writeString(this.getLastName());
        dest.writeString(this.getNationality());
        dest.writeString(this.getIdNumber());
        dest.writeString(this.getPassportNo());
        dest.writeString(this.getAddress());
        dest.writeByte(this.getAdultByte());
        dest.writeString(this.getPhone());
        dest.writeByte(this.getActiveByte());
        dest.writeByte(this.getPremiumByte());
        dest.writeByte(this.getSubscribedByte());
    }
}
