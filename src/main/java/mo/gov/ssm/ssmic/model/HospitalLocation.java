/*
 * Adds fax, email and opening hours to the MapLocation fields. These are written to the parcel
 * after the base fields and read back by HospitalLocationCreator.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalLocation extends MapLocation {

    private String fax;
    private String email;
    private String openingHours;

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The argument is stored only in fax; MapLocation's phone is left unchanged.
     */
    public void setFax(String phone) {
        this.fax = phone;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFax() {
        return this.fax;
    }

    public String getOpeningHours() {
        return this.openingHours;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields first. HospitalLocationCreator then reads fax, email and openingHours in
        // this order.
        super.writeToParcel(out, flags);

        out.writeString(getFax());
        out.writeString(getEmail());
        out.writeString(getOpeningHours());
    }

    /**
     * Android looks this field up by name to unparcel HospitalLocation objects, so it must stay
     * public, static and called CREATOR.
     */
    public static final Parcelable.Creator<HospitalLocation> CREATOR = new HospitalLocationCreator();
}
