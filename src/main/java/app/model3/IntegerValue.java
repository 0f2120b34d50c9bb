/*
 * Parcels a single int: writeToParcel writes value() and CREATOR rebuilds the object from one
 * readInt, so the parcel holds exactly one int and both sides must keep that layout to stay in
 * step.
 */
package app.model3;

import android.os.Parcel;
import android.os.Parcelable;

final class IntegerValue extends NumberBase {

    IntegerValue(int value) {
        super(value);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntegerValue> CREATOR = new Parcelable.Creator<IntegerValue>() {
        @Override
        public IntegerValue createFromParcel(Parcel in) {
            return new IntegerValue(in.readInt());
        }

        @Override
        public IntegerValue[] newArray(int size) {
            return new IntegerValue[size];
        }
    };
}
