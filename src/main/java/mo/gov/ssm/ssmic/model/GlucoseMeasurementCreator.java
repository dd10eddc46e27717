/*
 * Rebuilds a GlucoseMeasurement from a parcel by reading the fields back in the order
 * writeToParcel wrote them.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class GlucoseMeasurementCreator implements Parcelable.Creator<GlucoseMeasurement> {

    @Override
    public GlucoseMeasurement createFromParcel(Parcel in) {
        GlucoseMeasurement record = new GlucoseMeasurement();
        // Going through setCode again is harmless: "000000042" is padded to seventeen characters
        // and cut back to the same nine.
        record.setCode(in.readString());
        record.setDate((Calendar) in.readSerializable());
        record.setValue(in.readDouble());
        record.setTimeSlot(in.readInt());
        return record;
    }

    @Override
    public GlucoseMeasurement[] newArray(int size) {
        return new GlucoseMeasurement[size];
    }
}
