/*
 * Makes the image size Parcelable by writing width then height as two ints. CREATOR reads them
 * back in the same order.
 */
package com.lanravia.universe.image;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableImageSize extends ImageSizeBase {

    ParcelableImageSize(int width, int height) {
        super(width, height);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as createFromParcel reads.
        dest.writeInt(width());
        dest.writeInt(height());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ParcelableImageSize> CREATOR = new Parcelable.Creator<ParcelableImageSize>() {
        @Override
        public ParcelableImageSize createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt is the width.
            return new ParcelableImageSize(in.readInt(), in.readInt());
        }

        @Override
        public ParcelableImageSize[] newArray(int size) {
            return new ParcelableImageSize[size];
        }
    };
}
