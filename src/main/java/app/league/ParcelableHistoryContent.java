/*
 * Parcelable form of league history content: a max page count, a SeasonSummary list and an
 * optional URL, handed to ContentPage2's constructor. The write order is int max page, list, null
 * flag, then the optional string. createFromParcel reads them in that order because Java evaluates
 * constructor arguments left to right.
 */
package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import app.league2.SeasonSummary;

import java.util.List;

final class ParcelableHistoryContent extends ContentPage2 {
    public static final Parcelable.Creator<ParcelableHistoryContent> CREATOR = new Parcelable.Creator<ParcelableHistoryContent>() {
        @Override
        public ParcelableHistoryContent createFromParcel(Parcel in) {
            // List elements are loaded with LeagueHistoryContent's class loader. readArrayList
            // returns a raw list, which is passed on unchecked as List<SeasonSummary>.
            return new ParcelableHistoryContent(in.readInt(),
                    in.readArrayList(LeagueHistoryContent.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public ParcelableHistoryContent[] newArray(int size) {
            return new ParcelableHistoryContent[size];
        }
    };

    ParcelableHistoryContent(int maxPage, List<SeasonSummary> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPage());
        dest.writeList(data());
        // Same null scheme as the reader: 0 followed by the string, or 1 on its own.
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
