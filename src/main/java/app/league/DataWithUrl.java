/*
 * Parcelable form of the data-plus-URL tab content: writeToParcel writes the page data and then
 * the optional URL, and CREATOR reads them back in that same order.
 */
package app.league;

import android.os.Parcel;

import app.group.PageResponse;
import app.sports.ChannelItem;

final class DataWithUrl extends DataWithUrlBase {
    public static final Creator<DataWithUrl> CREATOR = new Creator<DataWithUrl>() {
        public DataWithUrl createFromParcel(Parcel in) {

            // Reads mirror writeToParcel: first the parcelable, then an int flag where 0 means a
            // URL string follows and any other value gives null.
            return new DataWithUrl(in.readParcelable(ContentItem.class.getClassLoader()), in.readInt() == 0 ? in.readString() : null);
        }

        public DataWithUrl[] newArray(int size) {
            return new DataWithUrl[size];
        }
    };

    DataWithUrl(PageResponse<ChannelItem> data, String contentUrl) {
        super(data, contentUrl);

    }


    public void writeToParcel(Parcel out, int i) {

        out.writeParcelable(data(), i);
        if (contentUrl() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(contentUrl());
        }
    }

    public int describeContents() {
        return 0;
    }
}
