/*
 * Turns each favorite or unfavorite action on a player into one Firebase Analytics event named
 * "favorite". Every method follows the same three steps: ask the injected provider for an
 * AnalyticsBundle, add the player id, then log it. The team, league, match and news variants also
 * add the id of that context. The provider always gets 2 as its first argument, 1 for favorite or
 * 0 for unfavorite as its second, and a source string as its third. So the event name alone never
 * tells the two actions apart. The class keeps no state beyond the provider and fetches the
 * FirebaseAnalytics instance anew on each call.
 */
package app.favorite4;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import favorites.PlayerFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteLogger implements PlayerFavoriteListener{
    /**
     * Builds the base bundle for an event from the three values each method passes; whatever the
     * provider puts into it is logged along with the keys added here.
     */
    private final Function3<Integer, Integer, String, AnalyticsBundle> bundleProvider;

    public FavoriteLogger(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Rejects a null provider at construction with an exception naming the parameter, so a
        // missing provider fails here rather than on the first logged event.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The cast only narrows the wildcards: every call below passes Integer, Integer and String
        // arguments, which a function declared over supertypes of those accepts. It is unchecked,
        // since generics are erased at run time.
        this.bundleProvider = (Function3<Integer, Integer, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void favoritePlayerInQuickSetting(String playerId) {
        // Example: favoritePlayerInQuickSetting("p7") asks the provider for (2, 1,
        // "quick_settings"), adds playerId=p7 and logs the result as "favorite".
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "quick_settings");
        bundle.putString("playerId", playerId);
        // The singleton is looked up through the application object on every call, and the
        // wrapper's Android Bundle is what goes to logEvent.
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInTeamPage(String playerId, String teamId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "team_page");
        bundle.putString("playerId", playerId);
        // The context id goes under its own key next to playerId; the team, league, match and news
        // variants differ only in that key and the source string.
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInLeaguePage(String playerId, String leagueId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "league_page");
        bundle.putString("playerId", playerId);
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInPlayerPage(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "player_page");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInMatchPage(String playerId, String matchId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "match_page");
        bundle.putString("playerId", playerId);
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInNewsPage(String playerId, String newsId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "news_page");
        bundle.putString("playerId", playerId);
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInSuggestionTrending(String playerId) {
        // The suggestion and search variants carry only playerId, like the quick settings and
        // player page ones.
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "favorite_suggestion_trending");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInSuggestionSearch(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "favorite_suggestion_search");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInGenericSearchSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "generic_search_suggestion_trendning");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInGenericSearchSuggestionQuickResult(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoritePlayerInGenericSearch(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 1, "generic_search");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInQuickSetting(String playerId) {
        // Unfavorite methods mirror the favorite ones with the same event name and source strings.
        // They pass 0 instead of 1, and that value is the only thing here that separates an
        // unfavorite from a favorite of the same source.
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "quick_settings");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInTeamPage(String playerId, String teamId) {
        // Same keys as favoritePlayerInTeamPage; only the 0 differs.
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "team_page");
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInLeaguePage(String playerId, String leagueId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "league_page");
        bundle.putString("playerId", playerId);
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInPlayerPage(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "player_page");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInMatchPage(String playerId, String matchId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "match_page");
        bundle.putString("playerId", playerId);
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInNewsPage(String playerId, String newsId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "news_page");
        bundle.putString("playerId", playerId);
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "favorite_suggestion_trending");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInSuggestionSearch(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "favorite_suggestion_search");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInGenericSearchSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "generic_search_suggestion_trendning");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInGenericSearchSuggestionQuickResult(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInGenericSearch(String playerId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, 0, "generic_search");
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }
}
