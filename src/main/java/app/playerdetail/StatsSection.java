package app.playerdetail;

import android.os.Parcel;

import app.conductor.tabs.TabContent;

import com.google.gson.annotations.SerializedName;

/**
 * A stats tab's content: the URL to load it from and/or the data itself, read by Gson from the
 * "url" and "data" keys (a subclass fixes T, e.g. PlayerStats).
 */
public abstract class StatsSection<T> implements TabContent<T> {

    @SerializedName("url")
    private String url;

    @SerializedName("data")
    private T data;

    @Override
    public String contentUrl() {
        return url;
    }

    /** Points the section at the URL to load it from (a newly picked category). */
    public void setContentUrl(String url) {
        this.url = url;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeValue(data);
    }
}
