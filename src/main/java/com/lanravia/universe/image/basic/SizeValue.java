/*
 * A concrete Size that writes its width and height to a Parcel as two ints. CREATOR reads them
 * back in the same order.
 */
package com.lanravia.universe.image.basic;

import android.os.Parcel;

final class SizeValue extends BaseSize {

    public static final Creator<SizeValue> CREATOR = new Creator<SizeValue>() {
        @Override
        public SizeValue createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first int read becomes the width,
            // matching the order used in writeToParcel.
            return new SizeValue(in.readInt(), in.readInt());
        }

        @Override
        public SizeValue[] newArray(int size) {
            return new SizeValue[size];
        }
    };

    SizeValue(Integer width, Integer height) {
        super(width, height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width());
        dest.writeInt(height());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }
}
