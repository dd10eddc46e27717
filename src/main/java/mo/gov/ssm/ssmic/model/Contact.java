/*
 * Adds a service type and opening hours to a map location and carries both through a Parcel after
 * the base fields.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An NGO: a map location with its service type and opening hours added.
 */
public class Contact  extends MapLocation {
    public static final Parcelable.Creator<Contact> CREATOR = new ContactCreator();

    private String serviceType;
    private String openingHours;

    public void setOpeningHours(String value) {
        openingHours = value;
    }

    public void setServiceType(String value) {
        serviceType = value;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getServiceType() {
        return serviceType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, and ContactCreator reads five of them before these two
        // strings, so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(getServiceType());
        dest.writeString(getOpeningHours());
    }
}
