/*
 * Declares the code, message and favourite-list id fields with their JSON keys, and adapter(gson)
 * supplies the Gson TypeAdapter that reads them into a FavoriteStatusResult.
 */
package app.geo;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;

import java.util.List;

public abstract class FavoriteStatus
{
    public static com.google.gson.TypeAdapter<FavoriteStatus> adapter(Gson gson)
    {
        return new FavoriteStatusResult.FavoriteStatusResultAdapter(gson);
    }

    @SerializedName("code")
    public abstract int code();

    @SerializedName("message")
    public abstract String message();

    @SerializedName("data")
    public abstract List<String> favoriteListId();
}
