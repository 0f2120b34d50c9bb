/*
 * Forwards league selections in the leagues tab to every LeaguesTabListener registered via
 * addImplementation, in registration order.
 */
package app.analytics4;

import java.util.ArrayList;
import app.listeners2.LeaguesTabListener;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLeagueTabAnalyticsDispatcher implements LeaguesTabListener {
    private final ArrayList<LeaguesTabListener> listeners = new ArrayList<>();

    public final void addImplementation(LeaguesTabListener homePageLeagueTabAnalytics) {
        Intrinsics.checkParameterIsNotNull(homePageLeagueTabAnalytics, "homePageLeagueTabAnalytics");
        this.listeners.add(homePageLeagueTabAnalytics);
    }

    /**
     * Both the String and the Integer yellowCard pass through unchecked, so either may reach
     * listeners as null.
     */
    @Override
    public void leagueSelectedInLeaguesTab(String str, Integer yellowCard) {
        for (LeaguesTabListener listener : this.listeners) {
            listener.leagueSelectedInLeaguesTab(str, yellowCard);
        }
    }
}
