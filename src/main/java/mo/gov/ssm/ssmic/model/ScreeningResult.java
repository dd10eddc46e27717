package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScreeningResult implements Parcelable {

    private String code;
    private boolean active;
    private String note;
    private String status;
    private String remark;
    private String extra;

    public void setCode(String code) {
        this.code = code;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * One byte for the Parcel: true is written as 1, false as 0.
     */
    public byte getActiveFlag() {
        return active ? (byte) 1 : 0;
    }

    /**
     * Only exactly 1 means active; any other byte, such as 2 or -1, gives false.
     */
    public void setActiveFlag(byte flag) {
        active = flag == 1;
    }

    public String getCode() {
        return code;
    }

    public String getNote() {
        return note;
    }

    public String getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Exact, case-sensitive match. A null status gives false because the literal is the receiver.
     */
    public boolean isChcsj() {
        return "CHCSJ".equals(status);
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(getCode());
        out.writeByte(getActiveFlag());
        out.writeString(getNote());
        out.writeString(getStatus());
        out.writeString(getRemark());
        out.writeString(getExtra());
    }

    public static final Parcelable.Creator<ScreeningResult> CREATOR = new ScreeningResultCreator();
}
