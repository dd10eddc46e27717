/*
 * Rebuilds a ScreeningResult from a parcel: one string, one flag byte, then four strings, in the
 * order ScreeningResult.writeToParcel writes them.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScreeningResultCreator implements Parcelable.Creator<ScreeningResult> {

    @Override
    public ScreeningResult createFromParcel(Parcel in) {
        ScreeningResult record = new ScreeningResult();
        record.setSeqNo(in.readString());
        // The flag byte goes through setCalledFlag, so only 1 becomes true.
        record.setCalledFlag(in.readByte());
        record.setWaitNo(in.readString());
        record.setLocation(in.readString());
        record.setLocationNameZh(in.readString());
        record.setLocationNamePt(in.readString());
        return record;
    }

    @Override
    public ScreeningResult[] newArray(int size) {
        return new ScreeningResult[size];
    }
}
