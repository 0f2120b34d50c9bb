/*
 * Defines the contract for the set of tabs on a team detail page: one optional content item per
 * tab plus the tab that is currently selected. Each content accessor is tied to a JSON key, and a
 * Gson TypeAdapter is supplied through adapter so the abstract type can be read and written. The
 * nested abstract builder mirrors every accessor, so new tab sets are made either from scratch or
 * by changing a copy taken with toBuilder. The type is also Parcelable, so it can be passed
 * between Android components.
 */
package app.teamdetail;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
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

public abstract class TeamDetailsTab implements Parcelable {

    /**
     * Gson cannot create an abstract class by itself, so this factory hands it the
     * TeamDetailContent adapter to use for this type.
     */
    public static TypeAdapter<TeamDetailsTab> adapter(Gson gson) {
        return new TeamDetailContent.TeamDetailContentAdapter(gson);
    }

    /**
     * No SerializedName is attached, so this value does not come from a JSON key of its own.
     */
    public abstract TeamDetailTab selectedTab();

    /**
     * The JSON key "overview" feeds teamInfo, while the next accessor, overview, reads the key
     * "info"; the names cross over, so match keys to accessors by the annotation, not by name.
     */
    @SerializedName("overview")
    public abstract ContentItem<TeamInfo> teamInfo();

    @SerializedName("info")
    public abstract ContentItem<TeamOverview> overview();

    @SerializedName("ranking")
    public abstract ContentItem<TeamDetailContainer<RankingListTabContent>> ranking();

    @SerializedName("schedule")
    public abstract ContentItem<TeamMatches> schedule();

    @SerializedName("players")
    public abstract ContentItem<List<TeamDetailPlayer>> players();

    @SerializedName("news")
    public abstract ContentItem<LeagueDetail> news();

    @SerializedName("transfer")
    public abstract ContentItem<TransferSummary> smTransferTeamTabContent();

    @SerializedName("trophies")
    public abstract ContentItem<List<SmTeamTrophy>> trophies();

    public abstract TeamDetailsTab.TeamDetailsTabBuilder toBuilder();

    public abstract static class TeamDetailsTabBuilder {
        public abstract TeamDetailsTabBuilder selectedTab(TeamDetailTab selectedTab);
        public abstract TeamDetailsTabBuilder teamInfo(ContentItem<TeamInfo> teamInfo);
        public abstract TeamDetailsTabBuilder overview(ContentItem<TeamOverview> overview);
        public abstract TeamDetailsTabBuilder ranking(ContentItem<TeamDetailContainer<RankingListTabContent>> ranking);
        public abstract TeamDetailsTabBuilder schedule(ContentItem<TeamMatches> schedule);
        public abstract TeamDetailsTabBuilder players(ContentItem<List<TeamDetailPlayer>> players);
        public abstract TeamDetailsTabBuilder news(ContentItem<LeagueDetail> news);
        public abstract TeamDetailsTabBuilder smTransferTeamTabContent(ContentItem<TransferSummary> smTransferTeamTabContent);
        public abstract TeamDetailsTabBuilder trophies(ContentItem<List<SmTeamTrophy>> trophies);
        public abstract TeamDetailsTab build();
    }
}
