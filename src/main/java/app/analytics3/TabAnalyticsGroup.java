/*
 * Combines several HomeNavigator implementations into one by keeping a dispatcher per home tab.
 * Registering a navigator asks it once for each of its five tab listeners and hands each to the
 * matching dispatcher. The accessors then return those dispatchers, so callers talk to one
 * listener per tab that stands for all registered navigators.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics5.HomeNavigator;
import app.analytics4.FavoritePageAnalyticsDispatcher;
import app.analytics4.HomeDivisionAnalyticsDispatcher;
import app.analytics4.HomeLeagueTabAnalyticsDispatcher;
import app.analytics4.HomeMatchTabAnalyticsDispatcher;
import app.analytics4.HomeNewsTabAnalyticsDispatcher;
import app.listeners2.CalendarTabListener;
import app.listeners2.FavoriteTabListener;
import app.listeners2.HomeNewsListener;
import app.listeners2.HomePageTabListener;
import app.listeners2.LeaguesTabListener;

import kotlin.jvm.internal.Intrinsics;

public final class TabAnalyticsGroup implements HomeNavigator {

    /**
     * Created once with the group and never replaced, so every accessor call returns the same
     * object.
     */
    private final HomeDivisionAnalyticsDispatcher homeDivisionAnalytics = new HomeDivisionAnalyticsDispatcher();
    private final FavoritePageAnalyticsDispatcher favoriteTabAnalytics = new FavoritePageAnalyticsDispatcher();
    private final HomeLeagueTabAnalyticsDispatcher leagueTabAnalytics = new HomeLeagueTabAnalyticsDispatcher();
    private final HomeMatchTabAnalyticsDispatcher matchTabAnalytics = new HomeMatchTabAnalyticsDispatcher();
    private final HomeNewsTabAnalyticsDispatcher newsTabAnalytics = new HomeNewsTabAnalyticsDispatcher();

    public final void addImplementation(@NonNull HomeNavigator implementation) {
        Intrinsics.checkParameterIsNotNull(implementation, "implementation");
        // Each listener is fetched from the navigator only here, at registration. If the navigator
        // later returns different listeners, the group keeps the ones taken now.
        homeDivisionAnalytics.addImplementation(implementation.homeDivision());
        favoriteTabAnalytics.addImplementation(implementation.favoriteTab());
        leagueTabAnalytics.addImplementation(implementation.leagueTab());
        matchTabAnalytics.addImplementation(implementation.matchTab());
        newsTabAnalytics.addImplementation(implementation.newsTab());
    }

    @Override
    public HomePageTabListener homeDivision() {
        return homeDivisionAnalytics;
    }

    @Override
    public FavoriteTabListener favoriteTab() {
        return favoriteTabAnalytics;
    }

    @Override
    public LeaguesTabListener leagueTab() {
        return leagueTabAnalytics;
    }

    @Override
    public CalendarTabListener matchTab() {
        return matchTabAnalytics;
    }

    @Override
    public HomeNewsListener newsTab() {
        return newsTabAnalytics;
    }
}
