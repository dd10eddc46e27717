package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Label plus eight integer values, stored exactly as given; nothing here checks that the values
 * are consistent with each other.
 */
public class CycleSummary implements Parcelable {

    private String label;
    private int length;
    private int start;
    private int end;
    private int minDays;
    private int maxDays;
    private int averageDays;
    private int count;
    private int total;

    public void setMinDays(int minDays) {
        this.minDays = minDays;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setAverageDays(int averageDays) {
        this.averageDays = averageDays;
    }

    public int getLength() {
        return length;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public int getAverageDays() {
        return averageDays;
    }

    public int getMinDays() {
        return minDays;
    }

    public int getEnd() {
        return end;
    }

    public int getCount() {
        return count;
    }

    public int getStart() {
        return start;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getLabel());
        out.writeInt(getLength());
        out.writeInt(getStart());
        out.writeInt(getEnd());
        out.writeInt(getMinDays());
        out.writeInt(getMaxDays());
        out.writeInt(getAverageDays());
        out.writeInt(getCount());
        out.writeInt(getTotal());
    }

    public static final Parcelable.Creator<CycleSummary> CREATOR = new CycleSummaryCreator();
}
