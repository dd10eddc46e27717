/*
 * Reads count and then limit as ints, the order Counter.writeToParcel writes them, and allocates
 * arrays for Parcelable.Creator.
 */
package mo.gov.ssm.ssmic.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CounterCreator implements Parcelable.Creator<Counter> {
	public Counter createFromParcel(Parcel source) {
		Counter obj = new Counter();
		obj.setCount(source.readInt());
		obj.setLimit(source.readInt());
		return obj;
	}

	public Counter[] newArray(int size) {
		return new Counter[size];
	}
}
