/*
 * Lets a slider size travel in an Android Parcel as two ints, width first and then height.
 */
package com.lanravia.universe.slider;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableDimension extends BaseDimension {
    public static final Parcelable.Creator<ParcelableDimension> CREATOR = new Parcelable.Creator<ParcelableDimension>() {
        @Override
        public ParcelableDimension createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first int read becomes width,
            // matching the write order in writeToParcel.
            return new ParcelableDimension(source.readInt(), source.readInt());
        }

        @Override
        public ParcelableDimension[] newArray(int size) {
            return new ParcelableDimension[size];
        }
    };

    ParcelableDimension(int width, int height) {
        super(width, height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width());
        dest.writeInt(this.height());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
