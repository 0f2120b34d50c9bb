package com.lanravia.universe.image.basic;

import android.os.Parcel;

/**
 * Parcelable placeholder: BaseResource's url and resource id, both of which may be null.
 */
final class ParcelablePlaceholder extends BaseResource {

    public static final Creator<ParcelablePlaceholder> CREATOR = new Creator<ParcelablePlaceholder>() {
        @Override
        public ParcelablePlaceholder createFromParcel(Parcel in) {
            // Reads in the order writeToParcel writes: url, then a presence flag and the id.
            String url = in.readString();
            Integer resId = in.readInt() == 1 ? in.readInt() : null;
            return new ParcelablePlaceholder(url, resId);
        }

        @Override
        public ParcelablePlaceholder[] newArray(int size) {
            return new ParcelablePlaceholder[size];
        }
    };

    ParcelablePlaceholder(String url, Integer resId) {
        super(url, resId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url());
        if (resId() == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(resId());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
