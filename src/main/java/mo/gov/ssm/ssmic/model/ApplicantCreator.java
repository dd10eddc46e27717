/*
 * Backs Applicant.CREATOR. createFromParcel builds a fresh Applicant and fills it through its
 * setters, and newArray returns a null-filled array of the given size.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order is birthYear, gender, phone, verificationCode, matching Applicant.writeToParcel.
 */
final class ApplicantCreator implements Parcelable.Creator<Applicant> {
    ApplicantCreator() {
    }

    public Applicant createFromParcel(Parcel source) {
        Applicant result = new Applicant();
        result.setBirthYear(source.readInt());
        result.setGender(source.readString());
        result.setPhone(source.readString());
        result.setVerificationCode(source.readString());
        return result;
    }

    public Applicant[] newArray(int size) {
        return new Applicant[size];
    }
}
