/*
 * Backs Record.CREATOR. createFromParcel builds a new Record and sets its fifteen strings and two
 * flags in the order Record.writeToParcel wrote them, and newArray returns a null-filled array.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RecordCreator implements Parcelable.Creator<Record> {
    RecordCreator() {
    }

    public Record createFromParcel(Parcel source) {
        Record record = new Record();
        record.setId(source.readString());
        record.setName(source.readString());
        record.setNameZh(source.readString());
        record.setNameEn(source.readString());
        record.setPhone(source.readString());
        record.setFax(source.readString());
        record.setEmail(source.readString());
        record.setWebsite(source.readString());
        record.setAddress(source.readString());
        record.setDistrict(source.readString());
        record.setType(source.readString());
        record.setCategory(source.readString());
        record.setRemark(source.readString());
        record.setDescription(source.readString());
        record.setPhoto(source.readString());
        // The byte overloads turn 1 into true and any other byte into false, so flags written as 1
        // or 0 come back unchanged.
        record.setVisible(source.readByte());
        record.setEnabled(source.readByte());
        return record;
    }

    public Record[] newArray(int size) {
        return new Record[size];
    }
}
