/*
 * Serves the team screen. Each tab method returns a new listener object for that tab from
 * app.teamtablisteners, and teamSelected logs a "view_item" Firebase event with category "team"
 * and the team's id and name. Tab objects are created fresh on every call, so a caller that needs
 * a single instance must keep the returned object.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.TeamNavigator;
import app.teamtablisteners.MatchesListener;
import app.teamtablisteners.TeamNewsListener;
import app.teamtablisteners.OverviewListener;
import app.teamtablisteners.SquadListener;
import app.teamtablisteners.StandingsListener;
import app.teamtablisteners.TransferListener;
import app.teamtablisteners.TrophiesListener;
import app.teamtabs.TeamMatchesTab;
import app.teamtabs.TeamNewsTab;
import app.teamtabs.TeamOverviewTab;
import app.teamtabs.TeamSquadTab;
import app.teamtabs.TeamStandingTab;
import app.teamtabs.TeamTransferTab;
import app.teamtabs.TeamTrophiesTab;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class TeamAnalytics implements TeamNavigator {
    @Override
    public TeamOverviewTab teamOverViewTab() {
        // No instance is cached, so two calls return two distinct OverviewListener objects; the
        // other tab methods behave the same way.
        return new OverviewListener();
    }

    @Override
    public TeamSquadTab teamSquadTab() {
        return new SquadListener();
    }

    @Override
    public TeamMatchesTab teamMatchesTab() {
        return new MatchesListener();
    }

    @Override
    public TeamStandingTab teamStandingTab() {
        return new StandingsListener();
    }

    @Override
    public TeamNewsTab teamNewsTab() {
        return new TeamNewsListener();
    }

    @Override
    public TeamTransferTab teamTransferTab() {
        return new TransferListener();
    }

    @Override
    public TeamTrophiesTab teamTrophiesTab() {
        return new TrophiesListener();
    }

    /**
     * Mirrors PlayerAnalytics.playerView: same event name and key set, with category "team" in
     * place of "player".
     */
    @Override
    public void teamSelected(String teamId, String teamName) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "team");
        bundle.putString("item_id", teamId);
        bundle.putString("item_name", teamName);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }
}
