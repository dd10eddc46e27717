/*
 * Parcelable.Creator for Item: it builds an empty Item and fills its four strings from the parcel.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator implements Parcelable.Creator<Item> {
	/**
	 * Reads in Item.writeToParcel order: medicalCode, name, imageServer, imageNumber.
	 */
	public Item createFromParcel(Parcel source) {
		Item obj = new Item();
		obj.setMedicalCode(source.readString());
		obj.setName(source.readString());
		obj.setImageServer(source.readString());
		obj.setImageNumber(source.readString());
		return obj;
	}

	/**
	 * Returns an array of the given size with every slot null, as Android requires.
	 */
	public Item[] newArray(int size) {
		return new Item[size];
	}
}
