/*
 * Rebuilds a HospitalLocation from a parcel: the five MapLocation values first, then the three
 * hospital strings, mirroring the write order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HospitalLocationCreator implements Parcelable.Creator<HospitalLocation> {

    @Override
    public HospitalLocation createFromParcel(Parcel in) {
        HospitalLocation record = new HospitalLocation();

        record.setName(in.readString());
        record.setAddress(in.readString());
        record.setPhone(in.readString());
        record.setLatitude(in.readDouble());
        record.setLongitude(in.readDouble());

        // All three values are strings, so reading them in a different order would raise no error
        // but would put the fax, email and hours into the wrong fields.
        record.setFax(in.readString());
        record.setEmail(in.readString());
        record.setOpeningHours(in.readString());
        return record;
    }

    @Override
    public HospitalLocation[] newArray(int size) {
        return new HospitalLocation[size];
    }
}
