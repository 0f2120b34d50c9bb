/*
 * Parcelable form of a paged element list. writeToParcel and CREATOR share one layout: an int page
 * count, then the element list, then an int flag. A flag of 0 means a URL string follows and 1
 * means the URL is null.
 */
package sports.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import app.target.PageElement;

final class ParcelableElementListTab extends PagedResult {

    ParcelableElementListTab(int maxPage,
            List<PageElement> data,
            String contentUrl) {
        super(maxPage, data, contentUrl);
    }

    public static final Parcelable.Creator<ParcelableElementListTab> CREATOR =
            new Parcelable.Creator<ParcelableElementListTab>() {

                @Override
                public ParcelableElementListTab createFromParcel(Parcel parcel) {
                    // Java evaluates these arguments left to right, so the reads run in the same
                    // order as the writes, and the flag is read before deciding whether to read
                    // the string.
                    return new ParcelableElementListTab(
                            parcel.readInt(),
                            parcel.readArrayList(TabContent.class.getClassLoader()),
                            parcel.readInt() == 0 ?
                                    parcel.readString() : null
                    );
                }

                @Override
                public ParcelableElementListTab[] newArray(int size) {
                    return new ParcelableElementListTab[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(maxPage());
        parcel.writeList(data());
        if (contentUrl() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(contentUrl());
        }
    }
}
