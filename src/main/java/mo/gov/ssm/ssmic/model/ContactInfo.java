package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ER queue selector (area code and triage level), or a queue sequence, that can be passed
 * between screens. The parcel order is areaCode, sequence, label, level, which is not the order
 * the fields are declared in.
 */
public class ContactInfo implements Parcelable {
    private String label;
    private String sequence;
    private String areaCode;
    private String level;
    public static final Creator<ContactInfo> CREATOR = new ContactInfoCreator();

    public ContactInfo() {
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLevel() {
        return this.level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSequence() {
        return this.sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Four strings, each of which may be null. ContactInfoCreator reads them back in this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.getAreaCode());
        dest.writeString(this.getSequence());
        dest.writeString(this.getLabel());
        dest.writeString(this.getLevel());
    }
}
