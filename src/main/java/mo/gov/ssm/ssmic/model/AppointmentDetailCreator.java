/*
 * Rebuilds an AppointmentDetail by calling one setter per value, in the byte order
 * AppointmentDetail.writeToParcel produced, and ends with the entry list.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AppointmentDetailCreator implements Parcelable.Creator<AppointmentDetail> {
	/**
	 * Reads in write-chain order: superclass fields, then Appointment's, then pharmacy and
	 * entries. Flag bytes of 1 mean true.
	 */
	public AppointmentDetail createFromParcel(Parcel source) {
		AppointmentDetail obj = new AppointmentDetail();
		// These five values are what the superclass write is expected to produce: name, address
		// and phone, then latitude and longitude as doubles.
		obj.setName(source.readString());
		obj.setAddress(source.readString());
		obj.setPhone(source.readString());
		obj.setLatitude(source.readDouble());
		obj.setLongitude(source.readDouble());
		obj.setLicenseNo(source.readString());
		obj.setOpeningHours(source.readString());
		obj.setInHtsFlag(source.readByte());
		obj.setCheckedInFlag(source.readByte());
		obj.setHtsYear(source.readString());
		obj.setPharmacy(source.readString());
		ArrayList<DetailEntry> entries = new ArrayList<>();
		// A fresh list is filled here, and DetailEntry's class loader lets Parcel resolve each
		// element's class.
		source.readList(entries, DetailEntry.class.getClassLoader());
		obj.setEntries(entries);
		return obj;
	}

	public AppointmentDetail[] newArray(int size) {
		return new AppointmentDetail[size];
	}
}
