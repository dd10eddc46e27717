/*
 * Rebuilds a Reading from a Parcel in the order Reading.writeToParcel writes its fields.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class ReadingCreator implements Parcelable.Creator<Reading> {
    @Override
    public Reading createFromParcel(Parcel in) {
        Reading reading = new Reading();
        // setCode pads the code again, which leaves an already nine-character code unchanged.
        reading.setCode(in.readString());
        // The timestamp was written as a Serializable, so it comes back as an Object that must be
        // cast to Calendar.
        reading.setTimestamp((Calendar)in.readSerializable());
        reading.setHeight(in.readDouble());
        reading.setWeight(in.readDouble());
        reading.setBmi(in.readDouble());
        reading.setDiastolic(in.readDouble());
        reading.setSystolic(in.readDouble());
        reading.setPulse(in.readInt());
        reading.setGlucose(in.readDouble());
        reading.setHours(in.readInt());
        return reading;
    }

    @Override
    public Reading[] newArray(int size) {
        return new Reading[size];
    }
}
