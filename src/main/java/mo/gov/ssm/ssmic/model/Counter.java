/*
 * Parcelable pair of ints, a count and a limit, written count first to match CounterCreator. Both
 * default to 0.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Counter implements Parcelable {

	private int count, limit;

	public static final Creator<Counter> CREATOR = new CounterCreator();

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * 0 tells Android the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getCount());
		dest.writeInt(getLimit());
	}
}
