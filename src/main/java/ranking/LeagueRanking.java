/*
 * Defines the league table contract: total, home and away rankings as three differently typed
 * lists, plus an ArrayList of rank-status legend entries. The lists are read from JSON keys
 * "ranking", "home_ranking", "away_ranking" and "rank_status_guide".
 */
package ranking;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

import sports.model.MultiRankGroup;
import sports.model.MultiRankParticipant;
import sports.model.MultiRankSeason;

import java.util.ArrayList;
import java.util.List;

public abstract class LeagueRanking implements Parcelable {


    @SerializedName("ranking")
    public abstract List<MultiRankParticipant> totalRanking();

    @SerializedName("home_ranking")
    public abstract List<MultiRankGroup> homeRanking();

    @SerializedName("away_ranking")
    public abstract List<MultiRankSeason> awayRanking();

    @SerializedName("rank_status_guide")
    public abstract ArrayList<RankDescription> rankDescriptions();

    /**
     * Gson deserialization of this type goes through a RankingBase.RankingTypeAdapter built on the
     * supplied Gson instance.
     */
    public static TypeAdapter<LeagueRanking> adapter(final Gson gson) {
        return new RankingBase.RankingTypeAdapter(gson);
    }


}
