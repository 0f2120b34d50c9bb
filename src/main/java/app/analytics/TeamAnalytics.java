package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.TeamNavigator;
import app.teamtabanalytics.TeamMatchesTabImpl;
import app.teamtabanalytics.TeamNewsTabImpl;
import app.teamtabanalytics.TeamOverviewTabImpl;
import app.teamtabanalytics.TeamSquadTabImpl;
import app.teamtabanalytics.TeamStandingTabImpl;
import app.teamtabanalytics.TeamTransferTabImpl;
import app.teamtabanalytics.CalleRixTabImpl;
import app.teamtabs.TeamMatchesTab;
import app.teamtabs.TeamNewsTab;
import app.teamtabs.TeamOverviewTab;
import app.teamtabs.TeamSquadTab;
import app.teamtabs.TeamStandingTab;
import app.teamtabs.TeamTransferTab;
import app.teamtabs.CalleRixTab;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

/**
 * Each tab accessor builds a new instance on every call and caches nothing, so callers get no
 * shared state between calls.
 */
public final class TeamAnalytics implements TeamNavigator {
    @Override
    public TeamOverviewTab teamOverViewTab() {
        return new TeamOverviewTabImpl();
    }

    @Override
    public TeamSquadTab teamSquadTab() {
        return new TeamSquadTabImpl();
    }

    @Override
    public TeamMatchesTab teamMatchesTab() {
        return new TeamMatchesTabImpl();
    }

    @Override
    public TeamStandingTab teamStandingTab() {
        return new TeamStandingTabImpl();
    }

    @Override
    public TeamNewsTab teamNewsTab() {
        return new TeamNewsTabImpl();
    }

    @Override
    public TeamTransferTab teamTransferTab() {
        return new TeamTransferTabImpl();
    }

    @Override
    public CalleRixTab calleRixTab() {
        return new CalleRixTabImpl();
    }

    /**
     * Logs "view_item", not "select_content", with category "team", the same shape as the player
     * screen views.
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
