/*
 * Forwards league-history events, the league choice and clicks on winner or runner-up teams, to
 * every registered LeagueHistoryCallbacks in registration order.
 */
package analytics4;

import app.callbacks.LeagueHistoryCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueHistoryAnalyticsDispatcher implements LeagueHistoryCallbacks {
    /**
     * Order of insertion is the order of delivery; duplicates are kept and nothing removes an
     * entry.
     */
    private final ArrayList<LeagueHistoryCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(LeagueHistoryCallbacks leagueAboutTabAnalytics) {
        // A null listener is rejected here, before the list is touched.
        Intrinsics.checkParameterIsNotNull(leagueAboutTabAnalytics, "leagueAboutTabAnalytics");
        this.listeners.add(leagueAboutTabAnalytics);
    }

    @Override
    public void leagueHistorySelected(String leagueId, String leagueName) {
        // These Kotlin checks throw on a null argument before any listener is called, so a null id
        // or name never reaches a sink.
        Intrinsics.checkParameterIsNotNull(leagueId, "leagueId");
        Intrinsics.checkParameterIsNotNull(leagueName, "leagueName");
        for (LeagueHistoryCallbacks listener : this.listeners) {
            listener.leagueHistorySelected(leagueId, leagueName);
        }
    }

    @Override
    public void runnerUpTeamClick(String teamId) {
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        for (LeagueHistoryCallbacks listener : this.listeners) {
            listener.runnerUpTeamClick(teamId);
        }
    }

    @Override
    public void winnerTeamClick(String teamId) {
        Intrinsics.checkParameterIsNotNull(teamId, "teamId");
        for (LeagueHistoryCallbacks listener : this.listeners) {
            listener.winnerTeamClick(teamId);
        }
    }
}
