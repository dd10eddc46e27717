/*
 * Groups a list of Record objects under a title, subtitle, note and code, with active and selected
 * flags. It parcels them as four strings, two flag bytes and the list, which RecordBundleCreator
 * reads back in that order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordBundle implements Parcelable {
    private String title;
    private String subtitle;
    private String note;
    private String code;
    /**
     * Kept as given by setRecords and returned as is by getRecords, with no copy. It is null until
     * set.
     */
    private List<Record> records;
    private boolean active;
    private boolean selected;
    public static final Creator<RecordBundle> CREATOR = new RecordBundleCreator();

    public RecordBundle() {
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Only byte 1 sets the flag, and setSelected(byte) follows the same rule. These are the
     * overloads RecordBundleCreator calls.
     */
    public void setActive(byte active) {
        this.active = active == 1;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSelected(byte selected) {
        this.selected = selected == 1;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public byte getActiveByte() {
        return (byte)(this.active?1:0);
    }

    public void setNote(String note) {
        this.note = note;
    }

    public byte getSelectedByte() {
        return (byte)(this.selected?1:0);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int describeContents() {
        return 0;
    }

    public List<Record> getRecords() {
        return this.records;
    }

    public String getNote() {
        return this.note;
    }

    public String getTitle() {
        return this.title;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getTitle());
        dest.writeString(this.getSubtitle());
        dest.writeString(this.getNote());
        dest.writeString(this.getCode());
        dest.writeByte(this.getActiveByte());
        dest.writeByte(this.getSelectedByte());
        // The list goes last, and each element is written through Record's own writeToParcel.
        dest.writeList(this.getRecords());
    }
}
