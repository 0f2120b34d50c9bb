/*
 * Broadcasts Matches-tab analytics events to each registered MatchTabCallbacks, in the order they
 * were added through addImplementation.
 */
package analytics4;

import app.callbacks.MatchTabCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MatchesTabAnalyticsDispatcher implements MatchTabCallbacks {
    /**
     * Holds listeners in insertion order; adding the same one twice makes it receive every event
     * twice.
     */
    private final ArrayList<MatchTabCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(MatchTabCallbacks leagueMatchesTabAnalytics) {
        // A null listener throws here rather than inside a forwarding loop.
        Intrinsics.checkParameterIsNotNull(leagueMatchesTabAnalytics, "leagueMatchesTabAnalytics");
        this.listeners.add(leagueMatchesTabAnalytics);
    }

    @Override
    public void matchTabSelected(String aboutLeagueName, String aboutLeagueId) {
        for (MatchTabCallbacks listener : this.listeners) {
            listener.matchTabSelected(aboutLeagueName,aboutLeagueId);
        }
    }

    @Override
    public void tabSelectedInMatchTab(Integer title) {
        // The Integer is passed through as is, so a null value reaches every listener unchecked.
        for (MatchTabCallbacks listener : this.listeners) {
            listener.tabSelectedInMatchTab(title);
        }
    }

    @Override
    public void matchItemSelectedInMatches(String title) {
        for (MatchTabCallbacks listener : this.listeners) {
            listener.matchItemSelectedInMatches(title);
        }
    }
}
