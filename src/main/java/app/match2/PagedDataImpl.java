/*
 * Concrete paged data that Android can parcel. writeToParcel lays out the max page, the element
 * list, then a flag and the URL, and CREATOR reads the same fields back in the same order.
 */
package app.match2;

import android.os.Parcel;
import android.os.Parcelable;

import app.target.PageElement;

import java.util.ArrayList;

final class PagedDataImpl extends PagedDataValue {

    PagedDataImpl(int finalTabLength, ArrayList<PageElement> data, String contentUrl) {
        super(finalTabLength, data, contentUrl);
    }

    public static final Parcelable.Creator<PagedDataImpl> CREATOR = new Parcelable.Creator<PagedDataImpl>() {
        @Override
        public PagedDataImpl createFromParcel(Parcel source) {
            // Java evaluates the arguments left to right, so the reads follow the write order; the
            // URL string is read only when its flag is 0.
            return new PagedDataImpl(
                    source.readInt(),
                    source.readArrayList(PagedData.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null
            );
        }

        @Override
        public PagedDataImpl[] newArray(int size) {
            return new PagedDataImpl[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxPage());
        dest.writeList(data());
        // Flag 0 means a URL string follows; flag 1 means the URL was null and nothing follows.
        if (contentUrl() != null) {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        } else {
            dest.writeInt(1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
