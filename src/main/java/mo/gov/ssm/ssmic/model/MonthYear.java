package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reminder time parsed from text in the shape two-digit hour, one separator, then the minute.
 * Only the text and the enabled flag are parcelled.
 */
public class MonthYear implements Parcelable {
    private String text;
    private int hour;
    private int minute;
    private boolean enabled;
    public static final Creator<MonthYear> CREATOR = new MonthYearCreator();

    /**
     * Empty text with hour and minute 0. isBefore is false for this value.
     */
    public MonthYear() {
        this.text = "";
        this.hour = 0;
        this.minute = 0;
        this.enabled = false;
    }

    /**
     * Parsing the text does not enable it; enabled stays false until setEnabled.
     */
    public MonthYear(String text) {
        this.setText(text);
        this.enabled = false;
    }

    public int getHour() {
        return this.hour;
    }

    /**
     * Example: "08:30" gives hour 8 and minute 30. Text shorter than three characters or with
     * non-digit parts throws.
     */
    public void setText(String text) {
        this.text = text;
        this.hour = Integer.parseInt(text.substring(0, 2));
        this.minute = Integer.parseInt(text.substring(3));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Empty text always returns false.
     */
    public boolean isBefore(int hhmm) {
        return this.text.length() > 0 && this.hour * 100 + this.minute < hhmm;
    }

    public int getMinute() {
        return this.minute;
    }

    public String getText() {
        return this.text;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getText());
        dest.writeByte((byte)(this.isEnabled()?1:0));
    }
}
