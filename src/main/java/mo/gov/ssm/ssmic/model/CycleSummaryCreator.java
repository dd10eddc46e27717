/*
 * Rebuilds a CycleSummary from a parcel: one string, then the four stocks, then the four statuses,
 * matching CycleSummary.writeToParcel value for value.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CycleSummaryCreator implements Parcelable.Creator<CycleSummary> {

    @Override
    public CycleSummary createFromParcel(Parcel in) {
        CycleSummary record = new CycleSummary();
        record.setDate(in.readString());
        // All eight values are ints, so reading them out of order would not fail; it would put
        // stock counts into status fields and the reverse.
        record.setStockA(in.readInt());
        record.setStockB(in.readInt());
        record.setStockAB(in.readInt());
        record.setStockO(in.readInt());
        record.setStatusA(in.readInt());
        record.setStatusB(in.readInt());
        record.setStatusAB(in.readInt());
        record.setStatusO(in.readInt());
        return record;
    }

    @Override
    public CycleSummary[] newArray(int size) {
        return new CycleSummary[size];
    }
}
