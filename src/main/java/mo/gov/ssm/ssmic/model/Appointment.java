/*
 * Parcelable model that adds a license number, opening hours, two yes/no states and a year string
 * to the MapLocation fields. writeToParcel appends these after whatever the superclass writes,
 * with the booleans as single bytes, so a creator must read them back in that same order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Appointment extends MapLocation {

	private String licenseNo;
	private String openingHours;

	/**
	 * These are boxed, so they are null until set. The byte getters unbox them and throw on null.
	 */
	private Boolean inHts,
			checkedIn;

	private String htsYear;

	public void setInHtsFlag(byte inHts) {
		this.inHts = (inHts == 1);
	}

	public void setInHts(Boolean inHts) {
		this.inHts = inHts;
	}

	/**
	 * Only byte 1 maps to true. A 0, a 2 or any other value gives false.
	 */
	public void setCheckedInFlag(byte checkedIn) {
		this.checkedIn = (checkedIn == 1);
	}

	public void setCheckedIn(Boolean checkedIn) {
		this.checkedIn = checkedIn;
	}

	public void setHtsYear(String htsYear) {
		this.htsYear = htsYear;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}

	public String getHtsYear() {
		return htsYear;
	}

	public Boolean getInHts() {
		return inHts;
	}

	/**
	 * Unboxes inHts, so a null value throws; set it before parceling. True gives 1 and false
	 * gives 0.
	 */
	public byte getInHtsFlag() {
		return (byte) (inHts ? 1 : 0);
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public String getOpeningHours() {
		return openingHours;
	}

	public Boolean getCheckedIn() {
		return checkedIn;
	}

	public static final Parcelable.Creator<Appointment> CREATOR = new ProviderRecordCreator();

	public byte getCheckedInFlag() {
		return (byte) (checkedIn ? 1 : 0);
	}

	public @Override
	void writeToParcel(Parcel dest, int flags) {
		// Superclass fields come first, so a reader must consume them before licenseNo.
		super.writeToParcel(dest, flags);
		dest.writeString(getLicenseNo());
		dest.writeString(getOpeningHours());
		dest.writeByte(getInHtsFlag());
		dest.writeByte(getCheckedInFlag());
		dest.writeString(getHtsYear());
	}
}
