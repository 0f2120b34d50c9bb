/*
 * Makes Param parcelable by writing the key first. Each optional value then gets an int flag, 0
 * when present and 1 when null, and the value itself follows only when present.
 */
package com.lanravia.nargeel.analytics.core;

import android.os.Parcel;

final class ParamImpl extends ParamBase {

    public static final Creator<ParamImpl> CREATOR = new Creator<ParamImpl>() {
        public ParamImpl createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, which matches the write order. Each flag
            // is read before its field and decides whether that field's value is read at all.
            return new ParamImpl(
                    parcel.readString(),
                    parcel.readInt() == 0 ? parcel.readString() : null,
                    parcel.readInt() == 0 ? (Number) parcel.readSerializable() : null);
        }

        public ParamImpl[] newArray(int size) {
            return new ParamImpl[size];
        }
    };

    ParamImpl(String key, String value, Number valueNumber) {
        super(key, value, valueNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(key());
        if (value() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(value());
        }
        if (valueNumber() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // The number is written with writeSerializable, so readSerializable restores its
            // concrete class, such as Integer or Double.
            parcel.writeSerializable(valueNumber());
        }
    }

}
