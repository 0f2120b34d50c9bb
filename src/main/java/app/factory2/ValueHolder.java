/*
 * Concrete ParcelableValue that create returns; writeToParcel writes nothing and createFromParcel
 * returns an empty holder, so a holder rebuilt from a parcel has a null value.
 */
package app.factory2;

import android.os.Parcel;

final class ValueHolder<T> extends ParcelableValue<T> {

    public static final Creator<ValueHolder> CREATOR = new Creator<ValueHolder>() {
        @Override
        public ValueHolder createFromParcel(Parcel parcel) {
            return new ValueHolder();
        }

        @Override
        public ValueHolder[] newArray(int i) {
            return new ValueHolder[i];
        }
    };

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {

	}
}
