/*
 * Holds one health reading: a nine-character code, a time and body measures, with checks of each
 * value's allowed range. Most setters just store their value, but setCode pads the code. The
 * fields go to a Parcel in a fixed order, and ReadingCreator reads them back in that order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class Reading implements android.os.Parcelable {
    public static final Parcelable.Creator<Reading> CREATOR = new ReadingCreator();

    private String code = "";
    /**
     * These fields are public, so outside code can change them without the setters; only code is
     * private, so only setCode changes it after construction.
     */
    public Calendar timestamp = null;
    public double height = 0;
    public double weight = 0;
    public double bmi = 0;
    public double diastolic = 0;
    public double systolic = 0;
    public int pulse = 0;
    public double glucose = 0.0;
    public int hours = 0;

    public double getGlucose() {
        return glucose;
    }

    public void setGlucose(double glucose) {
        this.glucose = glucose;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }


    /**
     * Trims the value, then keeps the last nine characters of eight zeros plus the code: "123"
     * becomes "000000123" and "1234567890" becomes "234567890". A code that is empty after
     * trimming stays empty.
     */
    public void setCode(String value) {
        code = value.trim();
        if (code.length() > 0) {
            StringBuilder builder = new StringBuilder(18);
            for (int i = 1; i < 9; i++) {
                builder.append('0');
            }
            builder.append(code);
            code = builder.substring(builder.length() - 9);
        }
    }

    public void setTimestamp(Calendar value) {
        timestamp = value;
    }

    public int getHours() {
        return hours;
    }

    public void setBmi(double value) {
        bmi = value;
    }

    public void setPulse(int value) {
        pulse = value;
    }

    public double getBmi() {
        return bmi;
    }

    public void setHeight(double value) {
        height = value;
    }

    public Calendar getTimestamp() {
        return timestamp;
    }

    public void setSystolic(double value) {
        systolic = value;
    }

    public int getPulse() {
        return pulse;
    }

    public void setDiastolic(double value) {
        diastolic = value;
    }

    public double getHeight() {
        return height;
    }

    public void setWeight(double value) {
        weight = value;
    }

    public double getSystolic() {
        return systolic;
    }

    public double getDiastolic() {
        return diastolic;
    }

    public String getCode() {
        return code;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Accepts 1 to 24 hours, so both the default 0 and the -1 stored for hours that can't be
     * parsed fail.
     */
    public boolean isHoursValid() {
        return hours > 0 && hours <= 24;
    }

    /**
     * Accepted glucose is above 0 and at most 99.99.
     */
    public boolean isGlucoseValid() {
        return glucose > 0.0 && glucose <= 99.99;
    }

    /**
     * -1 is the value HealthHistory.loadReadings stores when the hours field does not parse.
     */
    public boolean hasNoHours() {
        return getHours() == -1;
    }

    public boolean isDiastolicBelowSystolic() {
        return getDiastolic() < getSystolic();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ReadingCreator reads these ten values in this order; the timestamp is written as a
        // Serializable Calendar.
        dest.writeString(getCode());
        dest.writeSerializable(getTimestamp());
        dest.writeDouble(getHeight());
        dest.writeDouble(getWeight());
        dest.writeDouble(getBmi());
        dest.writeDouble(getDiastolic());
        dest.writeDouble(getSystolic());
        dest.writeInt(getPulse());
        dest.writeDouble(getGlucose());
        dest.writeInt(getHours());
    }

    /**
     * Pulse, height and systolic accept values above 0 up to 300, and diastolic and weight accept
     * values above 0 up to 200.
     */
    public boolean isPulseValid() {
        return getPulse() <= 300 && getPulse() > 0;
    }

    public boolean isHeightValid() {
        return getHeight() <= 300 && getHeight() > 0;
    }

    public boolean isSystolicValid() {
        return getSystolic() <= 300 && getSystolic() > 0;
    }

    public boolean isDiastolicValid() {
        return getDiastolic() <= 200 && getDiastolic() > 0;
    }

    public boolean isWeightValid() {
        return getWeight() <= 200 && getWeight() > 0;
    }
}
