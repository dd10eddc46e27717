package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Order is age, gender, idNumber, contact, matching Applicant.writeToParcel.
 */
final class ApplicantCreator implements Parcelable.Creator<Applicant> {
    ApplicantCreator() {
    }

    public Applicant createFromParcel(Parcel source) {
        Applicant result = new Applicant();
        result.setAge(source.readInt());
        result.setGender(source.readString());
        result.setIdNumber(source.readString());
        result.setContact(source.readString());
        return result;
    }

    public Applicant[] newArray(int size) {
        return new Applicant[size];
    }
}
