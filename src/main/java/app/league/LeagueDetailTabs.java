package app.league;

import com.google.gson.annotations.SerializedName;
import app.leaguenews.LeagueDetailNewsTabContent;
import ranking.RankingListTabContent;

/**
 * Container for different League detail Tabs.
 */
abstract class LeagueDetailTabs extends LeagueDetailTabs2 {


    /**
     * Stores each tab's content as given, and any of them may be null. The selected tab and all
     * nine contents take part in equals, hashCode and toString.
     */
    LeagueDetailTabs(LeagueTab leagueTab, LeagueDetailAboutListTabContent leagueDetailAboutListTabContent
            , ContentItem leagueDetailPlayerTabContent, FeedPage leagueDetailPlayerStatTabContent
            , LeagueDetailTabContent leagueDetailMatchesTabContent, ContentPage leagueDetailTeamTabContent
            , LeagueDetailNewsTabContent leagueDetailNewsTabContent, RankingListTabContent ranking
            , LeagueHistoryContent leagueDetailHistoryTabContent) {
        this.selectedTab = leagueTab;
        this.aboutTab = leagueDetailAboutListTabContent;
        this.playerTab = leagueDetailPlayerTabContent;
        this.playerStatTab = leagueDetailPlayerStatTabContent;
        this.matchesTab = leagueDetailMatchesTabContent;
        this.teamTab = leagueDetailTeamTabContent;
        this.newsTab = leagueDetailNewsTabContent;
        this.rankingTab = ranking;
        this.historyTab = leagueDetailHistoryTabContent;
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
    @Override public LeagueDetailAboutListTabContent leagueDetailAboutListTabContent() {
        return aboutTab;
    }

    @SerializedName("players")
    @Override public ContentItem leagueDetailPlayerTabContent() {
        return playerTab;
    }

    @SerializedName("player_stat")
    @Override public FeedPage leagueDetailPlayerStatTabContent() {
        return playerStatTab;
    }

    @SerializedName("matches")
    @Override public LeagueDetailTabContent leagueDetailMatchesTabContent() {
        return matchesTab;
    }

    @SerializedName("teams")
    @Override public ContentPage leagueDetailTeamTabContent() {
        return teamTab;
    }

    @SerializedName("news")
    @Override public LeagueDetailNewsTabContent leagueDetailNewsTabContent() {
        return newsTab;
    }

    @SerializedName("ranking")
    @Override public RankingListTabContent ranking() {
        return rankingTab;
    }

    @SerializedName("league_history")
    @Override public LeagueHistoryContent leagueDetailHistoryTabContent() {
        return historyTab;
    }

    @Override
    public String toString() {
        // The label printed here is "LeagueDetailsTab", which is not the class name.
        return "LeagueDetailsTab{" +
                "selectedTab=" + selectedTab +
                ", leagueDetailAboutListTabContent=" + aboutTab +
                ", leagueDetailPlayerTabContent=" + playerTab +
                ", leagueDetailPlayerStatTabContent=" + playerStatTab +
                ", leagueDetailMatchesTabContent=" + matchesTab +
                ", leagueDetailTeamTabContent=" + teamTab +
                ", leagueDetailNewsTabContent=" + newsTab +
                ", ranking=" + rankingTab +
                ", leagueDetailHistoryTabContent=" + historyTab +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any LeagueDetailTabs2 and compares through its accessors, so other
        // implementations with equal contents are equal. A null field on this side matches only
        // null on the other. A field added to the class must be added here and in hashCode to keep
        // both consistent.
        if (o instanceof LeagueDetailTabs2) {
            LeagueDetailTabs2 that = (LeagueDetailTabs2) o;
            return (this.selectedTab == null ? that.selectedTab() == null : this.selectedTab.equals(that.selectedTab()))
                    && (this.aboutTab == null ? that.leagueDetailAboutListTabContent() == null : this.aboutTab.equals(that.leagueDetailAboutListTabContent()))
                    && (this.playerTab == null ? that.leagueDetailPlayerTabContent() == null : this.playerTab.equals(that.leagueDetailPlayerTabContent()))
                    && (this.playerStatTab == null ? that.leagueDetailPlayerStatTabContent() == null : this.playerStatTab.equals(that.leagueDetailPlayerStatTabContent()))
                    && (this.matchesTab == null ? that.leagueDetailMatchesTabContent() == null : this.matchesTab.equals(that.leagueDetailMatchesTabContent()))
                    && (this.teamTab == null ? that.leagueDetailTeamTabContent() == null : this.teamTab.equals(that.leagueDetailTeamTabContent()))
                    && (this.newsTab == null ? that.leagueDetailNewsTabContent() == null : this.newsTab.equals(that.leagueDetailNewsTabContent()))
                    && (this.rankingTab == null ? that.ranking() == null : this.rankingTab.equals(that.ranking()))
                    && (this.historyTab == null ? that.leagueDetailHistoryTabContent() == null : this.historyTab.equals(that.leagueDetailHistoryTabContent()));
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
    public LeagueDetailTabs2.LeagueDetailTabsBuilder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable counterpart of the nine final fields. Setters return the builder for chaining, and
     * any field never set stays null.
     */
    static final class Builder extends LeagueDetailTabs2.LeagueDetailTabsBuilder {
        private LeagueTab selectedTab;
        private LeagueDetailAboutListTabContent aboutTab;
        private ContentItem playerTab;
        private FeedPage playerStatTab;
        private LeagueDetailTabContent matchesTab;
        private ContentPage teamTab;
        private LeagueDetailNewsTabContent newsTab;
        private RankingListTabContent rankingTab;
        private LeagueHistoryContent historyTab;

        Builder() {
        }

        /**
         * Copies through accessors rather than fields, so any LeagueDetailTabs2 can be the source.
         */
        private Builder(LeagueDetailTabs2 source) {
            selectedTab = source.selectedTab();
            aboutTab = source.leagueDetailAboutListTabContent();
            playerTab = source.leagueDetailPlayerTabContent();
            playerStatTab = source.leagueDetailPlayerStatTabContent();
            matchesTab = source.leagueDetailMatchesTabContent();
            teamTab = source.leagueDetailTeamTabContent();
            newsTab = source.leagueDetailNewsTabContent();
            rankingTab = source.ranking();
            historyTab = source.leagueDetailHistoryTabContent();
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder selectedTab(LeagueTab leagueTab) {
            this.selectedTab = leagueTab;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailAboutListTabContent(LeagueDetailAboutListTabContent leagueDetailAboutListTabContent) {
            this.aboutTab = leagueDetailAboutListTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailPlayerTabContent(ContentItem leagueDetailPlayerTabContent) {
            this.playerTab = leagueDetailPlayerTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailPlayerStatTabContent(FeedPage leagueDetailPlayerStatTabContent) {
            this.playerStatTab = leagueDetailPlayerStatTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailMatchesTabContent(LeagueDetailTabContent leagueDetailMatchesTabContent) {
            this.matchesTab = leagueDetailMatchesTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailTeamTabContent(ContentPage leagueDetailTeamTabContent) {
            this.teamTab = leagueDetailTeamTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailNewsTabContent(LeagueDetailNewsTabContent leagueDetailNewsTabContent) {
            this.newsTab = leagueDetailNewsTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder ranking(RankingListTabContent rankingListTabContent) {
            this.rankingTab = rankingListTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2.LeagueDetailTabsBuilder leagueDetailHistoryTabContent(LeagueHistoryContent leagueDetailHistoryTabContent) {
            this.historyTab = leagueDetailHistoryTabContent;
            return this;
        }

        @Override
        public LeagueDetailTabs2 build() {
            // Arguments follow the constructor's order, from selected tab first to history last.
            // Each call builds a new instance, so one builder can produce several states.
            return new LeagueDetailScreenState(selectedTab, aboutTab, playerTab, playerStatTab, matchesTab, teamTab, newsTab, rankingTab, historyTab);
        }
    }

    /**
     * Final and set once in the constructor; use toBuilder to derive a changed state.
     */
    private final LeagueTab selectedTab;

    private final LeagueDetailAboutListTabContent aboutTab;

    private final ContentItem playerTab;

    private final FeedPage playerStatTab;

    private final LeagueDetailTabContent matchesTab;

    private final ContentPage teamTab;

    private final LeagueDetailNewsTabContent newsTab;

    private final RankingListTabContent rankingTab;

    private final LeagueHistoryContent historyTab;
}
