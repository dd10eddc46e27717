package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * These fields are parceled after those of MapLocation, so any creator must read the superclass
 * fields first.
 */
public class Appointment extends MapLocation {

	private String patientName;
	private String clinicName;

	private Boolean confirmed,
			checkedIn;

	private String remark;

	public void setConfirmedFlag(byte confirmed) {
		this.confirmed = (confirmed == 1);
	}

	public void setConfirmed(Boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setCheckedInFlag(byte checkedIn) {
		this.checkedIn = (checkedIn == 1);
	}

	public void setCheckedIn(Boolean checkedIn) {
		this.checkedIn = checkedIn;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public void setClinicName(String clinicName) {
		this.clinicName = clinicName;
	}

	public String getRemark() {
		return remark;
	}

	public Boolean getConfirmed() {
		return confirmed;
	}

	/**
	 * Unboxes confirmed, so a null value throws; set it before parceling. True gives 1 and false
	 * gives 0.
	 */
	public byte getConfirmedFlag() {
		return (byte) (confirmed ? 1 : 0);
	}

	public String getPatientName() {
		return patientName;
	}

	public String getClinicName() {
		return clinicName;
	}

	public Boolean getCheckedIn() {
		return checkedIn;
	}

	public static final Parcelable.Creator<Appointment> CREATOR = new ProviderRecordCreator();

	public byte getCheckedInFlag() {
		return (byte) (checkedIn ? 1 : 0);
	}

	/**
	 * Write order must match the creator's read order. AppointmentDetail appends its own fields
	 * after these.
	 */
	public @Override
	void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(getPatientName());
		dest.writeString(getClinicName());
		dest.writeByte(getConfirmedFlag());
		dest.writeByte(getCheckedInFlag());
		dest.writeString(getRemark());
	}
}
