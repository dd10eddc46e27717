package mo.gov.ssm.ssmic.model;

/**
 * Holds a clinic's contact data and capacity. Strings start null and capacity starts at 0.
 */
public class Clinic {

    private String name;
    private String address;
    private String phone;
    private String district;
    private int capacity;

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int value) {
        capacity = value;
    }

    public void setName(String value) {
        name = value;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String value) {
        address = value;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String value) {
        phone = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setDistrict(String value) {
        district = value;
    }

    public String getDistrict() {
        return district;
    }

}
