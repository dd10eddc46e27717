package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScreeningResultCreator implements Parcelable.Creator<ScreeningResult> {

    @Override
    public ScreeningResult createFromParcel(Parcel in) {
        ScreeningResult record = new ScreeningResult();
        record.setCode(in.readString());
        record.setActiveFlag(in.readByte());
        record.setNote(in.readString());
        record.setStatus(in.readString());
        record.setRemark(in.readString());
        record.setExtra(in.readString());
        return record;
    }

    @Override
    public ScreeningResult[] newArray(int size) {
        return new ScreeningResult[size];
    }
}
