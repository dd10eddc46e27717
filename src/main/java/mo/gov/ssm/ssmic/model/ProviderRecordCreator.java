/*
 * Rebuilds an Appointment from a parcel: name, address, phone and two coordinates, then licence
 * number and opening hours, two flag bytes and an HTS year string.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProviderRecordCreator implements Parcelable.Creator<Appointment> {

    @Override
    public Appointment createFromParcel(Parcel in) {
        Appointment record = new Appointment();
        record.setName(in.readString());
        record.setAddress(in.readString());
        record.setPhone(in.readString());

        record.setLatitude(in.readDouble());
        record.setLongitude(in.readDouble());

        record.setLicenseNo(in.readString());
        record.setOpeningHours(in.readString());

        // These reads must mirror the write order for Appointment value for value. Unlike
        // ClinicLocation, the opening hours here come before the flag bytes.
        record.setInHtsFlag(in.readByte());
        record.setCheckedInFlag(in.readByte());
        record.setHtsYear(in.readString());
        return record;
    }

    @Override
    public Appointment[] newArray(int size) {
        return new Appointment[size];
    }
}
