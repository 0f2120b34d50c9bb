/*
 * Dispatches standings-tab analytics events, tab selection, sub-tab changes and taps on team or
 * match rows, to each registered StandingsTabCallbacks in the order they were added.
 */
package analytics4;

import app.callbacks.StandingsTabCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StandingsTabAnalyticsDispatcher implements StandingsTabCallbacks {
    /**
     * Listeners are never removed, and an object added twice is notified twice per event.
     */
    private final ArrayList<StandingsTabCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(StandingsTabCallbacks leagueStandingMatchTabAnalytics) {
        // Rejects a null listener up front so no loop ever calls through null.
        Intrinsics.checkParameterIsNotNull(leagueStandingMatchTabAnalytics, "leagueStandingMatchTabAnalytics");
        this.listeners.add(leagueStandingMatchTabAnalytics);
    }

    @Override
    public void standingTabSelected(String aboutLeagueName, String aboutLeagueId) {
        for (StandingsTabCallbacks listener : this.listeners) {
            listener.standingTabSelected(aboutLeagueName,aboutLeagueId);
        }
    }

    @Override
    public void tabSelectedInStandingsTab(String title) {
        for (StandingsTabCallbacks listener : this.listeners) {
            listener.tabSelectedInStandingsTab(title);
        }
    }

    @Override
    public void teamItemSelectedInStanding(String title) {
        // A listener that throws ends the loop, so later listeners miss that tap.
        for (StandingsTabCallbacks listener : this.listeners) {
            listener.teamItemSelectedInStanding(title);
        }
    }

    @Override
    public void matchItemSelectedInStanding(String title) {
        for (StandingsTabCallbacks listener : this.listeners) {
            listener.matchItemSelectedInStanding(title);
        }
    }
}
