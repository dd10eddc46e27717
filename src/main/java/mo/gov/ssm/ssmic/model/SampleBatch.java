package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SampleBatch implements Parcelable {

    private int weekDay = 0;
    /**
     * Fixed at nine samples whatever the week day; indexes outside 0 to 8 throw
     * ArrayIndexOutOfBoundsException.
     */
    private double samples[] = new double[9];

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public double getSample(int i) {
        return samples[i];
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setSample(int i, double sample) {
        samples[i] = sample;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Always nine doubles after the week day, matching SampleBatchCreator.
        out.writeInt(getWeekDay());
        for (int i = 0; i < 9; ++i) {
            out.writeDouble(getSample(i));
        }
    }

    public static final Parcelable.Creator<SampleBatch> CREATOR = new SampleBatchCreator();
}
