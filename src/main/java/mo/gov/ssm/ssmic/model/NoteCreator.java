/*
 * Rebuilds a Note from a Parcel by reading body, priority and title in the order
 * Note.writeToParcel writes them.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class NoteCreator implements Parcelable.Creator<Note> {
    @Override
    public Note createFromParcel(Parcel in) {
        Note note = new Note();
        note.setBody(in.readString());
        note.setPriority(in.readInt());
        note.setTitle(in.readString());
        return note;
    }

    @Override
    public Note[] newArray(int size) {
        return new Note[size];
    }
}
