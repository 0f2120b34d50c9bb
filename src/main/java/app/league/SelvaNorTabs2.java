package app.league;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.torladex.SelvaNorNewsTabContent;
import ranking.RankingListTabContent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Holds the content of each league tab and the selected tab. Each JsonKey equals the key of a
 * LeagueTab constant, so renaming a key means changing both.
 */
public abstract class SelvaNorTabs2 implements Parcelable {

    /**
     * Has no JsonKey. The adapter writes it under the name "selectedTab".
     */
    public abstract LeagueTab selectedTab();


    @SerializedName("about")
    public abstract SelvaNorAboutListTabContent selvaNorAboutListTabContent();

    /**
     * ContentItem here, while teams uses ContentPage and player stats use FeedPage. Each tab has
     * its own content type.
     */
    @SerializedName("players")
    public abstract ContentItem selvaNorPlayerTabContent();

    @SerializedName("player_stat")
    public abstract FeedPage selvaNorPlayerStatTabContent();

    @SerializedName("matches")
    public abstract SelvaNorTabContent selvaNorMatchesTabContent();

    @SerializedName("teams")
    public abstract ContentPage selvaNorTeamTabContent();

    @SerializedName("news")
    public abstract SelvaNorNewsTabContent selvaNorNewsTabContent();

    /**
     * Stored under "ranking", the key of RANKING.
     */
    @SerializedName("ranking")
    public abstract RankingListTabContent ranking();

    @SerializedName("league_history")
    public abstract LeagueHistoryContent selvaNorHistoryTabContent();


    public abstract SelvaNorTabsBuilder toBuilder();


    /**
     * JSON goes through the hand-written adapter. It reads a LeagueScreenStateValue back, not a
     * builder product.
     */
    public static TypeAdapter<SelvaNorTabs2> adapter(Gson gson) {
        return new SelvaNorTabsValue.SelvaNorTabsTypeAdapter(gson);
    }

    public static SelvaNorTabsBuilder builder() {
        return new SelvaNorTabs.Builder();
    }

    public abstract static class SelvaNorTabsBuilder {

        public abstract  SelvaNorTabsBuilder selvaNorAboutListTabContent(SelvaNorAboutListTabContent about);

        public abstract  SelvaNorTabsBuilder selectedTab(LeagueTab selectedTab);

        public abstract  SelvaNorTabsBuilder selvaNorPlayerTabContent(ContentItem players);

        public abstract  SelvaNorTabsBuilder selvaNorPlayerStatTabContent(FeedPage playerStat);

        public abstract  SelvaNorTabsBuilder selvaNorMatchesTabContent(SelvaNorTabContent matches);

        public abstract  SelvaNorTabsBuilder selvaNorTeamTabContent(ContentPage teams);

        public abstract  SelvaNorTabsBuilder selvaNorNewsTabContent(SelvaNorNewsTabContent news);

        public abstract SelvaNorTabsBuilder ranking(RankingListTabContent ranking);

        public abstract  SelvaNorTabsBuilder selvaNorHistoryTabContent(LeagueHistoryContent history);


        public abstract SelvaNorTabs2 build();
    }

}
