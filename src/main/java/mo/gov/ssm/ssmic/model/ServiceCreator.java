package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads two ints, then eight strings, in exactly the order Service.writeToParcel writes them;
 * change both places together.
 */
final class ServiceCreator implements Parcelable.Creator<Service> {
	public Service createFromParcel(Parcel source) {
		Service obj = new Service();
		obj.setId(source.readInt());
		obj.setSeqNo(source.readInt());
		obj.setCode(source.readString());
		obj.setName(source.readString());
		obj.setLocation(source.readString());
		obj.setRoom(source.readString());
		obj.setTime(source.readString());
		obj.setDoctor(source.readString());
		obj.setStatus(source.readString());
		obj.setNote(source.readString());
		return obj;
	}

	public Service[] newArray(int size) {
		return new Service[size];
	}
}
