/*
 * Contract for one ranking entry: an optional league table ("league") and a knockout URL string
 * ("cup"). It is Parcelable so it can be passed between Android components.
 */
package ranking;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

public abstract class RankData implements Parcelable {

    @SerializedName("league")
    public abstract LeagueRanking leagueRanking();

    @SerializedName("cup")
    public abstract String knockoutUrl();

    /**
     * Gson reads this type through a LeagueItemBase.LeagueItemTypeAdapter bound to the given Gson.
     */
    public static TypeAdapter<RankData> adapter(final Gson gson) {
        return new LeagueItemBase.LeagueItemTypeAdapter(gson);
    }
}
