package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drug from the kiosk: four strings parceled as a fixed sequence.
 */
public class Item implements Parcelable {

	private String medicalCode,
			name,
			imageServer,
			imageNumber;

	public static final Creator<Item> CREATOR = new ItemCreator();

	public String getImageNumber() {
		return imageNumber;
	}

	public void setImageNumber(String imageNumber) {
		this.imageNumber = imageNumber;
	}

	public String getImageServer() {
		return imageServer;
	}

	public void setImageServer(String imageServer) {
		this.imageServer = imageServer;
	}

	public String getMedicalCode() {
		return medicalCode;
	}

	public void setMedicalCode(String medicalCode) {
		this.medicalCode = medicalCode;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The order must stay medicalCode, name, imageServer, imageNumber to match ItemCreator. Nulls
	 * round-trip as null.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(getMedicalCode());
		dest.writeString(getName());
		dest.writeString(getImageServer());
		dest.writeString(getImageNumber());
	}
}
