/*
 * Binds one season row: the season label, the winning team's name and crest, and the runner-up's
 * name. Tapping a team opens its detail page when it has a target and logs a winner or runner-up
 * click event. The click listener is an inner class so it can compare its rank tag with the
 * holder's winnerKey and runnerKey.
 */
package league.history;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.league2.SeasonSummary;
import app.model3.NamedItem;
import app.target.PageElement;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class TeamHistoryViewHolder extends RecyclerView.ViewHolder {

    private RtlTextView seasonView;
    private RtlTextView winsView;
    private RtlTextView runnerUpsView;
    private SMImageView teamImageView;
    private final String winnerKey = "winner";
    private final String runnerKey = "runner";

    public TeamHistoryViewHolder(View itemView) {
        super(itemView);
        seasonView = itemView.findViewById(R.id.tv_season);
        winsView = itemView.findViewById(R.id.tv_teamWins);
        runnerUpsView = itemView.findViewById(R.id.tv_teamRunnerUps);
        teamImageView = itemView.findViewById(R.id.iv_team);
    }


    /**
     * A null item leaves the row showing whatever the recycled holder last displayed.
     */
    public void bind(SeasonSummary item) {
        if (item == null)
            return;
        // Each field is set in both branches because holders are reused; skipping the else would
        // keep a previous season's text, image or listener.
        if (item.season() != null)
            seasonView.setText(item.season());
        else
            seasonView.setText("");

        if (item.wins() != null) {
            String name = displayName(item.wins().team().name());
            String image = item.wins().team().imageUrl();
            // Only the winner gets a crest; the runner-up row shows text alone.
            AppUtils.setImageBinder(image, itemView, teamImageView, AppServices.Placeholders.getTeam());
            winsView.setText(name);
            // The crest and the name get listeners with the same data, so a tap on either does the
            // same thing.
            teamImageView.setOnClickListener(new TeamClickListener(name, image, item.wins().team().id(), winnerKey, item.wins().team().target()));
            winsView.setOnClickListener(new TeamClickListener(name, image, item.wins().team().id(), winnerKey, item.wins().team().target()));
        } else {
            winsView.setText("");
            teamImageView.setOnClickListener(null);
            winsView.setOnClickListener(null);
            // With no winner, the crest shows the team placeholder URL and the row does not
            // respond to taps.
            AppUtils.setImageBinder(AppServices.Placeholders.getTeamUrl(), itemView, teamImageView, AppServices.Placeholders.getTeam(), 0);
        }

        if (item.runnerUps() != null) {
            String name = displayName(item.runnerUps().team().name());
            String image = item.runnerUps().team().imageUrl();
            runnerUpsView.setText(name);
            runnerUpsView.setOnClickListener(new TeamClickListener(name, image, item.runnerUps().team().id(), runnerKey, item.runnerUps().team().target()));
        } else {
            runnerUpsView.setText("");
            runnerUpsView.setOnClickListener(null);
        }
    }

    /**
     * Prefers the short name, then the full name; null and empty both count as missing, so a team
     * with neither shows an empty string.
     */
    private String displayName(NamedItem team) {
        if (team.shortName() != null && !"".equals(team.shortName()))
            return team.shortName();
        else if (team.fullName() != null && !"".equals(team.fullName()))
            return team.fullName();
        return "";
    }

    class TeamClickListener implements View.OnClickListener {

        private String teamName;
        private String imageUrl;
        private String teamId;
        private String rankTag;
        private PageElement target;

        public TeamClickListener(String teamName, String imageUrl, String teamId, String rankTag, PageElement target) {
            this.teamName = teamName;
            this.imageUrl = imageUrl;
            this.teamId = teamId;
            this.rankTag = rankTag;
            this.target = target;
        }
        @Override
        public void onClick(View v) {
            // Without a target only the analytics event fires, with no navigation.
            if (target != null)
                AppNavigation.TeamDetailNavigation.teamDetailNavigator(target, imageUrl, teamName);
            // The rank tag picks the analytics event, and a tag matching neither key logs nothing.
            if (winnerKey.equals(rankTag))
                App.environment().analytics().league().leagueHistoryTab().winnerTeamClick(teamId);
            if (runnerKey.equals(rankTag))
                App.environment().analytics().league().leagueHistoryTab().runnerUpTeamClick(teamId);
        }
    }
}
