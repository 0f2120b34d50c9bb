/*
 * Makes padding Parcelable by writing the four edges as ints in left, top, right, bottom order;
 * the CREATOR reads them back in that same order, so both sides must change together.
 */
package com.lanravia.universe.button;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelablePadding extends GeneratedPadding {

    public static final Parcelable.Creator<ParcelablePadding> CREATOR = new Parcelable.Creator<ParcelablePadding>() {

        @Override
        public ParcelablePadding createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the four reads land in left, top, right,
            // bottom.
            return new ParcelablePadding(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public ParcelablePadding[] newArray(int size) {
            return new ParcelablePadding[size];
        }
    };

    ParcelablePadding(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.left());
        parcel.writeInt(this.top());
        parcel.writeInt(this.right());
        parcel.writeInt(this.bottom());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
