package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a ContactRecord from last name, first name, address and phone. The writer must use the
 * same order.
 */
final class PlaceCreator implements Parcelable.Creator<ContactRecord> {
    @Override
    public ContactRecord createFromParcel(Parcel in) {
        ContactRecord place = new ContactRecord();
        place.setLastName(in.readString());
        place.setFirstName(in.readString());
        place.setAddress(in.readString());
        place.setPhone(in.readString());
        return place;
    }

    @Override
    public ContactRecord[] newArray(int size) {
        return new ContactRecord[size];
    }
}
