/*
 * Parcelable blood glucose measurement of one patient. setCode normalises the patient code to nine
 * characters, isInRange tests the value, and the two mark methods store out-of-range values.
 * writeToParcel writes code, date, value and time slot, the order GlucoseMeasurementCreator reads
 * them back.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class GlucoseMeasurement implements Parcelable {

    /**
     * Starts empty rather than null, so writeToParcel and the creator's setCode never meet a null
     * code.
     */
    private String code = "";
    private Calendar date = null;
    /**
     * Public, so it can be set without setValue.
     */
    public double value = 0.0;
    private int timeSlot = 0;

    public double getValue() {
        return value;
    }

    public int getTimeSlot() { return timeSlot; }

    public Calendar getDate() {
        return date;
    }

    public String getCode() {
        return code;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setTimeSlot(int timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setCode(String code) {

        // Trims, then left-pads a non-empty code with zeros to nine characters, so "42" becomes
        // "000000042". A longer code keeps only its last nine characters. An empty code stays
        // empty; null throws.
        this.code = code.trim();
        if (this.code.length() > 0) {
            // Left-pad with zeros to 9 characters
            StringBuilder builder = new StringBuilder(18);
            // Eight zeros are enough, since the code has at least one character.
            for (int i = 1; i < 9; ++i) {
                builder.append('0');
            }
            builder.append(this.code);
            this.code = builder.substring(builder.length() - 9);
        }
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strictly between 0 and 100, so both markers below fall outside it.
     */
    public boolean isInRange() {
        // A reading of 5.5 passes; the default 0.0 of an unset measurement does not.
        return value > 0 && value < 100;
    }

    public void markAboveRange() {
        value = 100.0;
    }

    public void markBelowRange() {
        value = -100.0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(getCode());
        // The Calendar is sent as a Serializable, and the creator casts it back.
        out.writeSerializable(getDate());
        out.writeDouble(getValue());
        out.writeInt(getTimeSlot());
    }

    public static final Parcelable.Creator<GlucoseMeasurement> CREATOR = new GlucoseMeasurementCreator();
}
