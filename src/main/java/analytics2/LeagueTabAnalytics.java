/*
 * Logs a league chosen in the home league tab as a Firebase select_content event. An injected
 * two-string provider supplies the base parameters, and the topic type and location are added to
 * them.
 */
package analytics2;

import app.analytics5.AnalyticsBundle;

import app.listeners2.LeaguesTabListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueTabAnalytics implements LeaguesTabListener {
    private final Function2<String, String, AnalyticsBundle> bundleProvider;

    public LeagueTabAnalytics(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.bundleProvider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void leagueSelectedInLeaguesTab(String integerId, Integer topicType) {
        // The league id string is passed unchanged as the provider's second argument. topicType is
        // stored through putInt as a number, not as text.
        AnalyticsBundle params = bundleProvider.invoke("league", integerId);
        params.putInt("type", topicType);
        params.putString("location", "home_league_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }
}
