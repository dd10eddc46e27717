/*
 * Four string fields are written to a parcel in the order id, title, displayDate, pdfLink. The
 * CREATOR is a PlaceCreator, which must read the four strings back in that same order for each
 * field to be restored to its own slot.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A news item: id, title, display date and PDF link, passed between Android components as a
 * Parcelable.
 */
public class ContactRecord implements Parcelable {

    private String id;
    private String title;
    private String displayDate;
    private String pdfLink;

    public String getId() {
        return this.id;
    }

    public void setId(String value) {

        this.id = value;

    }
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String value) {

        this.title = value;

    }

    public String getDisplayDate() {
        return this.displayDate;
    }

    public void setDisplayDate(String value) {

        this.displayDate = value;

    }

    public String getPdfLink() {
        return this.pdfLink;
    }

    public void setPdfLink(String value) {

        this.pdfLink = value;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Any of these strings may be null; writeString records a null and readString returns it
        // as null.
        out.writeString(getId());
        out.writeString(getTitle());
        out.writeString(getDisplayDate());
        out.writeString(getPdfLink());
    }

    public static final Parcelable.Creator<ContactRecord> CREATOR = new PlaceCreator();
}
