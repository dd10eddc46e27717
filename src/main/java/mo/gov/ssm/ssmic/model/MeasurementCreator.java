package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class MeasurementCreator implements Parcelable.Creator<Measurement2> {

    @Override
    public Measurement2 createFromParcel(Parcel in) {
        Measurement2 record = new Measurement2();
        record.setCode(in.readString());
        record.setDate((Calendar) in.readSerializable());
        record.setValue(in.readDouble());
        record.setStatus(in.readInt());
        return record;
    }

    @Override
    public Measurement2[] newArray(int size) {
        return new Measurement2[size];
    }
}
