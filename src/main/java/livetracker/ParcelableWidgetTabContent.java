/*
 * Makes widget tab content parcelable. writeToParcel writes the data, then a presence flag, then
 * the url, and CREATOR reads them back in that same order to rebuild the content.
 */
package livetracker;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableWidgetTabContent extends WidgetTabContentJsonSupport {
    ParcelableWidgetTabContent(WidgetData data, String contentUrl) {
        super(data, contentUrl);
    }

    public static final Parcelable.Creator<ParcelableWidgetTabContent> CREATOR = new Parcelable.Creator<ParcelableWidgetTabContent>() {
        @Override
        public ParcelableWidgetTabContent createFromParcel(Parcel in) {
            return new ParcelableWidgetTabContent(
                    in.readParcelable(WidgetTabContent.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public ParcelableWidgetTabContent[] newArray(int size) {
            return new ParcelableWidgetTabContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data(), flags);
        // The flag is written before the url so the reader knows whether a string follows.
        if (contentUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contentUrl());
        }

    }
}
