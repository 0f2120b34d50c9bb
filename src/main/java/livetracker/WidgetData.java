/*
 * Defines a widget tab's data as a Parcelable value with Gson field names. Instances come from a
 * Gson type adapter or from a widget asset string passed to create.
 */
package livetracker;

import android.os.Parcelable;

import app.commentary.CommentaryTabContent;
import app.commentary.Widget;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Data of a widget tab: the widget and its commentary, if any.
 */
public abstract class WidgetData implements Parcelable {
    @SerializedName("commentary")
    public abstract CommentaryTabContent commentary();

    @SerializedName("widget")
    public abstract Widget widget();

    public static TypeAdapter<WidgetData> adapter(Gson gson) {
        return new WidgetDataJsonSupport.GsonTypeAdapter(gson);
    }

    public static WidgetData create(String homeAssets) {
        // The one-argument form builds data with no commentary.
        return create(homeAssets, null);
    }

    @SuppressWarnings("WeakerAccess")
    public static WidgetData create(String widgetAssets, CommentaryTabContent commentaryReference) {
        // The asset string is turned into a Widget and paired with the commentary in a
        // ParcelableWidgetData.
        return new ParcelableWidgetData(Widget.create(widgetAssets), commentaryReference);
    }
}
