package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable value object. The write order below is the contract with ServiceCreator.
 */
public class Service implements Parcelable {

	private int id;
	private int seqNo;

	private String location,
			room,
			time,
			doctor,
			status,
			code,
			name,
			note;

	public static final Creator<Service> CREATOR = new ServiceCreator();

	public String getRoom() {
		return room;
	}

	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getLocation() {
		return location;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDoctor() {
		return doctor;
	}

	public void setDoctor(String doctor) {
		this.doctor = doctor;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	public int describeContents() {
		return 0;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getSeqNo() {
		return seqNo;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public int getId() {
		return id;
	}

	/**
	 * Order is id, seqNo, code, name, location, room, time, doctor, status, note. Reordering here
	 * without changing ServiceCreator shifts every field on read.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getId());
		dest.writeInt(getSeqNo());
		dest.writeString(getCode());
		dest.writeString(getName());
		dest.writeString(getLocation());
		dest.writeString(getRoom());
		dest.writeString(getTime());
		dest.writeString(getDoctor());
		dest.writeString(getStatus());
		dest.writeString(getNote());
	}
}
