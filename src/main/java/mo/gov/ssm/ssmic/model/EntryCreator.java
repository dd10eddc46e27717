/*
 * Rebuilds an Entry from a Parcel by reading the base location fields first and then the reply
 * fields, in the order writeToParcel uses.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EntryCreator implements Parcelable.Creator<Entry> {
    @Override
    public Entry createFromParcel(Parcel in) {
        Entry entry = new Entry();
        entry.setName(in.readString());
        entry.setAddress(in.readString());
        entry.setPhone(in.readString());
        entry.setLatitude(in.readDouble());
        entry.setLongitude(in.readDouble());
        entry.setCount(in.readInt());
        // setName writes into title, so this read replaces the string stored by the first setName.
        entry.setName(in.readString());
        entry.setDescription(in.readString());
        entry.setSubtitle(in.readString());
        entry.setDetail(in.readString());
        entry.setSummary(in.readString());
        entry.setMode(in.readString());
        entry.setExtra(in.readString());
        return entry;
    }

    @Override
    public Entry[] newArray(int size) {
        return new Entry[size];
    }
}
