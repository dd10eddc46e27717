package mo.gov.ssm.ssmic.model;

/**
 * A PlaceLocation with the date it applies to.
 */
public class ExtendedEntry extends PlaceLocation {

    private String date;

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
