/*
 * Rebuilds a ScheduledTask by reading its fields in the order ScheduledTask.writeToParcel writes
 * them.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScheduledTaskCreator implements Parcelable.Creator<ScheduledTask> {
	public ScheduledTask createFromParcel(Parcel source) {
		// The first two ints are titleRes and iconRes, and they feed the three-argument
		// constructor.
		int taskId = source.readInt();
		int priority = source.readInt();
		Class taskClass = (Class) source.readSerializable();
		ScheduledTask obj = new ScheduledTask(taskId, priority, taskClass);
		obj.title = source.readString();
		obj.icon = source.readString();
		obj.link = source.readString();
		obj.linkCategory = source.readString();
		// The constructor set completed and arrow to true, and these reads overwrite both with the
		// parceled values.
		obj.setCompletedFlag(source.readByte());
		obj.setArrowFlag(source.readByte());
		obj.status = source.readInt();
		obj.category = source.readString();
		return obj;
	}

	public ScheduledTask[] newArray(int size) {
		return new ScheduledTask[size];
	}
}
