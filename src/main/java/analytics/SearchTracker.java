/*
 * Implements the search tracker that AnalyticsProvider wires to RouteBundleFactory. The
 * constructor rejects a null factory and stores it for the object's lifetime. None of the search
 * callbacks in this class builds a bundle or sends an event, whether the search came from general,
 * league, news, calendar, favorites or quick-setup screens.
 */
package analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.analytics5.AnalyticsBundle;


public final class SearchTracker implements app.analytics5.SearchTracker {
    /**
     * Takes two strings and returns a new bundle; with RouteBundleFactory they land under "origin"
     * and "destination".
     */
    private final Function2<String, String, AnalyticsBundle> bundleProvider;

    public SearchTracker(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.bundleProvider = (Function2)bundleProvider;
    }

    @Override
    public void searchGenericInGeneral(String entityId) {

    }

    @Override
    public void searchGenericInLeague(String entityId) {

    }

    @Override
    public void searchGenericInNews(String entityId) {

    }

    @Override
    public void searchGenericInCalendar(String entityId) {

    }

    @Override
    public void searchInFavoritePageLeagueTab(String entityId) {

    }

    @Override
    public void searchInFavoritePagePlayerTab(String entityId) {

    }

    @Override
    public void searchInFavoritePageTeamTab(String entityId) {

    }

    @Override
    public void searchInFavoritePageMatchTab(String entityId) {

    }

    @Override
    public void searchInLeaguePage(String entityId) {

    }

    @Override
    public void searchInQuickSetupPageTeam(String entityId) {

    }

    @Override
    public void searchInQuickSetupPagePlayer(String entityId) {

    }
}
