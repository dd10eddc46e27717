package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator implements Parcelable.Creator<Item> {
	/**
	 * Reads in Item.writeToParcel order: addressLine, city, postalCode, country.
	 */
	public Item createFromParcel(Parcel source) {
		Item obj = new Item();
		obj.setAddressLine(source.readString());
		obj.setCity(source.readString());
		obj.setPostalCode(source.readString());
		obj.setCountry(source.readString());
		return obj;
	}

	public Item[] newArray(int size) {
		return new Item[size];
	}
}
