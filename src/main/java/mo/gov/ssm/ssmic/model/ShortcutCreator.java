/*
 * Creates Shortcut objects from a Parcel through the package-private Shortcut(Parcel) constructor.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ShortcutCreator implements Parcelable.Creator<Shortcut> {
    @Override
    public Shortcut createFromParcel(Parcel in) {
        return new Shortcut(in);
    }

    @Override
    public Shortcut[] newArray(int size) {
        return new Shortcut[size];
    }
}
