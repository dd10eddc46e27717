/*
 * Adds a licence number, an agreement flag, a 24-hour flag and opening hours to the MapLocation
 * fields, and appends them to the parcel after the base fields. The two booleans travel as single
 * bytes through the Flag accessors, and ClinicLocationCreator reads the whole record back in the
 * order written here.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ClinicLocation extends MapLocation {

    private String licenseNo;
    private boolean agreement;
    private boolean open24Hours;
    private String openingHours;

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }

    public void setOpen24Hours(boolean open24Hours) {
        this.open24Hours = open24Hours;
    }

    public boolean isAgreement() {
        return agreement;
    }

    public boolean isOpen24Hours() {
        return open24Hours;
    }

    /**
     * Encodes the flag as a byte for writeByte: true gives 1 and false gives 0, which
     * setAgreementFlag maps back to the same boolean.
     */
    public byte getAgreementFlag() {
        return agreement ? (byte) 1 : 0;
    }

    /**
     * Only exactly 1 reads as true; any other byte gives false. The open24Hours flag follows the
     * same rule.
     */
    public void setAgreementFlag(byte value) {
        agreement = value == 1;
    }

    public byte getOpen24HoursFlag() {
        return open24Hours ? (byte) 1 : 0;
    }

    public void setOpen24HoursFlag(byte value) {
        open24Hours = value == 1;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base fields must be written first, because ClinicLocationCreator reads the MapLocation
        // part before licenseNo, flags and openingHours.
        super.writeToParcel(out, flags);

        out.writeString(getLicenseNo());
        // Both flags are plain bytes, so swapping these two writes would raise no error on read
        // but would silently exchange the agreement and 24-hour values.
        out.writeByte(getAgreementFlag());
        out.writeByte(getOpen24HoursFlag());
        out.writeString(getOpeningHours());
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Parcelable.Creator<ClinicLocation> CREATOR = new ClinicLocationCreator();
}
