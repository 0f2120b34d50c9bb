/*
 * Concrete search model that Android can write into a Parcel and rebuild from one. writeToParcel
 * and CREATOR handle the three strings in the same order: search, favoriteSearch, then
 * trendSearches. Reordering or adding a field on one side without the other would shift every
 * later read. This is also the class that the builder and the Gson adapter both instantiate.
 */
package com.lanravia.medal.universe.search;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableSearchModel extends SearchModelBase {
    ParcelableSearchModel(String search, String favoriteSearch, String trendSearches) {
        super(search, favoriteSearch, trendSearches);
    }

    public static final Parcelable.Creator<ParcelableSearchModel> CREATOR =
            new Parcelable.Creator<ParcelableSearchModel>() {
                @Override
                public ParcelableSearchModel createFromParcel(Parcel in) {
                    // Java evaluates arguments left to right, so the three flag/string pairs are
                    // read in write order. A flag of 0 consumes the following string; any other
                    // flag yields null and reads nothing more.
                    return new ParcelableSearchModel(
                        (in.readInt() == 0) ? in.readString() : null,
                        (in.readInt() == 0) ? in.readString() : null,
                        (in.readInt() == 0) ? in.readString() : null);
                }

                @Override
                public ParcelableSearchModel[] newArray(int size) {
                    return new ParcelableSearchModel[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    // Each value is preceded by a flag: 1 for null, 0 for a present string
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (search() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(search());
        }
        if (favoriteSearch() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(favoriteSearch());
        }
        if (trendSearches() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(trendSearches());
        }
    }
}
