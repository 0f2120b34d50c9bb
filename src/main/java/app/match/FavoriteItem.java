/*
 * Models a selected flag paired with a URL, which Gson serializes under "is_selected" and "url".
 * The factory and the Gson adapter both fall back to the same favorite URL from the environment,
 * and parceling is handed to the concrete parcel class.
 */
package app.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fenvidor.smx.misc.platform.App;

import com.google.gson.annotations.SerializedName;

public abstract class FavoriteItem implements Parcelable {

    public static TypeAdapter<FavoriteItem> adapter(Gson gson) {
        return new AutoValueUserChoice.UserChoiceTypeAdapter(gson)
                .setDefaultUrl(App.environment().constantsProvider().favoriteUrl());
    }

    public static FavoriteItem createFromParcel(Parcel parcel) {
        return SelectableUrlParcel.CREATOR.createFromParcel(parcel);
    }

    /**
     * A null url is replaced by the environment's favorite URL, while isSelected is stored as
     * given, null included.
     */
    public static FavoriteItem create(Boolean isSelected, String url) {
        return new SelectableUrlParcel(isSelected, url == null ? App.environment().constantsProvider().favoriteUrl() : url);
    }

    @SerializedName("is_selected")
    public abstract Boolean isSelected();

    @SerializedName("url")
    public abstract String url();
}
