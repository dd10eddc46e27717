package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A menu row. A titleRes of -999 marks the placeholder from empty(), and isEmpty tests for it.
 */
public class ScheduledTask implements Parcelable {

	private int titleRes;
	private int iconRes;

	private Class<?> activityClass;

	private boolean completed;
	private boolean arrow;

	public static final Creator<ScheduledTask> CREATOR = new ScheduledTaskCreator();

	String title;
	String icon;
	String link;
	String linkCategory;
	String category;
	int status;

	public ScheduledTask(int titleRes, int iconRes, Class<?> activityClass) {
		this(titleRes, activityClass);
		this.iconRes = iconRes;
	}

	/**
	 * This form defaults iconRes to 0 and sets completed and arrow to true. The string
	 * constructors leave both false and titleRes at 0.
	 */
	public ScheduledTask(int titleRes, Class<?> activityClass) {
		this.titleRes = titleRes;
		this.iconRes = 0;
		this.activityClass = activityClass;
		completed = true;
		arrow = true;
	}

	public ScheduledTask(String title, String icon, String link, String linkCategory) {
		this.title = title;
		this.icon = icon;
		this.link = link;
		this.linkCategory = linkCategory;
	}

	public ScheduledTask(String category, String title, String icon, String link, String linkCategory, int status) {
		this.category = category;
		this.title = title;
		this.icon = icon;
		this.link = link;
		this.linkCategory = linkCategory;
		this.status = status;
	}

	/**
	 * Placeholder with every text field null and titleRes -999.
	 */
	public static ScheduledTask empty() {
		ScheduledTask obj = new ScheduledTask(null, null, null, null);
		obj.titleRes = -999;
		return obj;
	}

	void setCompletedFlag(byte flag) {
		this.completed = flag == 1;
	}

	void setArrowFlag(byte flag) {
		this.arrow = flag == 1;
	}

	private byte getCompletedFlag() {
		return (byte) ((completed) ? 1 : 0);
	}

	private byte getArrowFlag() {
		return (byte) ((arrow) ? 1 : 0);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public Class<?> getActivityClass() {
		return activityClass;
	}

	public void setArrow(boolean arrow) {
		this.arrow = arrow;
	}

	public String getCategory() {
		return category;
	}

	public int getStatus() {
		return status;
	}

	public int describeContents() {
		return 0;
	}

	public String getIcon() {
		return icon;
	}

	public int getIconRes() {
		return iconRes;
	}

	public String getTitle() {
		return title;
	}

	public int getTitleRes() {
		return titleRes;
	}

	public String getLink() {
		return link;
	}

	public String getLinkCategory() {
		return linkCategory;
	}

	/**
	 * Status 0 is pending and 1 is done; any other value is neither.
	 */
	public boolean isPending() {
		return status == 0;
	}

	public boolean isDone() {
		return status == 1;
	}

	public boolean isEmpty() {
		return titleRes == -999;
	}

	public boolean hasLinkCategory() {
		return linkCategory != null;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean hasArrow() {
		return arrow;
	}

	/**
	 * Field order is the contract with ScheduledTaskCreator. Booleans go as bytes, with 1 for
	 * true. activityClass is written as a Serializable, which every Class is.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getTitleRes());
		dest.writeInt(getIconRes());
		dest.writeSerializable(getActivityClass());
		dest.writeString(getTitle());
		dest.writeString(getIcon());
		dest.writeString(getLink());
		dest.writeString(getLinkCategory());
		dest.writeByte(getCompletedFlag());
		dest.writeByte(getArrowFlag());
		dest.writeInt(getStatus());
		dest.writeString(getCategory());
	}
}
