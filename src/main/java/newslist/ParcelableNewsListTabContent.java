/*
 * Concrete NewsListTabContent that can cross an Android Parcel. writeToParcel and CREATOR must
 * keep the same field order: the max page int, the element list, the URL flag, and then the URL
 * only when the flag is 0.
 */
package newslist;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

import java.util.List;

final class ParcelableNewsListTabContent extends NewsListTabContentBase {

    public static final Parcelable.Creator<ParcelableNewsListTabContent> CREATOR =
            new Parcelable.Creator<ParcelableNewsListTabContent>() {
                @Override
                public ParcelableNewsListTabContent createFromParcel(Parcel in) {
                    return new ParcelableNewsListTabContent(
                            in.readInt(),
                            in.readArrayList(NewsListTabContent.class.getClassLoader()),
                            (in.readInt() == 0) ? in.readString() : null);
                }
                @Override
                public ParcelableNewsListTabContent[] newArray(int size) {
                    // Allocates an empty array of the requested size for Parcel's array support.
                    return new ParcelableNewsListTabContent[size];
                }
            };

    ParcelableNewsListTabContent(int maxPage, List<PageElement> data, String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    @Override
    public int describeContents() {
        // Reports no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPage());
        dest.writeList(data());
        // 1 marks a missing content URL, 0 is followed by the URL itself
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }
    }
}
