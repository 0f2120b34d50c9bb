/*
 * Turns team favorite and unfavorite callbacks into analytics events named "favorite". Every
 * method gets a bundle from the injected provider with entity type 1, flag 1 for added or 0 for
 * removed, and a fixed source screen. It puts teamId and sometimes a second id, then passes the
 * bundle straight to the shared EventTracker singleton. Team pages split into two cases: the
 * page's own team, and another team shown on that page, which is reported under its own source.
 * The provider is the only state, so calls need no particular order.
 */
package app.favorite;

import analytics.EventTracker;

import app.analytics5.AnalyticsBundle;

import favorites.TeamFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TeamFavoriteTracker implements TeamFavoriteListener {
    // Builds the event bundle from entity type, favorite flag (1 added, 0 removed) and source screen.
    private final Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> provider;

    public TeamFavoriteTracker(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Kotlin's null check throws when bundleProvider is null, so a tracker can never be built
        // without a factory.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = bundleProvider;
    }

    @Override
    public void favoriteTeamInQuickSetting(String teamId) {
        // Entity type 1 and flag 1 mark a team being added; this call yields type 1, flag 1,
        // source quick_settings and teamId.
        AnalyticsBundle bundle = provider.invoke(1, 1, "quick_settings");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteSelfTeamInTeamPage(String teamId) {
        // Favoriting the page's own team uses source team_page and carries only teamId, because
        // the page and the favorited team are the same.
        AnalyticsBundle bundle = provider.invoke(1, 1, "team_page");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteOtherTeamInTeamPage(String teamId, String otherTeamId) {
        // Favoriting another team from a team page is reported under source
        // team_overview_next_match rather than team_page, which keeps it apart from favoriting the
        // page's own team.
        AnalyticsBundle bundle = provider.invoke(1, 1, "team_overview_next_match");
        bundle.putString("teamId", teamId);
        // Both ids are stored under separate keys, so the event keeps both teams the callback
        // names.
        bundle.putString("otherTeamId", otherTeamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInLeaguePage(String teamId, String leagueId) {
        // Other page callbacks add the page's subject id after teamId, here leagueId; the key
        // names are shared with the league and player trackers.
        AnalyticsBundle bundle = provider.invoke(1, 1, "league_page");
        bundle.putString("teamId", teamId);
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInPlayerPage(String teamId, String playerId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "player_page");
        bundle.putString("teamId", teamId);
        bundle.putString("playerId", playerId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInMatchPage(String teamId, String matchId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "match_page");
        bundle.putString("teamId", teamId);
        bundle.putString("matchId", matchId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInNewsPage(String teamId, String newsId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "news_page");
        bundle.putString("teamId", teamId);
        bundle.putString("newsId", newsId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInSuggestionTrending(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "favorite_suggestion_trending");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInSuggestionSearch(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "favorite_suggestion_search");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInGenericSearchSuggestionTrending(String teamId) {
        // Suggestion and search sources match the league and player trackers character for
        // character, so one screen reports one source value whatever entity is favorited.
        AnalyticsBundle bundle = provider.invoke(1, 1, "generic_search_suggestion_trendning");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInGenericSearchSuggestionQuickResult(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInGenericSearch(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 1, "generic_search");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInQuickSetting(String teamId) {
        // Unfavorite methods mirror the favorite ones with flag 0 in place of 1 and identical
        // sources and keys, so add and remove events from one screen differ only in the flag.
        AnalyticsBundle bundle = provider.invoke(1, 0, "quick_settings");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteSelfTeamInTeamPage(String teamId) {
        // Removing the page's own team again uses team_page with teamId alone.
        AnalyticsBundle bundle = provider.invoke(1, 0, "team_page");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteOtherTeamInTeamPage(String teamId, String otherTeamId) {
        // Removing another team keeps the team_overview_next_match source and both ids, matching
        // its favorite twin.
        AnalyticsBundle bundle = provider.invoke(1, 0, "team_overview_next_match");
        bundle.putString("teamId", teamId);
        bundle.putString("otherTeamId", otherTeamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInLeaguePage(String teamId, String leagueId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "league_page");
        bundle.putString("teamId", teamId);
        bundle.putString("leagueId", leagueId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInPlayerPage(String teamId, String playerId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "player_page");
        bundle.putString("teamId", teamId);
        bundle.putString("playerId", playerId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInMatchPage(String teamId, String matchId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "match_page");
        bundle.putString("teamId", teamId);
        bundle.putString("matchId", matchId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInNewsPage(String teamId, String newsId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "news_page");
        bundle.putString("teamId", teamId);
        bundle.putString("newsId", newsId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInSuggestionTrending(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "favorite_suggestion_trending");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInSuggestionSearch(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "favorite_suggestion_search");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInGenericSearchSuggestionTrending(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "generic_search_suggestion_trendning");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInGenericSearchSuggestionQuickResult(String teamId) {
        AnalyticsBundle bundle = provider.invoke(1, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInGenericSearch(String teamId) {
        // Like every method here, this ends with one direct track call; unlike the player tracker,
        // this class has no helper, so a change to the event name must be made in each method.
        AnalyticsBundle bundle = provider.invoke(1, 0, "generic_search");
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }
}
