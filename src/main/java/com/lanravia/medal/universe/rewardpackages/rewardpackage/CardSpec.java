package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a reward package filter item, the type FilterItem.create and
 * FilterItemTypeAdapter.read return. Parcel layout: key marker (0 present, 1 null) and key, title
 * marker and title, then value.
 */
final class CardSpec extends FilterItemValue2 {

    public static final Parcelable.Creator<CardSpec> CREATOR = new Parcelable.Creator<CardSpec>() {
        @Override
        public CardSpec createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, matching the write order.
            return new CardSpec(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt());
        }

        @Override
        public CardSpec[] newArray(int size) {
            return new CardSpec[size];
        }
    };

    CardSpec(String key, String title, int value) {
        super(key, title, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (key() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(key());
        }
        if (title() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(title());
        }
        dest.writeInt(value());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
