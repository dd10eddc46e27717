package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A map location with a second phone number and an email added.
 */
public class Contact  extends MapLocation {
    public static final Parcelable.Creator<Contact> CREATOR = new ContactCreator();

    private String phone2;
    private String email;

    public void setEmail(String value) {
        email = value;
    }

    public void setPhone2(String value) {
        phone2 = value;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone2() {
        return phone2;
    }

    /**
     * The extra fields follow the parent's, and ContactCreator reads them in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(getPhone2());
        dest.writeString(getEmail());
    }
}
