/*
 * Holds a title, a body and a priority, and writes them to a Parcel as body, priority, title;
 * NoteCreator reads them back in that order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Note implements Parcelable {
    public static final Parcelable.Creator<Note> CREATOR = new NoteCreator();

    /**
     * The defaults are priority 0 and empty strings, so a new Note counts as unranked.
     */
    private int priority = 0;
    private String title = "";
    private String body = "";

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        priority = value;
    }

    public void setTitle(String value) {
        title = value;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String value) {
        body = value;
    }

    public String getBody() {
        return body;
    }

    public boolean isUnranked() {
        return priority == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A change to this order needs the same change in NoteCreator.
        dest.writeString(getBody());
        dest.writeInt(getPriority());
        dest.writeString(getTitle());
    }
}
