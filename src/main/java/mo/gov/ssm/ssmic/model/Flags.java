package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two booleans sent through parcels as one byte each.
 */
public class Flags implements android.os.Parcelable {
    public static final Parcelable.Creator<Flags> CREATOR = new FlagsCreator();
    private boolean pinned;
    private boolean urgent;

    public byte getUrgentByte() {
        return urgent ? (byte)1 : (byte)0;
    }

    /**
     * Only 1 means true. 0 or any other byte reads as false.
     */
    public void setUrgentByte(byte value) {
        urgent = value == 1;
    }

    public void setUrgent(boolean value) {
        urgent = value;
    }

    public byte getPinnedByte() {
        return pinned ? (byte)1 : (byte)0;
    }

    public void setPinnedByte(byte value) {
        pinned = value == 1;
    }

    public void setPinned(boolean value) {
        pinned = value;
    }

    public boolean isUrgent() {
        return urgent;
    }

    public boolean isPinned() {
        return pinned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Urgent is written before pinned, and FlagsCreator relies on that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(getUrgentByte());
        dest.writeByte(getPinnedByte());
    }
}
