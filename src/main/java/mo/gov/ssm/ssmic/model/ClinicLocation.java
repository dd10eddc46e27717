package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClinicLocation extends MapLocation {

    private String district;
    private boolean open;
    private boolean available;
    private String hours;

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Booleans travel as single bytes: true is 1, false is 0.
     */
    public byte getOpenFlag() {
        return open ? (byte) 1 : 0;
    }

    /**
     * Only exactly 1 reads as true; any other byte gives false. The available flag follows the
     * same rule.
     */
    public void setOpenFlag(byte value) {
        open = value == 1;
    }

    public byte getAvailableFlag() {
        return available ? (byte) 1 : 0;
    }

    public void setAvailableFlag(byte value) {
        available = value == 1;
    }

    public String getDistrict() {
        return district;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getHours() {
        return hours;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields must be written first, because ClinicLocationCreator reads the MapLocation
        // part before district, flags and hours.
        super.writeToParcel(out, flags);

        out.writeString(getDistrict());
        out.writeByte(getOpenFlag());
        out.writeByte(getAvailableFlag());
        out.writeString(getHours());
    }

    public static final Parcelable.Creator<ClinicLocation> CREATOR = new ClinicLocationCreator();
}
