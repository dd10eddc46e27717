/*
 * Builds a QueueTicket from a parcel by reading each value in the order QueueTicket.writeToParcel
 * wrote it. A read out of place shifts every later field.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class QueueTicketCreator implements Parcelable.Creator<QueueTicket> {
	public QueueTicket createFromParcel(Parcel source) {
		QueueTicket obj = new QueueTicket();
		obj.setPatientId(source.readString());
		obj.setPatientName(source.readString());
		// A byte of 1 becomes true, and anything else becomes false.
		obj.setCheckedInFlag(source.readByte());
		obj.setConfirmedFlag(source.readByte());
		obj.setRoom(source.readString());
		obj.setDoctor(source.readString());
		obj.setDate(source.readString());
		obj.setTime(source.readString());
		obj.setStatus(source.readString());
		obj.setNumber(source.readInt());
		obj.setNote(source.readString());
		obj.setServiceName(source.readString());
		obj.setRemark(source.readString());
		// Profile's class loader lets readList resolve the element classes as it fills this new
		// list.
		ArrayList<Profile> items = new ArrayList<>();
		source.readList(items, Profile.class.getClassLoader());
		obj.setItems(items);
		return obj;
	}

	public QueueTicket[] newArray(int size) {
		return new QueueTicket[size];
	}
}
