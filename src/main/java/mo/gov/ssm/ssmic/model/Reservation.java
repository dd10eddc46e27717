package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Reservation implements Parcelable {

	private String label,
			value;

	public static final Creator<Reservation> CREATOR = new ReservationCreator();

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Label, then value. ReservationCreator depends on this order, so change both together.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getLabel());
		dest.writeString(getValue());
	}
}
