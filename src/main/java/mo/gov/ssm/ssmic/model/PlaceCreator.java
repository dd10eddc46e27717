package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds a ContactRecord from id, title, display date and PDF link. The writer must use the
 * same order.
 */
final class PlaceCreator implements Parcelable.Creator<ContactRecord> {
    @Override
    public ContactRecord createFromParcel(Parcel in) {
        ContactRecord place = new ContactRecord();
        place.setId(in.readString());
        place.setTitle(in.readString());
        place.setDisplayDate(in.readString());
        place.setPdfLink(in.readString());
        return place;
    }

    @Override
    public ContactRecord[] newArray(int size) {
        return new ContactRecord[size];
    }
}
