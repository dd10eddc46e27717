package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MonthYearCreator implements Parcelable.Creator<MonthYear> {
    MonthYearCreator() {
    }

    /**
     * Only the text and the enabled flag are parcelled. setText works hour and minute out again
     * from the text.
     */
    public MonthYear createFromParcel(Parcel source) {
        MonthYear result = new MonthYear();
        result.setText(source.readString());
        result.setEnabled(source.readByte() == 1);
        return result;
    }

    public MonthYear[] newArray(int size) {
        return new MonthYear[size];
    }
}
