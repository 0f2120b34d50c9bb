/*
 * Relays each About-tab analytics event to every AboutTabCallbacks registered through
 * addImplementation, in the order they were added, so one caller reaches several analytics sinks.
 */
package analytics4;

import app.callbacks.AboutTabCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class AboutTabAnalyticsDispatcher implements AboutTabCallbacks {
    /**
     * Kept in registration order with duplicates allowed and no removal path; an object added
     * twice receives each event twice.
     */
    private final ArrayList<AboutTabCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(AboutTabCallbacks leagueAboutTabAnalytics) {
        Intrinsics.checkParameterIsNotNull(leagueAboutTabAnalytics, "leagueAboutTabAnalytics");
        this.listeners.add(leagueAboutTabAnalytics);
    }

    @Override
    public void aboutTabSelected(String aboutLeagueName, String aboutLeagueId) {
        // With no listeners the event is simply dropped; a listener that throws stops delivery to
        // the ones after it.
        for (AboutTabCallbacks listener : this.listeners) {
            listener.aboutTabSelected(aboutLeagueName, aboutLeagueId);
        }
    }

    @Override
    public void teamSelectedInAboutTab(String teamName) {
        for (AboutTabCallbacks listener : this.listeners) {
            listener.teamSelectedInAboutTab(teamName);
        }
    }

    @Override
    public void playerSelectedInAboutTab(String playerName) {
        for (AboutTabCallbacks listener : this.listeners) {
            listener.playerSelectedInAboutTab(playerName);
        }
    }
}
