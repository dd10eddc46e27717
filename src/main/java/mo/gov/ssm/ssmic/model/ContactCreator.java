package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads name, address, phone and the two coordinates before serviceType and openingHours. The first
 * five must match what super.writeToParcel writes.
 */
final class ContactCreator implements Parcelable.Creator<Contact> {
    @Override
    public Contact createFromParcel(Parcel in) {
        Contact place = new Contact();
        place.setName(in.readString());
        place.setAddress(in.readString());
        place.setPhone(in.readString());
        place.setLatitude(in.readDouble());
        place.setLongitude(in.readDouble());
        place.setServiceType(in.readString());
        place.setOpeningHours(in.readString());
        return place;
    }

    @Override
    public Contact[] newArray(int size) {
        return new Contact[size];
    }
}
