/*
 * Describes a tab's content as its WidgetData plus a content url, and is where instances are made.
 * Both builder() and creator() lead to ParcelableWidgetTabContent, and adapter() leads to a Gson
 * type adapter.
 */
package livetracker;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.conductor.tabs.TabContent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Tab content holding the widget data and its content url.
 */
public abstract class WidgetTabContent implements TabContent<WidgetData> {

    /**
     * returns the parcelable creator for widget tab contents
     */
    public static Parcelable.Creator<WidgetTabContent> creator() {
        //noinspection unchecked
        return (Parcelable.Creator<WidgetTabContent>) (Parcelable.Creator) ParcelableWidgetTabContent.CREATOR;
    }

    public static TypeAdapter<WidgetTabContent> adapter(Gson gson) {
        return new WidgetTabContentJsonSupport.GsonTypeAdapter(gson);
    }

    /**
     * The builder always builds a ParcelableWidgetTabContent, so any built content can be written
     * to a Parcel.
     */
    public static Builder builder() {
        return new WidgetTabContentBase.Builder();
    }

    @Override
    @SerializedName("data")
    public abstract WidgetData data();

    @Override
    @SerializedName("url")
    public abstract String contentUrl();

    /**
     * Neither field is required; build passes on whatever was set, including null.
     */
    public abstract static class Builder {
        public abstract Builder data(WidgetData data);

        public abstract Builder contentUrl(String contentUrl);

        public abstract WidgetTabContent build();
    }
}
