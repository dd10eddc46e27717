package mo.gov.ssm.ssmic.model;

/**
 * A PlaceLocation with one extra free-text note field.
 */
public class ExtendedEntry extends PlaceLocation {

    private String note;

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
