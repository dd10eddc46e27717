/*
 * Parcelable record of two ints and eight strings. writeToParcel writes the ints first and then
 * the strings. ServiceCreator reads them back with one setter per value in the same sequence, so
 * the two classes must change together.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A drug handbook entry. The write order below is the contract with ServiceCreator.
 */
public class Service implements Parcelable {

	/**
	 * Both default to 0 when never set, and both travel as ints ahead of any string.
	 */
	private int type;
	private int medicalNum;

	/**
	 * Any of these may be null, since Parcel writes and reads null strings as null.
	 */
	private String administration,
			activeIngredient,
			classification,
			chemicalClassification,
			manufacturer,
			name,
			form,
			country;

	/**
	 * Android finds this static field by name when it unparcels a Service.
	 */
	public static final Creator<Service> CREATOR = new ServiceCreator();

	public String getActiveIngredient() {
		return activeIngredient;
	}

	public void setMedicalNum(int medicalNum) {
		this.medicalNum = medicalNum;
	}

	public void setActiveIngredient(String activeIngredient) {
		this.activeIngredient = activeIngredient;
	}

	public String getAdministration() {
		return administration;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAdministration(String administration) {
		this.administration = administration;
	}

	public String getChemicalClassification() {
		return chemicalClassification;
	}

	public void setChemicalClassification(String chemicalClassification) {
		this.chemicalClassification = chemicalClassification;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	/**
	 * 0 declares that no file descriptors are parceled.
	 */
	public int describeContents() {
		return 0;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public int getMedicalNum() {
		return medicalNum;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	/**
	 * Order is type, medicalNum, name, form, administration, activeIngredient, classification,
	 * chemicalClassification, manufacturer, country. Reordering here
	 * without changing ServiceCreator shifts every field on read.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		// type is always the first int, so reading medicalNum first would swap the two numbers
		// silently.
		dest.writeInt(getType());
		dest.writeInt(getMedicalNum());
		// Strings start here with name, which is why ServiceCreator calls setName third.
		dest.writeString(getName());
		dest.writeString(getForm());
		dest.writeString(getAdministration());
		dest.writeString(getActiveIngredient());
		dest.writeString(getClassification());
		dest.writeString(getChemicalClassification());
		dest.writeString(getManufacturer());
		dest.writeString(getCountry());
	}
}
