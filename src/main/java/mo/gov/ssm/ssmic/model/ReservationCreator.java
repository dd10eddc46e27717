/*
 * Parcelable.Creator that rebuilds a Reservation from two strings.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ReservationCreator implements Parcelable.Creator<Reservation> {
	/**
	 * Reads sequence, then radiology type, matching Reservation.writeToParcel.
	 */
	public Reservation createFromParcel(Parcel source) {
		Reservation obj = new Reservation();
		obj.setSequence(source.readString());
		obj.setRadiologyType(source.readString());
		return obj;
	}

	/**
	 * Gives an array of the requested size with every slot null.
	 */
	public Reservation[] newArray(int size) {
		return new Reservation[size];
	}
}
