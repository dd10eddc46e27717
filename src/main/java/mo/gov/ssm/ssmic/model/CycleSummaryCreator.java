package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CycleSummaryCreator implements Parcelable.Creator<CycleSummary> {

    @Override
    public CycleSummary createFromParcel(Parcel in) {
        CycleSummary record = new CycleSummary();
        record.setLabel(in.readString());
        record.setLength(in.readInt());
        record.setStart(in.readInt());
        record.setEnd(in.readInt());
        record.setMinDays(in.readInt());
        record.setMaxDays(in.readInt());
        record.setAverageDays(in.readInt());
        record.setCount(in.readInt());
        record.setTotal(in.readInt());
        return record;
    }

    @Override
    public CycleSummary[] newArray(int size) {
        return new CycleSummary[size];
    }
}
