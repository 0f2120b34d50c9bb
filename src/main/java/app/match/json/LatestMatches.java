/*
 * Declares the home and away LatestMatch values under JSON keys "home" and "away" and makes them
 * Parcelable; JSON conversion goes through the adapter nested in AbstractLatestMatches.
 */
package app.match.json;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class LatestMatches implements Parcelable {
    public static TypeAdapter<LatestMatches> adapter(Gson gson) {
        return new AbstractLatestMatches.LatestMatchesTypeAdapter(gson);
    }

    @SerializedName("home")
    public abstract LatestMatch homeLatestMatch();

    @SerializedName("away")
    public abstract LatestMatch awayLatestMatch();
}
