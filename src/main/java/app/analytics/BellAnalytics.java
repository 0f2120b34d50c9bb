/*
 * Logs "bell" events to Firebase Analytics carrying a map of topics for a team, player, match or
 * league, reached either from that entity's page or from favorites. Every method follows the same
 * path: it checks that topics is non-null, asks the injected provider for a base bundle from an
 * entity code and a place code, adds the topics formatted by BellKeyFormatter under "data", then
 * logs it. The entity code is 1 for team, 2 for player, 3 for match and 4 for league; the place
 * code is "1" for the page and "2" for favorites.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.BellKeyFormatter;
import app.analytics5.BellTracker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import java.util.Map;

public final class BellAnalytics implements BellTracker {
    /**
     * The unchecked cast drops the wildcards; every call here passes an Integer and a String,
     * which the original bounds accept.
     */
    private final Function2<Integer, String, AnalyticsBundle> provider;

    public BellAnalytics(Function2<? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Fails at once with an exception naming bundleProvider if it is null, rather than on the
        // first event.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = (Function2) ((Function2<?, ?, ?>) bundleProvider);
    }

    @Override
    public void teamPage(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        // Example with TypeBundleFactory, as AnalyticsHub supplies it: teamPage gives type=1 and
        // location="1", while playerFavorite below gives type=2 and location="2".
        AnalyticsBundle bundle = this.provider.invoke(1, "1");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        // A Firebase instance is fetched on each call, using the context returned by App.get().
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void teamFavorite(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        AnalyticsBundle bundle = this.provider.invoke(1, "2");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void playerPage(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        AnalyticsBundle bundle = this.provider.invoke(2, "1");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void playerFavorite(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        AnalyticsBundle bundle = this.provider.invoke(2, "2");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void matchPage(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        AnalyticsBundle bundle = this.provider.invoke(3, "1");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void matchFavorite(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        AnalyticsBundle bundle = this.provider.invoke(3, "2");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void leaguePage(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        AnalyticsBundle bundle = this.provider.invoke(4, "1");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }

    @Override
    public void leagueFavorite(Map<String, String> topics) {
        Intrinsics.checkParameterIsNotNull(topics, "topics");
        // League favorites use entity 4 and place "2", the last pair in the grid.
        AnalyticsBundle bundle = this.provider.invoke(4, "2");
        bundle.putString("data", BellKeyFormatter.INSTANCE.bellArrangement(topics));
        FirebaseAnalytics.getInstance(App.get()).logEvent("bell", bundle.getBundle());
    }
}
