/*
 * Holds a sequence number, a wait number, a called flag, and a location code with two location
 * names. They are sent through a parcel with the called flag as a single byte in second position.
 * isChcsj tests the location code against one fixed value.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreeningResult implements Parcelable {

    private String seqNo;
    /**
     * False until setCalled or setCalledFlag changes it.
     */
    private boolean called;
    private String waitNo;
    private String location;
    private String locationNameZh;
    private String locationNamePt;

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public void setWaitNo(String waitNo) {
        this.waitNo = waitNo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationNameZh(String locationNameZh) {
        this.locationNameZh = locationNameZh;
    }

    public void setLocationNamePt(String locationNamePt) {
        this.locationNamePt = locationNamePt;
    }

    public void setCalled(boolean called) {
        this.called = called;
    }

    /**
     * Returns 1 for true and 0 for false; setCalledFlag maps these back, so a parcel round trip
     * keeps the flag.
     */
    public byte getCalledFlag() {
        return called ? (byte) 1 : 0;
    }

    /**
     * Only exactly 1 means called; any other byte, such as 2 or -1, gives false.
     */
    public void setCalledFlag(byte flag) {
        called = flag == 1;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public String getWaitNo() {
        return waitNo;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationNameZh() {
        return locationNameZh;
    }

    public boolean isCalled() {
        return called;
    }

    /**
     * Exact, case-sensitive match. A null location gives false because the literal is the receiver.
     */
    public boolean isChcsj() {
        return "CHCSJ".equals(location);
    }

    public String getLocationNamePt() {
        return locationNamePt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The byte sits between seqNo and waitNo, and ScreeningResultCreator reads in exactly this
        // order. Moving the byte would misread every later string.
        out.writeString(getSeqNo());
        out.writeByte(getCalledFlag());
        out.writeString(getWaitNo());
        out.writeString(getLocation());
        out.writeString(getLocationNameZh());
        out.writeString(getLocationNamePt());
    }

    /**
     * Android finds this field by name when unparcelling, so it stays public, static and called
     * CREATOR.
     */
    public static final Parcelable.Creator<ScreeningResult> CREATOR = new ScreeningResultCreator();
}
