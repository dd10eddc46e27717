/*
 * Backs ContactInfo.CREATOR. createFromParcel fills a new ContactInfo through its setters, and
 * newArray returns a null-filled array of the given size.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactInfoCreator implements Parcelable.Creator<ContactInfo> {
    ContactInfoCreator() {
    }

    /**
     * Order is areaCode, sequence, label, level, matching ContactInfo.writeToParcel.
     */
    public ContactInfo createFromParcel(Parcel source) {
        ContactInfo info = new ContactInfo();
        info.setAreaCode(source.readString());
        info.setSequence(source.readString());
        info.setLabel(source.readString());
        info.setLevel(source.readString());
        return info;
    }

    public ContactInfo[] newArray(int size) {
        return new ContactInfo[size];
    }
}
