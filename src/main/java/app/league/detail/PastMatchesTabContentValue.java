/*
 * Concrete parcelable past-matches tab content: writeToParcel stores the data page, then a
 * presence flag and the url, and CREATOR reads them back in the same order to rebuild an instance.
 */
package app.league.detail;

import android.os.Parcel;
import android.os.Parcelable;

import app.group.PageResponse;

final class PastMatchesTabContentValue extends PastMatchesTabContentAbstract {
    PastMatchesTabContentValue(PageResponse<MatchesSection> data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final Parcelable.Creator<PastMatchesTabContentValue> CREATOR = new Parcelable.Creator<PastMatchesTabContentValue>() {
        @Override
        public PastMatchesTabContentValue createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so the page is read before the flag, as written;
            // MatchPage's class loader resolves the page's class, and the url is read only when
            // the flag is 0.
            return new PastMatchesTabContentValue((PageResponse<MatchesSection>) in.readParcelable(MatchPage.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public PastMatchesTabContentValue[] newArray(int size) {
            return new PastMatchesTabContentValue[size];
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
