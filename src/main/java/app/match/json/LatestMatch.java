/*
 * Declares one team's latest match results as a list of integers under the JSON key
 * "match_results"; JSON conversion is done by the adapter nested in LatestMatchValue.
 */
package app.match.json;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class LatestMatch implements Parcelable {
    public static TypeAdapter<LatestMatch> adapter(Gson gson) {
        return new LatestMatchValue.LatestMatchTypeAdapter(gson);
    }

    @SerializedName("match_results")
    public abstract List<Integer> matchResults();
}
