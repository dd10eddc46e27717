package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HospitalLocation extends MapLocation {

    private String phone3;
    private String contact;
    private String website;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPhone3(String phone) {
        this.phone3 = phone;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getContact() {
        return this.contact;
    }

    public String getPhone3() {
        return this.phone3;
    }

    public String getWebsite() {
        return this.website;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields first. HospitalLocationCreator then reads phone3, contact and website in
        // this order; phone3 is separate from the inherited phone.
        super.writeToParcel(out, flags);

        out.writeString(getPhone3());
        out.writeString(getContact());
        out.writeString(getWebsite());
    }

    public static final Parcelable.Creator<HospitalLocation> CREATOR = new HospitalLocationCreator();
}
