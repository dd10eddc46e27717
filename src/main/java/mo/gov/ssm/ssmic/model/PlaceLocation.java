package mo.gov.ssm.ssmic.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * Coordinates stay unset until both setters are called; toLatLng then yields null.
 */
public class PlaceLocation {

	private String addressPt,
			addressEn,
			addressZh;

	/**
	 * Double.MIN_VALUE marks a coordinate as unset. It is the smallest positive double, not a
	 * negative number.
	 */
	private double latitude = Double.MIN_VALUE,
			longitude = Double.MIN_VALUE;

	/**
	 * Returns null unless both latitude and longitude have been set.
	 */
	public LatLng toLatLng() {
		return (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE)
				? new LatLng(latitude, longitude)
				: null;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setAddressEn(String addressEn) {
		this.addressEn = addressEn;
	}

	public String getAddressEn() {
		return addressEn;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setAddressZh(String addressZh) {
		this.addressZh = addressZh;
	}

	public String getAddressZh() {
		return addressZh;
	}

	public void setAddressPt(String addressPt) {
		this.addressPt = addressPt;
	}

	public String getAddressPt() {
		return addressPt;
	}
}
