package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A labelled key/value entry that can be passed between screens. The parcel order is key, value,
 * label, extra, which is not the order the fields are declared in.
 */
public class ContactInfo implements Parcelable {
    private String label;
    private String value;
    private String key;
    private String extra;
    public static final Creator<ContactInfo> CREATOR = new ContactInfoCreator();

    public ContactInfo() {
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Four strings, each of which may be null. ContactInfoCreator reads them back in this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getKey());
        dest.writeString(this.getValue());
        dest.writeString(this.getLabel());
        dest.writeString(this.getExtra());
    }
}
