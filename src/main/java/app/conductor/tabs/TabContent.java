/*
 * Parcelable tab payload: an optional URL to load from and optional inline data, read by Gson as
 * url and data.
 */
package app.conductor.tabs;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public interface TabContent<T> extends Parcelable {
    @SerializedName("url")
    String contentUrl();

    @SerializedName("data")
    T data();
}
