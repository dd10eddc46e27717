/*
 * Rebuilds a Service by reading two ints and eight strings, one setter per value.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServiceCreator implements Parcelable.Creator<Service> {
	public Service createFromParcel(Parcel source) {
		Service obj = new Service();
		// The read order must mirror Service.writeToParcel. For example, swapping name and form
		// here would store each in the other's field.
		obj.setType(source.readInt());
		obj.setMedicalNum(source.readInt());
		obj.setName(source.readString());
		obj.setForm(source.readString());
		obj.setAdministration(source.readString());
		obj.setActiveIngredient(source.readString());
		obj.setClassification(source.readString());
		obj.setChemicalClassification(source.readString());
		obj.setManufacturer(source.readString());
		obj.setCountry(source.readString());
		return obj;
	}

	public Service[] newArray(int size) {
		return new Service[size];
	}
}
