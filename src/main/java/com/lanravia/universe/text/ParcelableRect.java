/*
 * Parcelable form of a four-sided inset. writeToParcel stores left, top, right and bottom as ints,
 * and CREATOR reads them back in that same order.
 */
package com.lanravia.universe.text;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableRect extends PaddingValueBase {
    public static final Parcelable.Creator<ParcelableRect> CREATOR = new Parcelable.Creator<ParcelableRect>() {
        @Override
        public ParcelableRect createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads line up with the write
            // order. Changing only one side would mix up the sides.
            return new ParcelableRect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ParcelableRect[] newArray(int size) {
            return new ParcelableRect[size];
        }
    };

    ParcelableRect(int left, int top, int right, int bottom) {
        super(left, top, right, bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left());
        dest.writeInt(top());
        dest.writeInt(right());
        dest.writeInt(bottom());
    }
}
