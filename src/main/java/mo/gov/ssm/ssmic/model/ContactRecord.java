package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Four string fields passed between Android components as a Parcelable.
 */
public class ContactRecord implements Parcelable {

    private String lastName;
    private String firstName;
    private String address;
    private String phone;

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String value) {

        this.lastName = value;

    }
    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String value) {

        this.firstName = value;

    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String value) {

        this.address = value;

    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String value) {

        this.phone = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        out.writeString(getLastName());
        out.writeString(getFirstName());
        out.writeString(getAddress());
        out.writeString(getPhone());
    }

    public static final Parcelable.Creator<ContactRecord> CREATOR = new PlaceCreator();
}
