/*
 * Rebuilds a ClinicLocation from a parcel. It reads the five MapLocation values (name, address,
 * phone, latitude, longitude) and then the clinic fields, in the order the two writeToParcel
 * methods write them.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ClinicLocationCreator implements Parcelable.Creator<ClinicLocation> {

    @Override
    public ClinicLocation createFromParcel(Parcel in) {
        ClinicLocation record = new ClinicLocation();

        record.setName(in.readString());
        record.setAddress(in.readString());
        record.setPhone(in.readString());
        record.setLatitude(in.readDouble());
        record.setLongitude(in.readDouble());

        record.setLicenseNo(in.readString());
        // Each flag byte goes through its Flag setter, so 1 becomes true and any other byte
        // becomes false.
        record.setAgreementFlag(in.readByte());
        record.setOpen24HoursFlag(in.readByte());
        record.setOpeningHours(in.readString());
        return record;
    }

    @Override
    public ClinicLocation[] newArray(int size) {
        return new ClinicLocation[size];
    }
}
