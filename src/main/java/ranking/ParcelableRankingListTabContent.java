/*
 * Parcels a page of ranking results as the page count, the RankData list, an int flag and, only
 * when the flag is 0, the URL. CREATOR reads back in the same order, so the two methods must
 * change together. Instances come from RankingListTabContent.Builder.build and from this CREATOR.
 */
package ranking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ParcelableRankingListTabContent extends PagedResponse {
    public static final Parcelable.Creator<ParcelableRankingListTabContent> CREATOR =
            new Parcelable.Creator<ParcelableRankingListTabContent>() {
                @Override
                public ParcelableRankingListTabContent createFromParcel(Parcel in) {
                    // Arguments are evaluated left to right, which matches the write order: page
                    // count, then list, then flag and optional URL. readArrayList uses this class
                    // loader to rebuild the Parcelable list elements.
                    return new ParcelableRankingListTabContent(in.readInt()
                            , in.readArrayList(RankingListTabContent.class.getClassLoader())
                            , (in.readInt() == 0x0) ? in.readString() : null);
                }

                @Override
                public ParcelableRankingListTabContent[] newArray(int size) {
                    return new ParcelableRankingListTabContent[size];
                }
            };

    ParcelableRankingListTabContent(int maxPage, List<RankData> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPage());
        // writeList writes the list elements as values; a null list is written with its own
        // marker.
        dest.writeList(data());
        // 1 marks a missing url, 0 is followed by the url itself
        if (contentUrl() == null) {
            dest.writeInt(0x1);
        } else {
            dest.writeInt(0x0);
            dest.writeString(contentUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
