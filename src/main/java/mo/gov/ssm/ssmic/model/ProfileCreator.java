/*
 * Backs Profile.CREATOR. It reads the fields back in the order Profile.writeToParcel wrote them
 * and decodes each flag byte with the byte setter, so every flag comes back non-null.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProfileCreator implements Parcelable.Creator<Profile> {
    ProfileCreator() {
    }

    public Profile createFromParcel(Parcel source) {
        Profile o = new Profile();
        o.setAge(source.readInt());
        // Calls the byte overload, since readByte returns a byte; 1 becomes true and anything else
        // false.
        o.setVerified(source.readByte());
        o.setFirstName(source.readString());
        o.setLastName(source.readString());
        o.setNationality(source.readString());
        o.setIdNumber(source.readString());
        o.setPassportNo(source.readString());
        o.setAddress(source.readString());
        o.setAdult(source.readByte());
        o.setPhone(source.readString());
        o.setActive(source.readByte());
        o.setPremium(source.readByte());
        o.setSubscribed(source.readByte());
        return o;
    }

    public Profile[] newArray(int size) {
        return new Profile[size];
    }
}
