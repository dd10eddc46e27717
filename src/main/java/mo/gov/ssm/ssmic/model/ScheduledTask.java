package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A taskId of -999 marks the placeholder from empty(), and isEmpty tests for it.
 */
public class ScheduledTask implements Parcelable {

	private int taskId;
	private int priority;

	private Class<?> taskClass;

	private boolean completed;
	private boolean urgent;

	public static final Creator<ScheduledTask> CREATOR = new ScheduledTaskCreator();

	String title;
	String description;
	String location;
	String owner;
	String tag;
	int status;

	public ScheduledTask(int taskId, int priority, Class<?> taskClass) {
		this(taskId, taskClass);
		this.priority = priority;
	}

	/**
	 * This form defaults priority to 0 and sets completed and urgent to true. The string
	 * constructors leave both false and taskId at 0.
	 */
	public ScheduledTask(int taskId, Class<?> taskClass) {
		this.taskId = taskId;
		this.priority = 0;
		this.taskClass = taskClass;
		completed = true;
		urgent = true;
	}

	public ScheduledTask(String title, String description, String location, String owner) {
		this.title = title;
		this.description = description;
		this.location = location;
		this.owner = owner;
	}

	public ScheduledTask(String tag, String title, String description, String location, String owner, int status) {
		this.tag = tag;
		this.title = title;
		this.description = description;
		this.location = location;
		this.owner = owner;
		this.status = status;
	}

	/**
	 * Placeholder with every text field null and taskId -999.
	 */
	public static ScheduledTask empty() {
		ScheduledTask obj = new ScheduledTask(null, null, null, null);
		obj.taskId = -999;
		return obj;
	}

	void setCompletedFlag(byte flag) {
		this.completed = flag == 1;
	}

	void setUrgentFlag(byte flag) {
		this.urgent = flag == 1;
	}

	private byte getCompletedFlag() {
		return (byte) ((completed) ? 1 : 0);
	}

	private byte getUrgentFlag() {
		return (byte) ((urgent) ? 1 : 0);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public Class<?> getTaskClass() {
		return taskClass;
	}

	public void setUrgent(boolean urgent) {
		this.urgent = urgent;
	}

	public String getTag() {
		return tag;
	}

	public int getStatus() {
		return status;
	}

	public int describeContents() {
		return 0;
	}

	public String getDescription() {
		return description;
	}

	public int getPriority() {
		return priority;
	}

	public String getTitle() {
		return title;
	}

	public int getTaskId() {
		return taskId;
	}

	public String getLocation() {
		return location;
	}

	public String getOwner() {
		return owner;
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
		return taskId == -999;
	}

	public boolean hasOwner() {
		return owner != null;
	}

	public boolean isCompleted() {
		return completed;
	}

	public boolean isUrgent() {
		return urgent;
	}

	/**
	 * Field order is the contract with ScheduledTaskCreator. Booleans go as bytes, with 1 for
	 * true. taskClass is written as a Serializable, which every Class is.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getTaskId());
		dest.writeInt(getPriority());
		dest.writeSerializable(getTaskClass());
		dest.writeString(getTitle());
		dest.writeString(getDescription());
		dest.writeString(getLocation());
		dest.writeString(getOwner());
		dest.writeByte(getCompletedFlag());
		dest.writeByte(getUrgentFlag());
		dest.writeInt(getStatus());
		dest.writeString(getTag());
	}
}
