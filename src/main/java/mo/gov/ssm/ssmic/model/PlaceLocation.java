/*
 * Holds a weekday, opening hours and a location text. It converts its coordinates to a Maps LatLng
 * only when both have been set.
 */
package mo.gov.ssm.ssmic.model;

import com.google.android.gms.maps.model.LatLng;

public class PlaceLocation {

	private String weekDay,
			openingHours,
			location;

	/**
	 * Double.MIN_VALUE, the smallest positive double, marks a coordinate as unset. toLatLng
	 * returns null if either one is still unset, e.g. when only setLatitude(1.5) was called, while
	 * 0.0 counts as set.
	 */
	private double latitude = Double.MIN_VALUE,
			longitude = Double.MIN_VALUE;

	public LatLng toLatLng() {
		return (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE)
				? new LatLng(latitude, longitude)
				: null;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setOpeningHours(String openingHours) {
		this.openingHours = openingHours;
	}

	public String getOpeningHours() {
		return openingHours;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setWeekDay(String weekDay) {
		this.weekDay = weekDay;
	}

	public String getWeekDay() {
		return weekDay;
	}
}
