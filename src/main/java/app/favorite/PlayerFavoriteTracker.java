/*
 * Turns player favorite and unfavorite callbacks into analytics events named "favorite". Each
 * method gets a bundle from the provider with entity type 2, flag 1 or 0 and a fixed source
 * screen, puts playerId first and then any page subject id, and passes the bundle to
 * trackFavorite. That helper forwards the bundle to the shared EventTracker singleton. Only
 * unFavoritePlayerInPlayerPage calls EventTracker itself, with the same event name and bundle, so
 * its result matches the others. Apart from the provider the class keeps no state.
 */
package app.favorite;

import analytics.EventTracker;

import app.analytics5.AnalyticsBundle;

import favorites.PlayerFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFavoriteTracker implements PlayerFavoriteListener {
    // Builds the event bundle from entity type, favorite flag (1 added, 0 removed) and source screen.
    private final Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> provider;

    public PlayerFavoriteTracker(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Kotlin's check throws on a null bundleProvider, so the failure happens when the tracker
        // is built instead of when a player is first favorited.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = bundleProvider;
    }

    @Override
    public void favoritePlayerInQuickSetting(String playerId) {
        // Entity type 2 and flag 1 mark a player being added; for example, this call yields type
        // 2, flag 1, source quick_settings and playerId.
        AnalyticsBundle bundle = provider.invoke(2, 1, "quick_settings");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInTeamPage(String playerId, String teamId) {
        // Page callbacks put playerId first and then the page's subject id, here teamId; the
        // source string names the page the action came from.
        AnalyticsBundle bundle = provider.invoke(2, 1, "team_page");
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInLeaguePage(String playerId, String leagueId) {
        // From the league page, the league id rides along as the second key, so the event shows
        // which league's page the player was favorited on.
        AnalyticsBundle bundle = provider.invoke(2, 1, "league_page");
        bundle.putString("playerId", playerId);
        bundle.putString("leagueId", leagueId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInPlayerPage(String playerId) {
        // On the player page the player is the subject, so playerId is the only id put.
        AnalyticsBundle bundle = provider.invoke(2, 1, "player_page");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInMatchPage(String playerId, String matchId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "match_page");
        bundle.putString("playerId", playerId);
        bundle.putString("matchId", matchId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInNewsPage(String playerId, String newsId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "news_page");
        bundle.putString("playerId", playerId);
        bundle.putString("newsId", newsId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "favorite_suggestion_trending");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInSuggestionSearch(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "favorite_suggestion_search");
        bundle.putString("playerId", playerId);
        // Search-driven sources reuse the exact strings of the league and team trackers, so a
        // screen reports one source across entity types.
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInGenericSearchSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "generic_search_suggestion_trendning");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInGenericSearchSuggestionQuickResult(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void favoritePlayerInGenericSearch(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 1, "generic_search");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInQuickSetting(String playerId) {
        // Unfavorite methods reuse each favorite method's source string and keys with flag 0, so
        // add and remove events from one screen differ only in the flag.
        AnalyticsBundle bundle = provider.invoke(2, 0, "quick_settings");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInTeamPage(String playerId, String teamId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "team_page");
        bundle.putString("playerId", playerId);
        bundle.putString("teamId", teamId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInLeaguePage(String playerId, String leagueId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "league_page");
        bundle.putString("playerId", playerId);
        bundle.putString("leagueId", leagueId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInPlayerPage(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "player_page");
        bundle.putString("playerId", playerId);
        // Calls EventTracker directly instead of trackFavorite; the event name and bundle are the
        // same, so the recorded event matches its siblings.
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoritePlayerInMatchPage(String playerId, String matchId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "match_page");
        bundle.putString("playerId", playerId);
        bundle.putString("matchId", matchId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInNewsPage(String playerId, String newsId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "news_page");
        bundle.putString("playerId", playerId);
        bundle.putString("newsId", newsId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "favorite_suggestion_trending");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInSuggestionSearch(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "favorite_suggestion_search");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInGenericSearchSuggestionTrending(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "generic_search_suggestion_trendning");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInGenericSearchSuggestionQuickResult(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    @Override
    public void unFavoritePlayerInGenericSearch(String playerId) {
        AnalyticsBundle bundle = provider.invoke(2, 0, "generic_search");
        bundle.putString("playerId", playerId);
        trackFavorite(bundle);
    }

    /**
     * This is the single place that names the event "favorite" for this class; changing the name
     * here affects every method except unFavoritePlayerInPlayerPage, which passes the name itself.
     */
    private final void trackFavorite(AnalyticsBundle bundle) {
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }
}
