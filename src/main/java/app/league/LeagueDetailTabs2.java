package app.league;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.leaguenews.LeagueDetailNewsTabContent;
import ranking.RankingListTabContent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Holds the content of each league tab and the selected tab. Each JsonKey equals the key of a
 * LeagueTab constant, so renaming a key means changing both.
 */
public abstract class LeagueDetailTabs2 implements Parcelable {

    /**
     * Has no JsonKey. The adapter writes it under the name "selectedTab".
     */
    public abstract LeagueTab selectedTab();


    @SerializedName("about")
    public abstract LeagueDetailAboutListTabContent leagueDetailAboutListTabContent();

    /**
     * ContentItem here, while teams uses ContentPage and player stats use FeedPage. Each tab has
     * its own content type.
     */
    @SerializedName("players")
    public abstract ContentItem leagueDetailPlayerTabContent();

    @SerializedName("player_stat")
    public abstract FeedPage leagueDetailPlayerStatTabContent();

    @SerializedName("matches")
    public abstract LeagueDetailTabContent leagueDetailMatchesTabContent();

    @SerializedName("teams")
    public abstract ContentPage leagueDetailTeamTabContent();

    @SerializedName("news")
    public abstract LeagueDetailNewsTabContent leagueDetailNewsTabContent();

    /**
     * Stored under "ranking", the key of RANKING.
     */
    @SerializedName("ranking")
    public abstract RankingListTabContent ranking();

    @SerializedName("league_history")
    public abstract LeagueHistoryContent leagueDetailHistoryTabContent();


    public abstract LeagueDetailTabsBuilder toBuilder();


    /**
     * JSON goes through the hand-written adapter. It reads a LeagueScreenStateValue back, not a
     * builder product.
     */
    public static TypeAdapter<LeagueDetailTabs2> adapter(Gson gson) {
        return new LeagueDetailTabsValue.LeagueDetailTabsTypeAdapter(gson);
    }

    public static LeagueDetailTabsBuilder builder() {
        return new LeagueDetailTabs.Builder();
    }

    public abstract static class LeagueDetailTabsBuilder {

        public abstract  LeagueDetailTabsBuilder leagueDetailAboutListTabContent(LeagueDetailAboutListTabContent about);

        public abstract  LeagueDetailTabsBuilder selectedTab(LeagueTab selectedTab);

        public abstract  LeagueDetailTabsBuilder leagueDetailPlayerTabContent(ContentItem players);

        public abstract  LeagueDetailTabsBuilder leagueDetailPlayerStatTabContent(FeedPage playerStat);

        public abstract  LeagueDetailTabsBuilder leagueDetailMatchesTabContent(LeagueDetailTabContent matches);

        public abstract  LeagueDetailTabsBuilder leagueDetailTeamTabContent(ContentPage teams);

        public abstract  LeagueDetailTabsBuilder leagueDetailNewsTabContent(LeagueDetailNewsTabContent news);

        public abstract LeagueDetailTabsBuilder ranking(RankingListTabContent ranking);

        public abstract  LeagueDetailTabsBuilder leagueDetailHistoryTabContent(LeagueHistoryContent history);


        public abstract LeagueDetailTabs2 build();
    }

}
