/*
 * Concrete Widget that Widget.create and the JSON adapter both produce; its parcel form is just
 * the URL string.
 */
package app.commentary;

import android.os.Parcel;
import android.os.Parcelable;

final class SimpleWidget extends WidgetBase {
    public static final Parcelable.Creator<SimpleWidget> CREATOR = new Parcelable.Creator<SimpleWidget>() {
        @Override
        public SimpleWidget createFromParcel(Parcel source) {
            // Rebuilds the widget from the single string writeToParcel wrote; a null there would
            // be rejected by the AbstractWidget constructor.
            return new SimpleWidget(source.readString());
        }

        @Override
        public SimpleWidget[] newArray(int size) {
            return new SimpleWidget[size];
        }
    };

    SimpleWidget(String widgetURL) {
        super(widgetURL);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(widgetUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
