/*
 * Parcelable form of a paged Team result that writes max page, list and URL, and whose creator
 * reads them back in that order.
 */
package app.league;

import android.os.Parcel;
import android.os.Parcelable;

import sports.model.Team;

import java.util.List;

final class ContentPageParcel extends AutoValuePagedContent {

    ContentPageParcel(int maxPage, List<Team> data, String url) {
        super(maxPage, data, url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(maxPage());
        dest.writeList(data());
        // The flag comes first, 1 for a null URL and 0 when a string follows, because the reader
        // checks it before reading a string.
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

    public static final Parcelable.Creator<ContentPageParcel> CREATOR
            = new Parcelable.Creator<ContentPageParcel>() {

        @Override
        @SuppressWarnings("unchecked")
        public ContentPageParcel createFromParcel(Parcel in) {

            // Java evaluates arguments left to right, so these reads follow the write order; the
            // list is rebuilt with ContentPage's class loader.
            return new ContentPageParcel(
                    in.readInt(),
                    in.readArrayList(ContentPage.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public ContentPageParcel[] newArray(int size) {
            return new ContentPageParcel[size];
        }
    };
}
