/*
 * Abstract base for places with a name, an address, a phone number and coordinates. These are
 * written to a parcel as three strings and then two doubles. Subclasses call super.writeToParcel
 * first and append their own fields, and their creators read these five values back before the
 * subclass fields. Both coordinates start at Double.MIN_VALUE, which marks them as unset.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapLocation implements Parcelable {

    private String name;
    private String address;
    private String phone;
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public LatLng toLatLng() {
        // If either coordinate still holds the Double.MIN_VALUE marker, the result is null. A real
        // value of 0.0 is treated as set.
        if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            return new LatLng(latitude, longitude);
        } else {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Subclass creators repeat this order by hand (name, address, phone, latitude, longitude),
        // so changing it means changing each of them.
        out.writeString(getName());
        out.writeString(getAddress());
        out.writeString(getPhone());
        // An unset coordinate is written as Double.MIN_VALUE and is read back as the same marker.
        out.writeDouble(getLatitude());
        out.writeDouble(getLongitude());
    }
}
