package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Four address strings parceled as a fixed sequence.
 */
public class Item implements Parcelable {

	private String addressLine,
			city,
			postalCode,
			country;

	public static final Creator<Item> CREATOR = new ItemCreator();

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getAddressLine() {
		return addressLine;
	}

	public void setAddressLine(String addressLine) {
		this.addressLine = addressLine;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The order must stay addressLine, city, postalCode, country to match ItemCreator. Nulls
	 * round-trip as null.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getAddressLine());
		dest.writeString(getCity());
		dest.writeString(getPostalCode());
		dest.writeString(getCountry());
	}
}
