/*
 * Turns each league favorite or unfavorite action reported through the LeagueFavoriteListener
 * callbacks into one analytics event named "favorite", sent through FirebaseAnalytics. Every
 * callback follows the same three steps. First it asks the injected factory for a bundle seeded
 * with the code 4, a state flag of 1 for favorite or 0 for unfavorite, and a fixed source-screen
 * string. Then it adds the league id, plus the id of the page's own entity where the callback
 * receives one, and logs the bundle. The factory is the only state the class holds, and the
 * Firebase instance is looked up again from App.get() on every call.
 */
package app.favorite4;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import favorites.LeagueFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueFavoriteLogger implements LeagueFavoriteListener {
    // Builds the event bundle from the entity type (4 for leagues), the favorite state (1 or 0) and the source screen.
    private final Function3<Integer, Integer, String, AnalyticsBundle> bundleFactory;

    /**
     * Takes the factory with wildcard generics so callers can pass any function that accepts boxed
     * integers and a string. The null check runs before the field is set, so a missing factory
     * fails at construction rather than on the first logged event.
     */
    public LeagueFavoriteLogger(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The unchecked cast only narrows the generic type so invoke can be called with Integer
        // and String arguments; the stored object is the one passed in.
        this.bundleFactory = (Function3<Integer, Integer, String, AnalyticsBundle>) bundleProvider;
    }

    /**
     * Favorite and unfavorite callbacks come in pairs that share the same source string and extra
     * keys and differ only in the state flag, so one event name can be split by that flag.
     */
    @Override
    public void favoriteLeagueInQuickSetting(String leagueId) {
        // Example: favoriteLeagueInQuickSetting("L1") asks the factory for (4, 1,
        // "quick_settings"), adds leagueId=L1 and logs the result as "favorite".
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "quick_settings");
        bundle.putString("leagueId", leagueId);
        // Keys must be added before this call, because logEvent is what hands the bundle to
        // Firebase; anything put afterwards is not part of this event.
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInTeamPage(String leagueId, String teamId) {
        // Two-id callbacks store the league under "leagueId" and the page's entity under its own
        // key, here "teamId", so both ids travel in the same event.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "team_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInLeaguePage(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "league_page");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInPlayerPage(String leagueId, String playerId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "player_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInMatchPage(String leagueId, String matchId) {
        // Example: favoriteLeagueInMatchPage("L1", "M7") builds (4, 1, "match_page"), then sets
        // leagueId=L1 and matchId=M7 before logging.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "match_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInNewsPage(String leagueId, String newsId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "news_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInSuggestionTrending(String leagueId) {
        // The two suggestion lists, generic search suggestions, quick results and plain generic
        // search each have their own source string, so the logged data can tell these entry points
        // apart.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "favorite_suggestion_trending");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInSuggestionSearch(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "favorite_suggestion_search");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInGenericSearchSuggestionTrending(String leagueId) {
        // Source strings are logged verbatim, so editing one here separates new events from
        // earlier ones recorded under the old value.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "generic_search_suggestion_trendning");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInGenericSearch(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 1, "generic_search");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInQuickSetting(String leagueId) {
        // Unfavoriting passes 0 as the state flag but keeps the event name "favorite", so the flag
        // is the only field that distinguishes the two actions.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "quick_settings");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInTeamPage(String leagueId, String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "team_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInLeaguePage(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "league_page");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInPlayerPage(String leagueId, String playerId) {
        // Example: unFavoriteLeagueInPlayerPage("L2", "P9") builds (4, 0, "player_page"), then
        // sets leagueId=L2 and playerId=P9 before logging.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "player_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInMatchPage(String leagueId, String matchId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "match_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInNewsPage(String leagueId, String newsId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "news_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInSuggestionTrending(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "favorite_suggestion_trending");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInSuggestionSearch(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "favorite_suggestion_search");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInGenericSearchSuggestionTrending(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "generic_search_suggestion_trendning");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInGenericSearch(String leagueId) {
        // Like every other callback, this one builds and logs its event directly on the calling
        // thread; nothing is queued, batched or retried in this class.
        AnalyticsBundle bundle = this.bundleFactory.invoke(4, 0, "generic_search");
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }
}
