/*
 * Mutable holder for one value of any type, declared Parcelable; create wraps the value in the
 * package's ValueHolder subclass.
 */
package app.factory2;

import android.os.Parcelable;

public abstract class ParcelableValue<T> implements Parcelable {


	private T value;

	public static <T> ParcelableValue<T> create(T value) {
		ParcelableValue<T> holder = new ValueHolder<>();
		holder.set(value);
		return holder;
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}
}
