package livetracker;

import android.os.Parcel;
import android.os.Parcelable;

import app.commentary.CommentaryTabContent;
import app.commentary.Widget;

/**
 * Parcel form of the widget data, the implementation that WidgetData.create and the Gson adapter
 * build. Both fields may be null; the read order must match writeToParcel exactly.
 */
final class ParcelableWidgetData extends WidgetDataJsonSupport {
    ParcelableWidgetData(Widget widget, CommentaryTabContent commentary) {
        super(widget, commentary);
    }

    public static final Parcelable.Creator<ParcelableWidgetData> CREATOR = new Parcelable.Creator<ParcelableWidgetData>() {
        @Override
        public ParcelableWidgetData createFromParcel(Parcel in) {
            return new ParcelableWidgetData(
                    (Widget) in.readParcelable(WidgetData.class.getClassLoader()),
                    (CommentaryTabContent) in.readParcelable(WidgetData.class.getClassLoader()));
        }

        @Override
        public ParcelableWidgetData[] newArray(int size) {
            return new ParcelableWidgetData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(widget(), flags);
        dest.writeParcelable(commentary(), flags);
    }
}
