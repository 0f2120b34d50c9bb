/*
 * Passes teams-tab analytics events, tab selection, team picks and sort changes, to every
 * registered TeamTabCallbacks in registration order.
 */
package analytics4;

import app.callbacks.TeamTabCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TeamsTabAnalyticsDispatcher implements TeamTabCallbacks {
    /**
     * Ordered, duplicate-allowing list with no removal; when empty, events are dropped without
     * error.
     */
    private final ArrayList<TeamTabCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(TeamTabCallbacks leagueTeamsTabAnalytics) {
        // Throws on null before the list changes.
        Intrinsics.checkParameterIsNotNull(leagueTeamsTabAnalytics, "leagueTeamsTabAnalytics");
        this.listeners.add(leagueTeamsTabAnalytics);
    }

    @Override
    public void teamTabSelected(String aboutLeagueName, String aboutLeagueId) {
        for (TeamTabCallbacks listener : this.listeners) {
            listener.teamTabSelected(aboutLeagueName,aboutLeagueId);
        }
    }

    @Override
    public void teamSelectedInTeamTab(String title) {
        for (TeamTabCallbacks listener : this.listeners) {
            listener.teamSelectedInTeamTab(title);
        }
    }

    @Override
    public void teamSortInTeamTab(String title) {
        // The sort title is forwarded unchecked; null passes through to each listener.
        for (TeamTabCallbacks listener : this.listeners) {
            listener.teamSortInTeamTab(title);
        }
    }
}
