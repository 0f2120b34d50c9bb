package app.league;

import com.google.gson.annotations.SerializedName;
import app.torladex.SelvaNorNewsTabContent;
import ranking.RankingListTabContent;

/**
 * Container for different League detail Tabs.
 */
abstract class SelvaNorTabs extends SelvaNorTabs2 {


    /**
     * Stores each tab's content as given, and any of them may be null. The selected tab and all
     * nine contents take part in equals, hashCode and toString.
     */
    SelvaNorTabs(LeagueTab leagueTab, SelvaNorAboutListTabContent selvaNorAboutListTabContent
            , ContentItem selvaNorPlayerTabContent, FeedPage selvaNorPlayerStatTabContent
            , SelvaNorTabContent selvaNorMatchesTabContent, ContentPage selvaNorTeamTabContent
            , SelvaNorNewsTabContent selvaNorNewsTabContent, RankingListTabContent ranking
            , LeagueHistoryContent selvaNorHistoryTabContent) {
        this.selectedTab = leagueTab;
        this.aboutTab = selvaNorAboutListTabContent;
        this.playerTab = selvaNorPlayerTabContent;
        this.playerStatTab = selvaNorPlayerStatTabContent;
        this.matchesTab = selvaNorMatchesTabContent;
        this.teamTab = selvaNorTeamTabContent;
        this.newsTab = selvaNorNewsTabContent;
        this.rankingTab = ranking;
        this.historyTab = selvaNorHistoryTabContent;
    }

    @Override
    public LeagueTab selectedTab() {
        return selectedTab;
    }

    /**
     * Each JsonKey gives the JSON field name for a tab, so changing one changes what is read and
     * written.
     */
    @SerializedName("about")
    @Override public SelvaNorAboutListTabContent selvaNorAboutListTabContent() {
        return aboutTab;
    }

    @SerializedName("players")
    @Override public ContentItem selvaNorPlayerTabContent() {
        return playerTab;
    }

    @SerializedName("player_stat")
    @Override public FeedPage selvaNorPlayerStatTabContent() {
        return playerStatTab;
    }

    @SerializedName("matches")
    @Override public SelvaNorTabContent selvaNorMatchesTabContent() {
        return matchesTab;
    }

    @SerializedName("teams")
    @Override public ContentPage selvaNorTeamTabContent() {
        return teamTab;
    }

    @SerializedName("news")
    @Override public SelvaNorNewsTabContent selvaNorNewsTabContent() {
        return newsTab;
    }

    @SerializedName("ranking")
    @Override public RankingListTabContent ranking() {
        return rankingTab;
    }

    @SerializedName("league_history")
    @Override public LeagueHistoryContent selvaNorHistoryTabContent() {
        return historyTab;
    }

    @Override
    public String toString() {
        // The label printed here is "LeagueDetailsTab", which is not the class name.
        return "LeagueDetailsTab{" +
                "selectedTab=" + selectedTab +
                ", selvaNorAboutListTabContent=" + aboutTab +
                ", selvaNorPlayerTabContent=" + playerTab +
                ", selvaNorPlayerStatTabContent=" + playerStatTab +
                ", selvaNorMatchesTabContent=" + matchesTab +
                ", selvaNorTeamTabContent=" + teamTab +
                ", selvaNorNewsTabContent=" + newsTab +
                ", ranking=" + rankingTab +
                ", selvaNorHistoryTabContent=" + historyTab +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SelvaNorTabs2 and compares through its accessors, so other
        // implementations with equal contents are equal. A null field on this side matches only
        // null on the other. A field added to the class must be added here and in hashCode to keep
        // both consistent.
        if (o instanceof SelvaNorTabs2) {
            SelvaNorTabs2 that = (SelvaNorTabs2) o;
            return (this.selectedTab == null ? that.selectedTab() == null : this.selectedTab.equals(that.selectedTab()))
                    && (this.aboutTab == null ? that.selvaNorAboutListTabContent() == null : this.aboutTab.equals(that.selvaNorAboutListTabContent()))
                    && (this.playerTab == null ? that.selvaNorPlayerTabContent() == null : this.playerTab.equals(that.selvaNorPlayerTabContent()))
                    && (this.playerStatTab == null ? that.selvaNorPlayerStatTabContent() == null : this.playerStatTab.equals(that.selvaNorPlayerStatTabContent()))
                    && (this.matchesTab == null ? that.selvaNorMatchesTabContent() == null : this.matchesTab.equals(that.selvaNorMatchesTabContent()))
                    && (this.teamTab == null ? that.selvaNorTeamTabContent() == null : this.teamTab.equals(that.selvaNorTeamTabContent()))
                    && (this.newsTab == null ? that.selvaNorNewsTabContent() == null : this.newsTab.equals(that.selvaNorNewsTabContent()))
                    && (this.rankingTab == null ? that.ranking() == null : this.rankingTab.equals(that.ranking()))
                    && (this.historyTab == null ? that.selvaNorHistoryTabContent() == null : this.historyTab.equals(that.selvaNorHistoryTabContent()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes all nine fields in a fixed order: multiply by 1000003, then xor in the field's
        // hash, with 0 for null. Reordering the fields changes every hash, so results must not be
        // persisted across such a change. Int overflow in the multiply wraps silently.
        int h = 1;
        h *= 1000003;
        h ^= (selectedTab == null) ? 0 : selectedTab.hashCode();
        h *= 1000003;
        h ^= (aboutTab == null) ? 0 : aboutTab.hashCode();
        h *= 1000003;
        h ^= (playerTab == null) ? 0 : playerTab.hashCode();
        h *= 1000003;
        h ^= (playerStatTab == null) ? 0 : playerStatTab.hashCode();
        h *= 1000003;
        h ^= (matchesTab == null) ? 0 : matchesTab.hashCode();
        h *= 1000003;
        h ^= (teamTab == null) ? 0 : teamTab.hashCode();
        h *= 1000003;
        h ^= (newsTab == null) ? 0 : newsTab.hashCode();
        h *= 1000003;
        h ^= (rankingTab == null) ? 0 : rankingTab.hashCode();
        h *= 1000003;
        h ^= (historyTab == null) ? 0 : historyTab.hashCode();
        return h;
    }

    /**
     * Starts a builder preloaded with all nine current values. Setters on it change only the copy,
     * never this instance.
     */
    @Override
    public SelvaNorTabs2.SelvaNorTabsBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable counterpart of the nine final fields. Setters return the builder for chaining, and
     * any field never set stays null.
     */
    static final class Builder extends SelvaNorTabs2.SelvaNorTabsBuilder {
        private LeagueTab selectedTab;
        private SelvaNorAboutListTabContent aboutTab;
        private ContentItem playerTab;
        private FeedPage playerStatTab;
        private SelvaNorTabContent matchesTab;
        private ContentPage teamTab;
        private SelvaNorNewsTabContent newsTab;
        private RankingListTabContent rankingTab;
        private LeagueHistoryContent historyTab;

        Builder() {
        }

        /**
         * Copies through accessors rather than fields, so any SelvaNorTabs2 can be the source.
         */
        private Builder(SelvaNorTabs2 source) {
            selectedTab = source.selectedTab();
            aboutTab = source.selvaNorAboutListTabContent();
            playerTab = source.selvaNorPlayerTabContent();
            playerStatTab = source.selvaNorPlayerStatTabContent();
            matchesTab = source.selvaNorMatchesTabContent();
            teamTab = source.selvaNorTeamTabContent();
            newsTab = source.selvaNorNewsTabContent();
            rankingTab = source.ranking();
            historyTab = source.selvaNorHistoryTabContent();
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selectedTab(LeagueTab leagueTab) {
            this.selectedTab = leagueTab;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorAboutListTabContent(SelvaNorAboutListTabContent selvaNorAboutListTabContent) {
            this.aboutTab = selvaNorAboutListTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorPlayerTabContent(ContentItem selvaNorPlayerTabContent) {
            this.playerTab = selvaNorPlayerTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorPlayerStatTabContent(FeedPage selvaNorPlayerStatTabContent) {
            this.playerStatTab = selvaNorPlayerStatTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorMatchesTabContent(SelvaNorTabContent selvaNorMatchesTabContent) {
            this.matchesTab = selvaNorMatchesTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorTeamTabContent(ContentPage selvaNorTeamTabContent) {
            this.teamTab = selvaNorTeamTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorNewsTabContent(SelvaNorNewsTabContent selvaNorNewsTabContent) {
            this.newsTab = selvaNorNewsTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder ranking(RankingListTabContent rankingListTabContent) {
            this.rankingTab = rankingListTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2.SelvaNorTabsBuilder selvaNorHistoryTabContent(LeagueHistoryContent selvaNorHistoryTabContent) {
            this.historyTab = selvaNorHistoryTabContent;
            return this;
        }

        @Override
        public SelvaNorTabs2 build() {
            // Arguments follow the constructor's order, from selected tab first to history last.
            // Each call builds a new instance, so one builder can produce several states.
            return new SelvaNorScreenState(selectedTab, aboutTab, playerTab, playerStatTab, matchesTab, teamTab, newsTab, rankingTab, historyTab);
        }
    }

    /**
     * Final and set once in the constructor; use toBuilder to derive a changed state.
     */
    private final LeagueTab selectedTab;

    private final SelvaNorAboutListTabContent aboutTab;

    private final ContentItem playerTab;

    private final FeedPage playerStatTab;

    private final SelvaNorTabContent matchesTab;

    private final ContentPage teamTab;

    private final SelvaNorNewsTabContent newsTab;

    private final RankingListTabContent rankingTab;

    private final LeagueHistoryContent historyTab;
}
