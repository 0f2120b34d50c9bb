/*
 * Fills an about row with two team cards taken from a TeamResult. The top team goes on the home
 * side and the team with the most wins on the away side, each with logo, name and summary. Tapping
 * either logo goes through a TeamClickListener, which logs an analytics event and opens that
 * team's detail screen.
 */
package app.feed.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.feed.item.AboutItem;
import app.feed.item.FeedItem;
import app.league2.TeamResult;
import app.leaguedetail.LeagueDetailViewHolder;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;

import sports.model.Team;

public class MatchAboutViewHolder extends LeagueDetailViewHolder {
    private ImageView homeLogoView;
    private TextView homeSubtitleView;
    private TextView homeTitleView;
    private ImageView awayLogoView;
    private TextView awaySubtitleView;
    private TextView awayTitleView;


    public MatchAboutViewHolder(View itemView) {
        super(itemView);

        homeLogoView = itemView.findViewById(R.id.iv_home);
        homeTitleView = itemView.findViewById(R.id.tv_home_title);
        homeSubtitleView = itemView.findViewById(R.id.tv_home_subtitle);
        awayLogoView = itemView.findViewById(R.id.iv_away);
        awayTitleView = itemView.findViewById(R.id.tv_away_title);
        awaySubtitleView = itemView.findViewById(R.id.tv_away_subtitle);
    }

    @Override
    public void bind(FeedItem item) {

        if (item == null)
            return;

        // Any FeedItem that is not an AboutItem throws ClassCastException here, and a null
        // TeamResult leaves the row unchanged.
        final TeamResult data = ((AboutItem) item).getAboutInfo();

        if (data == null)
            return;

        // A missing top team stops binding before any view is set.
        final TeamResult.TeamSummary topTeamData = data.topTeam();
        if (topTeamData == null)
            return;

        final Team topTeam = topTeamData.team();
        AppUtils.setImageBinder(topTeam.logo(), itemView, homeLogoView, AppServices.Placeholders.getTeam(), 0);
        homeTitleView.setText(topTeam.name());
        homeSubtitleView.setText(topTeamData.summary());

        // If the most-winning team is missing, the home side is already filled, but the away side
        // keeps its old content and neither logo gets a new click listener.
        final TeamResult.TeamSummary mostWinTeamData = data.mostWinTeam();
        if (mostWinTeamData == null)
            return;

        final Team mostWinTeam = mostWinTeamData.team();
        AppUtils.setImageBinder(mostWinTeam.logo(), itemView, awayLogoView, AppServices.Placeholders.getTeam(), 0);
        awayTitleView.setText(mostWinTeam.name());
        awaySubtitleView.setText(mostWinTeamData.summary());
        homeLogoView.setOnClickListener(new TeamClickListener(topTeam));

        awayLogoView.setOnClickListener(new TeamClickListener(mostWinTeam));
    }


    /**
     * Captures the team at bind time, and a full bind replaces the previous listener on each logo.
     */
    class TeamClickListener implements View.OnClickListener {
        private Team team;

        public TeamClickListener(Team team) {
            this.team = team;
        }

        @Override
        public void onClick(View view) {
            // A team without a navigation target ignores the tap, so no analytics event is sent
            // either.
            if (team.target() == null) {
                return;
            }
            App.environment().analytics().league().leagueAboutTab().teamSelectedInAboutTab(team.id());
            AppNavigation.Navigators.teamDetailNavigator(team);
        }
    }
}
