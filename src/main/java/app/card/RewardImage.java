/*
 * Declares a reward image as a single URL string that is also Parcelable. Its JSON key is "ui",
 * with "url" as the alternate, and typeAdapter returns a UrlBase.UrlJsonAdapter.
 */
package app.card;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RewardImage implements Parcelable {


    @SerializedName(
        value = "ui",
        alternate = {"url"}
    )
    public abstract String url();

    public static TypeAdapter<RewardImage> typeAdapter(final Gson gson) {
        return new UrlBase.UrlJsonAdapter(gson);
    }

}
