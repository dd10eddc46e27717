/*
 * Rebuilds a SampleBatch from a parcel as one int week day followed by nine doubles.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SampleBatchCreator implements Parcelable.Creator<SampleBatch> {

    @Override
    public SampleBatch createFromParcel(Parcel in) {
        SampleBatch record = new SampleBatch();
        record.setWeekDay(in.readInt());

        // Nine reads match the nine doubles SampleBatch writes. Reading any other count would
        // misalign the rest of the parcel.
        for (int i = 0; i < 9; ++i) {
            record.setSample(i, in.readDouble());
        }
        return record;
    }

    @Override
    public SampleBatch[] newArray(int size) {
        return new SampleBatch[size];
    }
}
