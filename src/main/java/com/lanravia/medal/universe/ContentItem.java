/*
 * Generic tab content that pairs a data payload with a URL. Gson fills it from the data and url
 * keys, or the setters fill it.
 */
package com.lanravia.medal.universe;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import app.conductor.tabs.TabContent;

public class ContentItem<T> implements TabContent<T> {

    @SerializedName("data")
    private T data;
    @SerializedName("url")
    private String contentUrl;


    @Override
    public T data() {
        return data;
    }

    @Override
    public String contentUrl() {
        return contentUrl;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // data is written first, using writeValue, so any reader must follow this order.
        dest.writeValue(data);
        dest.writeString(contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
