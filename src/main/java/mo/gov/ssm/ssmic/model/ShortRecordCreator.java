/*
 * Rebuilds a DetailEntry from a parcel by reading three strings into the pharmacy name, address
 * and phone, in that order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShortRecordCreator implements Parcelable.Creator<DetailEntry> {

    @Override
    public DetailEntry createFromParcel(Parcel in) {
        DetailEntry record = new DetailEntry();
        // Order must match what DetailEntry writes; all three are strings, so a mismatch would
        // swap values without any error.
        record.setPharmacyName(in.readString());
        record.setAddress(in.readString());
        record.setPhone(in.readString());
        return record;
    }

    @Override
    public DetailEntry[] newArray(int size) {
        return new DetailEntry[size];
    }
}
