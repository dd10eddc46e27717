/*
 * Holds a set of text fields and a count on top of a map location, with a second set of accessors
 * (id, question, answer, status and so on) that reuse those same fields. The mode value decides
 * which text getDisplayText returns. writeToParcel appends these fields after the base ones, and
 * EntryCreator reads them back in that order.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Entry extends MapLocation {
    public static final Parcelable.Creator<Entry> CREATOR = new EntryCreator();
    /**
     * Descriptions longer than this many characters are cut by getShortSubtitle.
     */
    private final int maxLength = 20;
    private final String personalCode = "p";
    private final String companyCode = "c";

    private String title;
    private String subtitle;
    private String description;
    private String detail;
    private String summary;
    private String extra;
    private String mode;
    private int count;

    /**
     * EntryCreator uses this no-argument constructor before filling each field from the Parcel.
     */
    public Entry() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    /**
     * The name is kept in this class's title field and is not passed to MapLocation.
     */
    @Override
    public String getName() {
        return title;
    }

    @Override
    public void setName(String value) {
        title = value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String value) {
        subtitle = value;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String value) {
        detail = value;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String value) {
        summary = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String value) {
        extra = value;
    }

    public String getMode() {
        return mode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        description = value;
    }

    // Reply members: id = count, question = description, askDate = subtitle, answer = detail,
    // cancelReason = summary, status = mode, handleDate = extra (the parcel keeps this order).
    public int getId() {
        return getCount();
    }

    public void setId(int value) {
        setCount(value);
    }

    public String getQuestion() {
        return getDescription();
    }

    public void setQuestion(String value) {
        setDescription(value);
    }

    public String getDate() {
        return getSubtitle();
    }

    public void setAskDate(String value) {
        setSubtitle(value);
    }

    public void setAnswer(String value) {
        setDetail(value);
    }

    public void setCancelReason(String value) {
        setSummary(value);
    }

    public void setStatus(String value) {
        setMode(value);
    }

    /**
     * The answer in "p" status, the cancel reason in "c" status (see getDisplayText).
     */
    public String getReply() {
        return getDisplayText();
    }

    public void setHandleDate(String value) {
        setExtra(value);
    }

    public String getReplyDate() {
        return getExtra();
    }

    /**
     * A 25-character description yields its first 20 characters plus "...", and one of 20
     * characters or fewer comes back unchanged.
     */
    public String getShortSubtitle() {
        if (getDescription().length() > maxLength) {
            return getDescription().substring(0, maxLength) + "...";
        } else {
            return getDescription();
        }
    }
    /**
     * Mode "p" picks the detail (the answer), "c" picks the summary (the cancel reason), and any
     * other mode gives an empty string.
     */
    public String getDisplayText() {
        if (isPersonalMode()) {
            return getDetail();
        } else if (isCompanyMode()) {
            return getSummary();
        } else {
            return "";
        }
    }

    public void setMode(String value) {
        mode = value;
    }

    /**
     * Both mode checks compare mode with equals, so mode must be set before either one is called.
     */
    public boolean isCompanyMode() {
        return mode.equals(companyCode);
    }

    public boolean isPersonalMode() {
        return mode.equals(personalCode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Count, name, description, subtitle, detail, summary, mode and extra follow the base
        // fields, and EntryCreator reads them in this exact order, so any change must be made on
        // both sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(getCount());
        dest.writeString(getName());
        dest.writeString(getDescription());
        dest.writeString(getSubtitle());
        dest.writeString(getDetail());
        dest.writeString(getSummary());
        dest.writeString(getMode());
        dest.writeString(getExtra());
    }
}
