/*
 * Turns league favorite and unfavorite callbacks into analytics events named "favorite". Every
 * method asks the injected provider for a bundle with entity type 4, flag 1 when a league is added
 * or 0 when removed, and a fixed source screen string. It then puts leagueId and, on page
 * callbacks, the id of that page's subject, and hands the finished bundle to the shared
 * EventTracker singleton. Apart from the provider the class keeps no state, so calls can come in
 * any order, and each one makes exactly one track call.
 */
package app.favorite;

import analytics.EventTracker;

import app.analytics5.AnalyticsBundle;

import favorites.LeagueFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class LeagueFavoriteTracker implements LeagueFavoriteListener {
    // Builds the event bundle from entity type, favorite flag (1 added, 0 removed) and source screen.
    private final Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> provider;

    /**
     * Receives the bundle factory that every tracking method calls first, so the caller decides
     * how bundles are built and which common fields they carry.
     */
    public LeagueFavoriteTracker(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Kotlin's parameter check throws when bundleProvider is null, so a missing factory fails
        // here at construction rather than on the first favorite event.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = bundleProvider;
    }

    @Override
    public void favoriteLeagueInQuickSetting(String leagueId) {
        // Only the source string changes between the favorite methods, while 4 and 1 stay fixed;
        // this call yields entity type 4, flag 1, source quick_settings, plus leagueId.
        AnalyticsBundle bundle = provider.invoke(4, 1, "quick_settings");
        bundle.putString("leagueId", leagueId);
        // The id is put before getBundle is read, so the tracked event carries it; added and
        // removed leagues share this event name, and only the flag tells them apart.
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInTeamPage(String leagueId, String teamId) {
        // Page callbacks add a second id for the page's subject, here teamId next to leagueId;
        // these key names match the ones the player and team trackers use for the same entities.
        AnalyticsBundle bundle = provider.invoke(4, 1, "team_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInLeaguePage(String leagueId) {
        // On the league page the league is itself the subject, so only leagueId is added and there
        // is no second id.
        AnalyticsBundle bundle = provider.invoke(4, 1, "league_page");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInPlayerPage(String leagueId, String playerId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "player_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("playerId", playerId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInMatchPage(String leagueId, String matchId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "match_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("matchId", matchId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInNewsPage(String leagueId, String newsId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "news_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("newsId", newsId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInSuggestionTrending(String leagueId) {
        // Suggestion and search sources use the same strings, character for character, as the
        // player and team trackers, so one screen reports one source value whatever entity type is
        // favorited.
        AnalyticsBundle bundle = provider.invoke(4, 1, "favorite_suggestion_trending");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInSuggestionSearch(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "favorite_suggestion_search");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInGenericSearchSuggestionTrending(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "generic_search_suggestion_trendning");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteLeagueInGenericSearch(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 1, "generic_search");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInQuickSetting(String leagueId) {
        // Unfavorite methods mirror the favorite ones with flag 0 in place of 1 and the same
        // source strings and keys, so a screen's add and remove events differ only in that flag.
        AnalyticsBundle bundle = provider.invoke(4, 0, "quick_settings");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInTeamPage(String leagueId, String teamId) {
        // Removing from a team page still records which team page it was via teamId, as the
        // matching favorite method does.
        AnalyticsBundle bundle = provider.invoke(4, 0, "team_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInLeaguePage(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "league_page");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInPlayerPage(String leagueId, String playerId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "player_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("playerId", playerId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInMatchPage(String leagueId, String matchId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "match_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("matchId", matchId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInNewsPage(String leagueId, String newsId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "news_page");
        bundle.putString("leagueId", leagueId);
        bundle.putString("newsId", newsId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInSuggestionTrending(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "favorite_suggestion_trending");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInSuggestionSearch(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "favorite_suggestion_search");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInGenericSearchSuggestionTrending(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "generic_search_suggestion_trendning");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInGenericSearchSuggestionQuickResult(String leagueId) {
        AnalyticsBundle bundle = provider.invoke(4, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteLeagueInGenericSearch(String leagueId) {
        // Like every other method in this class, the last unfavorite method ends with a single
        // track call, so nothing is batched or held back within this class.
        AnalyticsBundle bundle = provider.invoke(4, 0, "generic_search");
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }
}
