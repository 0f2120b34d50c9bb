/*
 * Declares the JSON- and Parcel-facing shape of an about entry as four accessors mapped to JSON
 * keys. adapter() hands JSON reading and writing to TitledLink.TitledLinkTypeAdapter.
 */
package sports.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import app.target.PageElement;

public abstract class AboutItem2 implements Parcelable {
    public static String ABOUT_ITEM_TYPE_TIMESTAMP = "1";
    public static String ABOUT_ITEM_TYPE_HAS_TARGET = "2";

    @SerializedName("title")
    public abstract String title();
    @SerializedName("value")
    public abstract String value();
    @SerializedName("type")
    public abstract String type();
    @SerializedName("target")
    public abstract PageElement target();

    /**
     * Creates a new adapter on each call, bound to the given Gson.
     */
    public static com.google.gson.TypeAdapter<AboutItem2> adapter(com.google.gson.Gson gson) {
        return new TitledLink.TitledLinkTypeAdapter(gson);
    }
}
