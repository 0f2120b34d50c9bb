/*
 * Stands in for many TeamNavigator implementations at once. Each team tab has a dispatcher, and
 * registering a navigator copies its seven tab listeners into the matching dispatchers, which the
 * tab accessors then return. Team selection is handled differently: this class logs it straight to
 * Firebase Analytics instead of passing it to the registered navigators.
 */
package app.analytics3;

import app.analytics5.TeamNavigator;
import app.analytics2.TeamMatchesTabAnalyticsDispatcher;
import app.analytics2.TeamNewsTabAnalyticsDispatcher;
import app.analytics2.TeamOverviewTabAnalyticsDispatcher;
import app.analytics2.TeamSquadTabAnalyticsDispatcher;
import app.analytics2.TeamStandingTabAnalyticsDispatcher;
import app.analytics2.TeamTransferTabAnalyticsDispatcher;
import app.analytics2.TeamTrophiesTabAnalyticsDispatcher;
import app.teamtabs.TeamMatchesTab;
import app.teamtabs.TeamNewsTab;
import app.teamtabs.TeamOverviewTab;
import app.teamtabs.TeamSquadTab;
import app.teamtabs.TeamStandingTab;
import app.teamtabs.TeamTransferTab;
import app.teamtabs.TeamTrophiesTab;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

public final class TeamAnalyticsGroup implements TeamNavigator {

    /**
     * The seven dispatchers are built with the group and never reassigned, so each accessor
     * returns the same instance on every call.
     */
    private final TeamMatchesTabAnalyticsDispatcher teamMatchesAnalytics = new TeamMatchesTabAnalyticsDispatcher();
    private final TeamNewsTabAnalyticsDispatcher teamNewsAnalytics = new TeamNewsTabAnalyticsDispatcher();
    private final TeamOverviewTabAnalyticsDispatcher teamOverViewAnalytics = new TeamOverviewTabAnalyticsDispatcher();
    private final TeamSquadTabAnalyticsDispatcher teamSquadAnalytics = new TeamSquadTabAnalyticsDispatcher();
    private final TeamStandingTabAnalyticsDispatcher teamStandingAnalytics = new TeamStandingTabAnalyticsDispatcher();
    private final TeamTransferTabAnalyticsDispatcher teamTransferAnalytics = new TeamTransferTabAnalyticsDispatcher();
    private final TeamTrophiesTabAnalyticsDispatcher teamTrophiesAnalytics = new TeamTrophiesTabAnalyticsDispatcher();

    public final void addImplementation(@NonNull TeamNavigator implementation) {
        Intrinsics.checkParameterIsNotNull(implementation, "implementation");
        // The navigator's tab getters are called only once, here; listeners it would return later
        // are not picked up.
        teamMatchesAnalytics.addImplementation(implementation.teamMatchesTab());
        teamNewsAnalytics.addImplementation(implementation.teamNewsTab());
        teamOverViewAnalytics.addImplementation(implementation.teamOverViewTab());
        teamSquadAnalytics.addImplementation(implementation.teamSquadTab());
        teamStandingAnalytics.addImplementation(implementation.teamStandingTab());
        teamTransferAnalytics.addImplementation(implementation.teamTransferTab());
        teamTrophiesAnalytics.addImplementation(implementation.teamTrophiesTab());
    }

    @Override
    public void teamSelected(String teamId, String teamName) {
        final Bundle bundle = new Bundle();
        // The category is fixed to "team", while the id and name come from the caller. A null id
        // or name is put into the bundle as null rather than rejected.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, teamId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, teamName);
        // FirebaseAnalytics.getInstance is called with the context from App.get() on each
        // selection rather than held in a field.
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    @Override
    public TeamMatchesTab teamMatchesTab() {
        return teamMatchesAnalytics;
    }

    @Override
    public TeamNewsTab teamNewsTab() {
        return teamNewsAnalytics;
    }

    @Override
    public TeamOverviewTab teamOverViewTab() {
        return teamOverViewAnalytics;
    }

    @Override
    public TeamSquadTab teamSquadTab() {
        return teamSquadAnalytics;
    }

    @Override
    public TeamStandingTab teamStandingTab() {
        return teamStandingAnalytics;
    }

    @Override
    public TeamTransferTab teamTransferTab() {
        return teamTransferAnalytics;
    }

    @Override
    public TeamTrophiesTab teamTrophiesTab() {
        return teamTrophiesAnalytics;
    }
}
