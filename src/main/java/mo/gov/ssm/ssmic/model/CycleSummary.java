package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a date string, four stock counts and four status values, each set labelled A, B, AB and
 * O, and sends them through a parcel as one string followed by eight ints. All four stocks are
 * written first and then all four statuses. CycleSummaryCreator reads them back in that same
 * order, so any change to the order must be made in both classes.
 */
public class CycleSummary implements Parcelable {

    private String date;
    private int stockA;
    private int stockB;
    private int stockAB;
    private int stockO;
    private int statusA;
    private int statusB;
    private int statusAB;
    private int statusO;

    public void setStockO(int stockO) {
        this.stockO = stockO;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setStockA(int stockA) {
        this.stockA = stockA;
    }

    public void setStatusA(int statusA) {
        this.statusA = statusA;
    }

    public void setStockB(int stockB) {
        this.stockB = stockB;
    }

    public void setStockAB(int stockAB) {
        this.stockAB = stockAB;
    }

    public void setStatusAB(int statusAB) {
        this.statusAB = statusAB;
    }

    public void setStatusO(int statusO) {
        this.statusO = statusO;
    }

    public void setStatusB(int statusB) {
        this.statusB = statusB;
    }

    public int getStockA() {
        return stockA;
    }

    public String getDate() {
        return date;
    }

    public int getStatusA() {
        return statusA;
    }

    public int getStatusB() {
        return statusB;
    }

    public int getStockO() {
        return stockO;
    }

    public int getStockAB() {
        return stockAB;
    }

    public int getStatusAB() {
        return statusAB;
    }

    public int getStockB() {
        return stockB;
    }

    public int getStatusO() {
        return statusO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The date is the only reference field and may be null. Unset ints stay 0, so a fresh
        // summary parcels as a null string plus eight zeros.
        out.writeString(getDate());
        out.writeInt(getStockA());
        out.writeInt(getStockB());
        out.writeInt(getStockAB());
        out.writeInt(getStockO());
        // Statuses start only after all four stocks. Because every value is an int, writing stock
        // and status in pairs instead would raise no error but would shift every value on read.
        out.writeInt(getStatusA());
        out.writeInt(getStatusB());
        out.writeInt(getStatusAB());
        out.writeInt(getStatusO());
    }

    /**
     * Looked up by name when unparcelling, so it stays public, static and called CREATOR.
     */
    public static final Parcelable.Creator<CycleSummary> CREATOR = new CycleSummaryCreator();
}
