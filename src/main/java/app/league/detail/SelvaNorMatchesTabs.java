package app.league.detail;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Holds the three match tabs of a league. The adapter reads each key by the same name, so a rename
 * must change both.
 */
public abstract class SelvaNorMatchesTabs implements Parcelable {


    @SerializedName("past_matches")
    public abstract MatchPage selvaNorMatchesPastTabContent();

    @SerializedName("live_matches")
    public abstract LiveMatchesTabContent selvaNorMatchesLiveTabContent();

    @SerializedName("future_matches")
    public abstract FutureMatchesTabContent selvaNorMatchesFutureTabContent();


    /**
     * Serialization goes through this adapter, which writes every key, null when a tab is missing.
     */
    public static TypeAdapter<SelvaNorMatchesTabs> adapter(Gson gson) {
        return new AutoValueSelvaNorMatchesTabs.AutoValueSelvaNorMatchesTabsAdapter(gson);
    }

    public abstract SelvaNorMatchesTabs.SelvaNorMatchesTabsBuilder toBuilder();

    public static abstract class SelvaNorMatchesTabsBuilder {

        public abstract SelvaNorMatchesTabsBuilder selvaNorMatchesPastTabContent(MatchPage selvaNorMatchesPastTabContent);

        public abstract SelvaNorMatchesTabsBuilder selvaNorMatchesLiveTabContent(LiveMatchesTabContent selvaNorMatchesLiveTabContent);

        public abstract SelvaNorMatchesTabsBuilder selvaNorMatchesFutureTabContent(FutureMatchesTabContent selvaNorMatchesFutureTabContent);

        public abstract SelvaNorMatchesTabs build();

    }

}
