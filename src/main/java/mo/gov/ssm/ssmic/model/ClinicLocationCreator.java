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

        record.setDistrict(in.readString());
        record.setOpenFlag(in.readByte());
        record.setAvailableFlag(in.readByte());
        record.setHours(in.readString());
        return record;
    }

    @Override
    public ClinicLocation[] newArray(int size) {
        return new ClinicLocation[size];
    }
}
