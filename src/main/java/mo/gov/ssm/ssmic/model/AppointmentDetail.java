/*
 * Appointment subtype that carries a pharmacy name and a list of DetailEntry rows, parceled
 * through AppointmentDetailCreator.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AppointmentDetail extends Appointment {

	private String pharmacy;
	/**
	 * Starts empty rather than null. setEntries stores the given list itself, not a copy.
	 */
	private List<DetailEntry> entries = new ArrayList<>();

	public static final Parcelable.Creator<AppointmentDetail> CREATOR = new AppointmentDetailCreator();

	public void setEntries(List<DetailEntry> entries) {
		this.entries = entries;
	}

	public void setPharmacy(String pharmacy) {
		this.pharmacy = pharmacy;
	}

	public String getPharmacy() {
		return pharmacy;
	}

	public List<DetailEntry> getEntries() {
		return entries;
	}

	/**
	 * Appends pharmacy and entries after all inherited fields, matching AppointmentDetailCreator.
	 */
	public @Override
	void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(getPharmacy());
		// writeList writes each element through writeValue, so every entry must be of a type
		// Parcel can write.
		dest.writeList(getEntries());
	}
}
