/*
 * Plain Parcelable holder of three strings, set and read through its accessors and passed between
 * components as a parcel that the CREATOR rebuilds.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One practising organization of a professional: its name, address and phone.
 */
public class DetailEntry implements Parcelable {
    /**
     * Parcelable requires this public static CREATOR field for unparcelling.
     */
    public static final Parcelable.Creator<DetailEntry> CREATOR = new ShortRecordCreator();

    private String pharmacyName;
    private String address;
    private String phone;

    public void setPharmacyName(String value) {
        pharmacyName = value;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setAddress(String value) {
        address = value;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Pharmacy name, address, phone: ShortRecordCreator reads them back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unset fields are written as null strings, which Parcel.writeString accepts.
        dest.writeString(getPharmacyName());
        dest.writeString(getAddress());
        dest.writeString(getPhone());
    }
}
