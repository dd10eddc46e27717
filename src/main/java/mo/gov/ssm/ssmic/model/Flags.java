/*
 * Stores two booleans, ready and collected, that travel through a Parcel as one byte each;
 * FlagsCreator reads them back in the order they were written.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Flags implements android.os.Parcelable {
    /**
     * Parcel readers use this creator to rebuild Flags.
     */
    public static final Parcelable.Creator<Flags> CREATOR = new FlagsCreator();
    private boolean collected;
    private boolean ready;

    /**
     * Writes 1 for true and 0 for false.
     */
    public byte getReadyByte() {
        return ready ? (byte)1 : (byte)0;
    }

    /**
     * Only the byte 1 gives true, so 0 and every other value give false.
     */
    public void setReadyByte(byte value) {
        ready = value == 1;
    }

    public void setReady(boolean value) {
        ready = value;
    }

    public byte getCollectedByte() {
        return collected ? (byte)1 : (byte)0;
    }

    public void setCollectedByte(byte value) {
        collected = value == 1;
    }

    public void setCollected(boolean value) {
        collected = value;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isCollected() {
        return collected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ready is written before collected, and FlagsCreator relies on that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(getReadyByte());
        dest.writeByte(getCollectedByte());
    }
}
