package mo.gov.ssm.ssmic.model;

/**
 * id and unit are fixed at construction. Only the value can change.
 */
public class Measurement {
    private String id;
    private String value;
    private String unit;

    public Measurement(String id, String value, String unit) {
        this.id = id;
        setValue(value);
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * False for both a null value and an empty one.
     */
    public boolean hasValue() {
        return value != null && value.length() > 0;
    }
}
