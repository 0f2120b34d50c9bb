/*
 * Gives TeamDetailsTab its concrete fields, accessors, value-based equality, hashing and string
 * form, and adds a builder that creates TeamDetailTabsImpl instances. Unlike the page model,
 * nothing here is required: every tab and the selected tab may be null, and none of the
 * constructor, the setters or build check for it. toBuilder copies the current values into a
 * builder so one tab can be replaced without changing the original set.
 */
package app.teamdetail;

import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;
import com.google.gson.annotations.SerializedName;
import app.leaguenews.LeagueDetail;
import app.match3.TeamOverview;
import app.player.diff.TeamDetailPlayer;
import ranking.RankingListTabContent;
import app.match.diff.TeamMatches;
import app.team2.TeamDetailTab;
import team.info.TeamInfo;
import app.teamtrophies.SmTeamTrophy;

import java.util.List;

abstract class TeamDetailsTabValue extends TeamDetailsTab {
    private final TeamDetailTab selectedTab;
    private final ContentItem<TeamInfo> teamInfo;
    private final ContentItem<TeamOverview> overview;
    private final ContentItem<TeamDetailContainer<RankingListTabContent>> ranking;
    private final ContentItem<TeamMatches> schedule;
    private final ContentItem<List<TeamDetailPlayer>> players;
    private final ContentItem<LeagueDetail> news;
    private final ContentItem<TransferSummary> smTransferTeamTabContent;
    private final ContentItem<List<SmTeamTrophy>> trophies;

    /**
     * Stores each argument as given, nulls included, so a null tab reads back as null from its
     * accessor.
     */
    TeamDetailsTabValue(TeamDetailTab selectedTab,
                        ContentItem<TeamInfo> teamInfo,
                        ContentItem<TeamOverview> overview,
                        ContentItem<TeamDetailContainer<RankingListTabContent>> ranking,
                        ContentItem<TeamMatches> schedule,
                        ContentItem<List<TeamDetailPlayer>> players,
                        ContentItem<LeagueDetail> news,
                        ContentItem<TransferSummary> smTransferTeamTabContent,
                        ContentItem<List<SmTeamTrophy>> trophies) {
        this.selectedTab = selectedTab;
        this.teamInfo = teamInfo;
        this.overview = overview;
        this.ranking = ranking;
        this.schedule = schedule;
        this.players = players;
        this.news = news;
        this.smTransferTeamTabContent = smTransferTeamTabContent;
        this.trophies = trophies;
    }

    @Override
    public TeamDetailTab selectedTab() {
        return selectedTab;
    }

    /**
     * Gson reads and writes this accessor under "overview", and the next one under "info".
     */
    @SerializedName("overview")
    @Override
    public ContentItem<TeamInfo> teamInfo() {
        return teamInfo;
    }

    @SerializedName("info")
    @Override
    public ContentItem<TeamOverview> overview() {
        return overview;
    }

    @SerializedName("ranking")
    @Override
    public ContentItem<TeamDetailContainer<RankingListTabContent>> ranking() {
        return ranking;
    }

    @SerializedName("schedule")
    @Override
    public ContentItem<TeamMatches> schedule() {
        return schedule;
    }

    @SerializedName("players")
    @Override
    public ContentItem<List<TeamDetailPlayer>> players() {
        return players;
    }

    @SerializedName("news")
    @Override
    public ContentItem<LeagueDetail> news() {
        return news;
    }

    @SerializedName("transfer")
    @Override
    public ContentItem<TransferSummary> smTransferTeamTabContent() {
        return smTransferTeamTabContent;
    }

    @SerializedName("trophies")
    @Override
    public ContentItem<List<SmTeamTrophy>> trophies() {
        return trophies;
    }

    @Override
    public String toString() {
        return "TeamDetailsTab{"
            + "selectedTab=" + selectedTab + ", "
            + "teamInfo=" + teamInfo + ", "
            + "overview=" + overview + ", "
            + "ranking=" + ranking + ", "
            + "schedule=" + schedule + ", "
            + "players=" + players + ", "
            + "news=" + news + ", "
            + "smTransferTeamTabContent=" + smTransferTeamTabContent + ", "
            + "trophies=" + trophies
            + "}";
    }

    /**
     * Every field can be null, so each one uses a null-safe comparison; two tab sets are equal
     * only if they match field by field, with a null matching only a null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TeamDetailsTab can compare equal, because the other side is read only through its
        // accessors.
        if (o instanceof TeamDetailsTab) {
            TeamDetailsTab that = (TeamDetailsTab) o;
            return (this.selectedTab == null ? that.selectedTab() == null : this.selectedTab.equals(that.selectedTab()))
                && (this.teamInfo == null ? that.teamInfo() == null : this.teamInfo.equals(that.teamInfo()))
                && (this.overview == null ? that.overview() == null : this.overview.equals(that.overview()))
                && (this.ranking == null ? that.ranking() == null : this.ranking.equals(that.ranking()))
                && (this.schedule == null ? that.schedule() == null : this.schedule.equals(that.schedule()))
                && (this.players == null ? that.players() == null : this.players.equals(that.players()))
                && (this.news == null ? that.news() == null : this.news.equals(that.news()))
                && (this.smTransferTeamTabContent == null ? that.smTransferTeamTabContent() == null : this.smTransferTeamTabContent.equals(that.smTransferTeamTabContent()))
                && (this.trophies == null ? that.trophies() == null : this.trophies.equals(that.trophies()));
        }
        return false;
    }

    /**
     * Each null field adds 0, and the running value is multiplied by 1000003 before every XOR; a
     * tab set with every field null therefore hashes to 1 multiplied by 1000003 nine times, with
     * int overflow, the same for every such set.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (selectedTab == null) ? 0 : this.selectedTab.hashCode();
        h$ *= 1000003;
        h$ ^= (teamInfo == null) ? 0 : this.teamInfo.hashCode();
        h$ *= 1000003;
        h$ ^= (overview == null) ? 0 : this.overview.hashCode();
        h$ *= 1000003;
        h$ ^= (ranking == null) ? 0 : this.ranking.hashCode();
        h$ *= 1000003;
        h$ ^= (schedule == null) ? 0 : this.schedule.hashCode();
        h$ *= 1000003;
        h$ ^= (players == null) ? 0 : this.players.hashCode();
        h$ *= 1000003;
        h$ ^= (news == null) ? 0 : this.news.hashCode();
        h$ *= 1000003;
        h$ ^= (smTransferTeamTabContent == null) ? 0 : this.smTransferTeamTabContent.hashCode();
        h$ *= 1000003;
        h$ ^= (trophies == null) ? 0 : this.trophies.hashCode();
        return h$;
    }

    /**
     * The returned builder holds this object's current values, so calling build on it right away
     * gives a tab set equal to this one.
     */
    @Override
    public TeamDetailsTabBuilder toBuilder() {
        return new TeamDetailsTabValueBuilder(this);
    }

    /**
     * A new builder starts with every field null, and any field left unset stays null in the built
     * tab set.
     */
    static final class TeamDetailsTabValueBuilder extends TeamDetailsTabBuilder {
        private TeamDetailTab selectedTab;
        private ContentItem<TeamInfo> teamInfo;
        private ContentItem<TeamOverview> overview;
        private ContentItem<TeamDetailContainer<RankingListTabContent>> ranking;
        private ContentItem<TeamMatches> schedule;
        private ContentItem<List<TeamDetailPlayer>> players;
        private ContentItem<LeagueDetail> news;
        private ContentItem<TransferSummary> smTransferTeamTabContent;
        private ContentItem<List<SmTeamTrophy>> trophies;

        TeamDetailsTabValueBuilder() {
        }

        /**
         * Copies all nine values, nulls included, from the source's accessors.
         */
        private TeamDetailsTabValueBuilder(TeamDetailsTab source) {
            this.selectedTab = source.selectedTab();
            this.teamInfo = source.teamInfo();
            this.overview = source.overview();
            this.ranking = source.ranking();
            this.schedule = source.schedule();
            this.players = source.players();
            this.news = source.news();
            this.smTransferTeamTabContent = source.smTransferTeamTabContent();
            this.trophies = source.trophies();
        }

        /**
         * Setters accept null, which clears a tab that was copied in by toBuilder.
         */
        @Override
        public TeamDetailsTabBuilder selectedTab(TeamDetailTab selectedTab) {
            this.selectedTab = selectedTab;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder teamInfo(ContentItem<TeamInfo> teamInfo) {
            this.teamInfo = teamInfo;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder overview(ContentItem<TeamOverview> overview) {
            this.overview = overview;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder ranking(ContentItem<TeamDetailContainer<RankingListTabContent>> ranking) {
            this.ranking = ranking;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder schedule(ContentItem<TeamMatches> schedule) {
            this.schedule = schedule;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder players(ContentItem<List<TeamDetailPlayer>> players) {
            this.players = players;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder news(ContentItem<LeagueDetail> news) {
            this.news = news;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder smTransferTeamTabContent(ContentItem<TransferSummary> smTransferTeamTabContent) {
            this.smTransferTeamTabContent = smTransferTeamTabContent;
            return this;
        }

        @Override
        public TeamDetailsTabBuilder trophies(ContentItem<List<SmTeamTrophy>> trophies) {
            this.trophies = trophies;
            return this;
        }

        /**
         * Never throws for missing values: it passes all nine fields in declaration order to
         * TeamDetailTabsImpl, so a builder with nothing set yields a tab set whose fields are all
         * null.
         */
        @Override
        public TeamDetailsTab build() {
            return new TeamDetailTabsImpl(
                this.selectedTab,
                this.teamInfo,
                this.overview,
                this.ranking,
                this.schedule,
                this.players,
                this.news,
                this.smTransferTeamTabContent,
                this.trophies);
        }
    }

}
