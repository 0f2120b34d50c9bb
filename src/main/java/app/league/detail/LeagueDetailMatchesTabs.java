package app.league.detail;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Holds the three match tabs of a league. The adapter reads each key by the same name, so a rename
 * must change both.
 */
public abstract class LeagueDetailMatchesTabs implements Parcelable {


    @SerializedName("past_matches")
    public abstract MatchPage leagueDetailMatchesPastTabContent();

    @SerializedName("live_matches")
    public abstract LiveMatchesTabContent leagueDetailMatchesLiveTabContent();

    @SerializedName("future_matches")
    public abstract FutureMatchesTabContent leagueDetailMatchesFutureTabContent();


    /**
     * Serialization goes through this adapter, which writes every key, null when a tab is missing.
     */
    public static TypeAdapter<LeagueDetailMatchesTabs> adapter(Gson gson) {
        return new AutoValueLeagueDetailMatchesTabs.AutoValueLeagueDetailMatchesTabsAdapter(gson);
    }

    public abstract LeagueDetailMatchesTabs.LeagueDetailMatchesTabsBuilder toBuilder();

    public static abstract class LeagueDetailMatchesTabsBuilder {

        public abstract LeagueDetailMatchesTabsBuilder leagueDetailMatchesPastTabContent(MatchPage leagueDetailMatchesPastTabContent);

        public abstract LeagueDetailMatchesTabsBuilder leagueDetailMatchesLiveTabContent(LiveMatchesTabContent leagueDetailMatchesLiveTabContent);

        public abstract LeagueDetailMatchesTabsBuilder leagueDetailMatchesFutureTabContent(FutureMatchesTabContent leagueDetailMatchesFutureTabContent);

        public abstract LeagueDetailMatchesTabs build();

    }

}
