package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Applicant details that can be passed between screens. Strings start empty and age 0, so a fresh
 * object parcels without nulls.
 */
public class Applicant implements Parcelable {
    private int age = 0;
    private String gender = "";
    private String idNumber = "";
    private String contact = "";
    public static final Creator<Applicant> CREATOR = new ApplicantCreator();

    public Applicant() {
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact() {
        return this.contact;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return this.gender;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Gender is stored as "f" or "m". setGender accepts any other string unchanged.
     */
    public void setFemale() {
        this.gender = "f";
    }

    public void setMale() {
        this.gender = "m";
    }

    /**
     * One int then three strings. ApplicantCreator reads them back in this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getAge());
        dest.writeString(this.getGender());
        dest.writeString(this.getIdNumber());
        dest.writeString(this.getContact());
    }
}
