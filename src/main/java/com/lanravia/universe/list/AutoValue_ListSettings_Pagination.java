package com.lanravia.universe.list;

import android.os.Parcel;

/**
 * Parcelable pagination: AbstractPagination's self and next keys, either of which may be null.
 */
final class AutoValue_ListSettings_Pagination extends AbstractPagination {

    public static final Creator<AutoValue_ListSettings_Pagination> CREATOR = new Creator<AutoValue_ListSettings_Pagination>() {
        @Override
        public AutoValue_ListSettings_Pagination createFromParcel(Parcel in) {
            // Reads self, then next, in the order writeToParcel writes them.
            return new AutoValue_ListSettings_Pagination(in.readString(), in.readString());
        }

        @Override
        public AutoValue_ListSettings_Pagination[] newArray(int size) {
            return new AutoValue_ListSettings_Pagination[size];
        }
    };

    AutoValue_ListSettings_Pagination(String self, String next) {
        super(self, next);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(self());
        dest.writeString(next());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
