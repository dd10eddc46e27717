/*
 * Collects weekday, Saturday and Sunday hours, an address, a phone number and coordinates, plus
 * three lists filled one item at a time through the add methods. toLatLng builds a map LatLng only
 * after both coordinates have been set. The holiday and vehicle service getters return the live
 * lists, not copies, so changes a caller makes to them change this object.
 */
package mo.gov.ssm.ssmic.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * The blood transfusion centre's service information, with three lists that start empty and are
 * never replaced, so their getters never return null.
 */
public class Facility {

    private String weekdayHours;
    private String address;
    private String saturdayHours;
    private String sundayHours;
    private String phone;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one, and marks a
     * coordinate as unset. A real coordinate of 0.0 counts as set.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    private ArrayList<String> holidays = new ArrayList<>();
    private ArrayList<PlaceLocation> vehicleRules = new ArrayList<>();
    private ArrayList<ExtendedEntry> vehicleServices = new ArrayList<>();

    public void setWeekdayHours(String weekdayHours) {
        this.weekdayHours = weekdayHours;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSaturdayHours(String saturdayHours) {
        this.saturdayHours = saturdayHours;
    }

    public void setSundayHours(String sundayHours) {
        this.sundayHours = sundayHours;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Duplicates are kept, and entries stay in the order they were added.
     */
    public void addHoliday(String record) {
        holidays.add(record);
    }

    public void addVehicleRule(PlaceLocation item) {
        vehicleRules.add(item);
    }

    public void addVehicleService(ExtendedEntry entry) {
        vehicleServices.add(entry);
    }

    public ArrayList<ExtendedEntry> getVehicleServices() {
        return vehicleServices;
    }

    public ArrayList<String> getHolidays() {
        return holidays;
    }

    public String getAddress() {
        return address;
    }

    public String getSaturdayHours() {
        return saturdayHours;
    }

    public String getWeekdayHours() {
        return weekdayHours;
    }

    public String getSundayHours() {
        return sundayHours;
    }

    public String getPhone() {
        return phone;
    }

    public LatLng toLatLng() {
        // If either coordinate still holds the Double.MIN_VALUE marker, the result is null, so
        // callers must handle null.
        if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            return new LatLng(latitude, longitude);
        } else {
            return null;
        }
    }

}
