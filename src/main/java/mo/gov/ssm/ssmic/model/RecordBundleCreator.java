/*
 * Backs RecordBundle.CREATOR. It reads the strings and flags in the order
 * RecordBundle.writeToParcel wrote them, then the record list.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class RecordBundleCreator implements Parcelable.Creator<RecordBundle> {
    RecordBundleCreator() {
    }

    public RecordBundle createFromParcel(Parcel source) {
        RecordBundle bundle = new RecordBundle();
        bundle.setTitle(source.readString());
        bundle.setSubtitle(source.readString());
        bundle.setNote(source.readString());
        bundle.setCode(source.readString());
        bundle.setActive(source.readByte());
        bundle.setSelected(source.readByte());
        ArrayList<Record> list = new ArrayList<>();
        // Record's class loader lets readList find Record.CREATOR for each element. The filled
        // list is always a new ArrayList, not the one that was written.
        source.readList(list, Record.class.getClassLoader());
        bundle.setRecords(list);
        return bundle;
    }

    public RecordBundle[] newArray(int size) {
        return new RecordBundle[size];
    }
}
