/*
 * Parcelable ticket record holding patient, room, doctor, date, time, status, a number, three text
 * fields and a list of Profile items. writeToParcel emits them in one fixed order, and
 * QueueTicketCreator reads them back field by field in that order. The two yes/no states travel as
 * bytes, and the Profile list goes last.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QueueTicket implements Parcelable {

	private String patientId,
			patientName;

	/**
	 * Boxed and null until set. getCheckedInFlag and getConfirmedFlag unbox them and throw if they
	 * are still null, which makes writeToParcel fail.
	 */
	private Boolean checkedIn,
			confirmed;

	private String room,
			doctor,
			date,
			time,
			status;

	private int number;

	private String note,
			serviceName,
			remark;

	/**
	 * Starts as an empty list so addItem works on a new ticket. setItems replaces it with the
	 * caller's own list object.
	 */
	private List<Profile> items = new ArrayList<>();

	public static final Creator<QueueTicket> CREATOR = new QueueTicketCreator();

	public String getTime() {
		return time;
	}

	/**
	 * Only 1 becomes true, and any other byte becomes false.
	 */
	public void setConfirmedFlag(byte confirmed) {
		this.confirmed = (confirmed == 1);
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setConfirmed(Boolean confirmed) {
		this.confirmed = confirmed;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setItems(List<Profile> items) {
		this.items = items;
	}

	/**
	 * Appends to whichever list is current, so a list passed to setItems must allow add, and a
	 * null one makes this throw.
	 */
	public void addItem(Profile item) {
		items.add(item);
	}

	public String getPatientName() {
		return patientName;
	}

	public void setCheckedInFlag(byte checkedIn) {
		this.checkedIn = (checkedIn == 1);
	}

	public void setCheckedIn(Boolean checkedIn) {
		this.checkedIn = checkedIn;
	}

	public void setPatientName(String patientName) {
		this.patientName = patientName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getNumber() {
		return number;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNote() {
		return note;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setPatientId(String patientId) {
		this.patientId = patientId;
	}

	public byte getConfirmedFlag() {
		return (byte) (confirmed ? 1 : 0);
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public Boolean getCheckedIn() {
		return checkedIn;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public byte getCheckedInFlag() {
		return (byte) (checkedIn ? 1 : 0);
	}

	public String getPatientId() {
		return patientId;
	}

	public List<Profile> getItems() {
		return items;
	}

	public String getRoom() {
		return room;
	}

	public String getDoctor() {
		return doctor;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getPatientId());
		dest.writeString(getPatientName());
		// The bytes go checkedIn first, then confirmed, and the creator reads them in the same
		// order.
		dest.writeByte(getCheckedInFlag());
		dest.writeByte(getConfirmedFlag());
		dest.writeString(getRoom());
		dest.writeString(getDoctor());
		dest.writeString(getDate());
		dest.writeString(getTime());
		dest.writeString(getStatus());
		dest.writeInt(getNumber());
		dest.writeString(getNote());
		dest.writeString(getServiceName());
		dest.writeString(getRemark());
		// writeList writes each element through writeValue, so every Profile must be of a type
		// Parcel can write.
		dest.writeList(getItems());
	}

}
