/*
 * Parcelable pair of strings, a sequence and a radiology type, read back by ReservationCreator.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Reservation implements Parcelable {

	/**
	 * Both may be null, since writeString and readString carry null through unchanged.
	 */
	private String sequence,
			radiologyType;

	public static final Creator<Reservation> CREATOR = new ReservationCreator();

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public String getRadiologyType() {
		return radiologyType;
	}

	public void setRadiologyType(String radiologyType) {
		this.radiologyType = radiologyType;
	}

	/**
	 * 0 means the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Sequence, then radiology type. ReservationCreator depends on this order, so change both
	 * together.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getSequence());
		dest.writeString(getRadiologyType());
	}
}
