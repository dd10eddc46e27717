package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads ready, then collected, the same order Flags.writeToParcel writes them.
 */
final class FlagsCreator implements Parcelable.Creator<Flags> {
    @Override
    public Flags createFromParcel(Parcel in) {
        Flags flags = new Flags();
        flags.setReadyByte(in.readByte());
        flags.setCollectedByte(in.readByte());
        return flags;
    }

    @Override
    public Flags[] newArray(int size) {
        return new Flags[size];
    }
}
