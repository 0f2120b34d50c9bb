/*
 * Logs Firebase "search" events for search boxes across the app. A function supplied at
 * construction builds the starting AnalyticsBundle from a page name and a tab or section name.
 * Each method calls that function with its own fixed pair, adds the user's text under
 * "search_term", and logs the result. The keys those two names are stored under are decided by
 * that function, not here.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.SearchTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SearchAnalytics implements SearchTracker {
    /**
     * Set once in the constructor and shared by all search methods; the class holds no other
     * state.
     */
    private final Function2<String, String, AnalyticsBundle> bundleProvider;

    /**
     * The wildcard parameter lets callers pass a function declared on a supertype of String. The
     * unchecked cast stores it under the narrower type used by invoke, and the null check throws
     * before assignment.
     */
    public SearchAnalytics(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.bundleProvider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void searchInFavoritePageTeamTab(String key) {
        // The page goes in the first argument and the tab in the second, so the favorite page's
        // team tab gives ("favorite", "team").
        AnalyticsBundle bundle = this.bundleProvider.invoke("favorite", "team");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchInFavoritePagePlayerTab(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("favorite", "player");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchInFavoritePageMatchTab(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("favorite", "match");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchInFavoritePageLeagueTab(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("favorite", "league");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchGenericInGeneral(String key) {
        // The general generic search passes null as the second name, so the provider must accept a
        // missing section; searchInLeaguePage passes the literal "n/a" instead.
        AnalyticsBundle bundle = this.bundleProvider.invoke("generic", null);
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchGenericInCalendar(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("generic", "calendar");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchGenericInNews(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("generic", "news");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchGenericInLeague(String key) {
        // The second name is "leagues", plural, unlike the favorite page's "league".
        AnalyticsBundle bundle = this.bundleProvider.invoke("generic", "leagues");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchInLeaguePage(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("leagues", "n/a");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchInQuickSetupPageTeam(String key) {
        // Quick-setup searches reuse the tab names "team" and "player" with page "quick_setup", so
        // only the page name separates them from favorite-page searches.
        AnalyticsBundle bundle = this.bundleProvider.invoke("quick_setup", "team");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }

    @Override
    public void searchInQuickSetupPagePlayer(String key) {
        AnalyticsBundle bundle = this.bundleProvider.invoke("quick_setup", "player");
        bundle.putString("search_term", key);
        FirebaseAnalytics.getInstance(App.get()).logEvent("search", bundle.getBundle());
    }
}
