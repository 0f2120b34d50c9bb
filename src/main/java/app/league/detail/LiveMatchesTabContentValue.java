/*
 * Concrete parcelable live-matches tab content: writeToParcel stores the data page and then the
 * url behind a presence flag, and CREATOR reads the same fields back in that order to rebuild an
 * instance.
 */
package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;

final class LiveMatchesTabContentValue extends AutoValueLiveMatchesTabContent {
    LiveMatchesTabContentValue(PageResponse<MatchesSection> data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final Parcelable.Creator<LiveMatchesTabContentValue> CREATOR = new Parcelable.Creator<LiveMatchesTabContentValue>() {
        @Override
        public LiveMatchesTabContentValue createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the data page is read before the flag and url,
            // matching the write order; the url string is read only when the flag is 0.
            return new LiveMatchesTabContentValue((PageResponse<MatchesSection>) in.readParcelable(LiveMatchesTabContent.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public LiveMatchesTabContentValue[] newArray(int size) {
            return new LiveMatchesTabContentValue[size];
        }
    };

    @Override public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data(), flags);
        // A leading 0 marks a present url, 1 a null one
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }
}
