/*
 * Parcelable set of team detail tabs: the selected tab plus eight ContentItem slots for info,
 * overview, standings, schedule, players, news, transfers and trophies. writeToParcel writes them
 * in the same order as the constructor arguments that createFromParcel reads them into. A slot
 * added or moved must change both sides the same way.
 */
package app.teamdetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.team2.TeamDetailTab;
import app.leaguenews.LeagueDetail;
import app.match.diff.TeamMatches;
import app.player.diff.TeamDetailPlayer;
import ranking.RankingListTabContent;
import app.teamtrophies.SmTeamTrophy;
import app.match3.TeamOverview;
import team.info.TeamInfo;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

import java.util.List;

final class TeamDetailTabsImpl extends TeamDetailContent
{
    public static final Parcelable.Creator<TeamDetailTabsImpl> CREATOR = new Parcelable.Creator<TeamDetailTabsImpl>() {
        @Override
        public TeamDetailTabsImpl createFromParcel(Parcel in) {
            return new TeamDetailTabsImpl(
                    in.readInt() == 0 ? Enum.valueOf(TeamDetailTab.class, in.readString()) : null,
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()),
                    in.readParcelable(TeamDetailsTab.class.getClassLoader()));
        } @Override public TeamDetailTabsImpl[] newArray(int size) {return new TeamDetailTabsImpl[size];}
    };

    TeamDetailTabsImpl(TeamDetailTab selectedTab, ContentItem<TeamInfo> teamInfo,
                              ContentItem<TeamOverview> teamOverview,
                              ContentItem<TeamDetailContainer<RankingListTabContent>> standings,
                              ContentItem<TeamMatches> schedule,
                              ContentItem<List<TeamDetailPlayer>> players,
                              ContentItem<LeagueDetail> news,
                              ContentItem<TransferSummary> transfer, ContentItem<List<SmTeamTrophy>> trophies) {
        super(selectedTab, teamInfo, teamOverview, standings, schedule, players, news, transfer, trophies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.selectedTab() == null)
        {
            dest.writeInt(1);
        } else
        {
            dest.writeInt(0);
            dest.writeString(this.selectedTab().name());
        }
        // The order after the tab matches the constructor: info, overview, standings, schedule,
        // players, news, transfers, trophies.
        dest.writeParcelable(teamInfo(), flags);
        dest.writeParcelable(overview(), flags);
        dest.writeParcelable(ranking(), flags);
        dest.writeParcelable(schedule(), flags);
        dest.writeParcelable(players(), flags);
        dest.writeParcelable(news(), flags);
        dest.writeParcelable(smTransferTeamTabContent(), flags);
        dest.writeParcelable(trophies(), flags);
    }
}
