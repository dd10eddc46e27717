package mo.gov.ssm.ssmic.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Facility details with three lists that start empty and are never replaced, so their getters
 * never return null.
 */
public class Facility {

    private String code;
    private String name;
    private String address;
    private String phone;
    private String email;
    /**
     * Uses the same "not set" marker as MapLocation: Double.MIN_VALUE, the smallest positive
     * double, which leaves 0.0 usable.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;

    private ArrayList<String> notes = new ArrayList<>();
    private ArrayList<PlaceLocation> items = new ArrayList<>();
    private ArrayList<ExtendedEntry> entries = new ArrayList<>();

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void addNote(String record) {
        notes.add(record);
    }

    public void addItem(PlaceLocation item) {
        items.add(item);
    }

    public void addEntry(ExtendedEntry entry) {
        entries.add(entry);
    }

    /**
     * Returns the live list, not a copy; callers that modify it change this facility.
     */
    public ArrayList<ExtendedEntry> getEntries() {
        return entries;
    }

    public ArrayList<String> getNotes() {
        return notes;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public LatLng toLatLng() {
        // Null unless both coordinates have been set.
        if (latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE) {
            return new LatLng(latitude, longitude);
        } else {
            return null;
        }
    }

}
