package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One practising organization of a professional: name (the organization), detail (its address)
 * and note (its phone).
 */
public class DetailEntry implements Parcelable {
    public static final Parcelable.Creator<DetailEntry> CREATOR = new ShortRecordCreator();

    private String name;
    private String detail;
    private String note;

    public void setName(String value) {
        name = value;
    }

    public String getName() {
        return name;
    }

    public void setDetail(String value) {
        detail = value;
    }

    public String getDetail() {
        return detail;
    }

    public void setNote(String value) {
        note = value;
    }

    public String getNote() {
        return note;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name, detail, note: ShortRecordCreator reads them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getDetail());
        dest.writeString(getNote());
    }
}
