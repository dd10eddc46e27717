package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A month and year parsed from text in the shape two-digit month, one separator, then the year.
 * Only the text and the valid flag are parcelled.
 */
public class MonthYear implements Parcelable {
    private String text;
    private int month;
    private int year;
    private boolean valid;
    public static final Creator<MonthYear> CREATOR = new MonthYearCreator();

    /**
     * Empty text with month and year 0. isBefore is false for this value.
     */
    public MonthYear() {
        this.text = "";
        this.month = 0;
        this.year = 0;
        this.valid = false;
    }

    /**
     * Parsing the text does not make it valid; valid stays false until setValid.
     */
    public MonthYear(String text) {
        this.setText(text);
        this.valid = false;
    }

    public int getMonth() {
        return this.month;
    }

    /**
     * Example: "07/2024" gives month 7 and year 2024. Text shorter than three characters or with
     * non-digit parts throws.
     */
    public void setText(String text) {
        this.text = text;
        this.month = Integer.parseInt(text.substring(0, 2));
        this.year = Integer.parseInt(text.substring(3));
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Empty text always returns false.
     */
    public boolean isBefore(int yyyymm) {
        return this.text.length() > 0 && this.month * 100 + this.year < yyyymm;
    }

    public int getYear() {
        return this.year;
    }

    public String getText() {
        return this.text;
    }

    public boolean isValid() {
        return this.valid;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getText());
        dest.writeByte((byte)(this.isValid()?1:0));
    }
}
