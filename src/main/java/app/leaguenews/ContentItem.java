/*
 * Parcels news-tab content as the data Parcelable, followed by a null flag and, when present, the
 * content URL string.
 */
package app.leaguenews;

import android.os.Parcel;
import android.os.Parcelable;

final class ContentItem extends LeagueDetailNewsTabContentValueBase {
    ContentItem(LeagueDetail leagueDetailNewsTabContent, String contentUrl) {
        super(leagueDetailNewsTabContent, contentUrl);
    }

    public static final Parcelable.Creator<ContentItem> CREATOR = new Parcelable.Creator<ContentItem>()
    {
        @Override
        public ContentItem createFromParcel(Parcel source)
        {
            // Arguments evaluate left to right, so data is read before the flag, and the string is
            // read only when the flag is 0, matching writeToParcel.
            return new ContentItem(
                    source.readParcelable(LeagueDetailNewsTabContent.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null);
        }

        @Override
        public ContentItem[] newArray(int size)
        {
            return new ContentItem[size];
        }
    };

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeParcelable(data(), flags);
        // Flag 1 means there is no URL and nothing follows; 0 means the string comes next.
        if (contentUrl() == null)
        {
            dest.writeInt(1);
        } else
        {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }
}
