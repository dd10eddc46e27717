package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactInfoCreator implements Parcelable.Creator<ContactInfo> {
    ContactInfoCreator() {
    }

    /**
     * Order is key, value, label, extra, matching ContactInfo.writeToParcel.
     */
    public ContactInfo createFromParcel(Parcel source) {
        ContactInfo info = new ContactInfo();
        info.setKey(source.readString());
        info.setValue(source.readString());
        info.setLabel(source.readString());
        info.setExtra(source.readString());
        return info;
    }

    public ContactInfo[] newArray(int size) {
        return new ContactInfo[size];
    }
}
