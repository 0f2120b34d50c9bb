/*
 * Holds a data value and its content URL under Gson names, exposed through TabContent and writable
 * to a Parcel.
 */
package app.playerdetail;

import android.os.Parcel;

import app.conductor.tabs.TabContent;
import com.google.gson.annotations.SerializedName;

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

    public void setContentUrl(String url) {
        this.contentUrl = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeValue accepts only types it supports, so any other data type throws here.
        dest.writeValue(data);
        dest.writeString(this.contentUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
