/*
 * Rebuilds a PatientProfile from a parcel by reading ten strings in the exact order
 * PatientProfile.writeToParcel writes them.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PatientProfileCreator implements Parcelable.Creator<PatientProfile> {

    @Override
    public PatientProfile createFromParcel(Parcel in) {
        PatientProfile record = new PatientProfile();

        record.setSurname(in.readString());
        record.setGivenName(in.readString());
        record.setBirthDate(in.readString());
        record.setPhone(in.readString());
        record.setEmail(in.readString());
        record.setVillage(in.readString());
        record.setDistrict(in.readString());
        // Street comes before region here, as in the writer. Swapping these two lines would
        // exchange the two values without any error.
        record.setStreet(in.readString());
        record.setRegion(in.readString());
        record.setRemarks(in.readString());
        return record;
    }

    @Override
    public PatientProfile[] newArray(int size) {
        return new PatientProfile[size];
    }
}
