package favorite;

import analytics.EventTracker;

import app.analytics5.AnalyticsBundle;
import app.match.MatchRow;
import app.model3.MatchItem;
import app.model3.PlayerItem;

import favorites.MatchFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns match favorite and unfavorite actions into "favorite" events, like its league, player and
 * team twins in app.favorite. Every call passes entity type 3 (match, as in the bell events);
 * favorite methods pass flag 1 and unFavorite methods pass flag 0, with the twin's screen string.
 */
public final class MatchFavoriteTracker implements MatchFavoriteListener {
    // Builds the event bundle from entity type, favorite flag (1 added, 0 removed) and source screen.
    private final Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> provider;

    public MatchFavoriteTracker(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = bundleProvider;
    }

    @Override
    public void favoriteOtherMatchInMatchPage(MatchItem targetMatch, MatchItem favoriteMatch) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "match_page_other_match");
        bundle.putString("matchId", targetMatch.channelItemId());
        bundle.putString("otherMatchId", favoriteMatch.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteOtherMatchInMatchPage(MatchItem targetMatch, MatchItem unFavoriteMatch) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "match_page_other_match");
        bundle.putString("matchId", targetMatch.channelItemId());
        bundle.putString("otherMatchId", unFavoriteMatch.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteSelfMatchInMatchPage(MatchItem match) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "match_page");
        bundle.putString("matchId", match.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteSelfMatchInMatchPage(MatchItem match) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "match_page");
        bundle.putString("matchId", match.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInPlayerPage(MatchItem match, PlayerItem player) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "player_page");
        bundle.putString("matchId", match.channelItemId());
        bundle.putString("playerId", player.playerBasic().id());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInPlayerPage(MatchItem match, PlayerItem player) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "player_page");
        bundle.putString("matchId", match.channelItemId());
        bundle.putString("playerId", player.playerBasic().id());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInTeamPage(MatchRow matchRow, String teamId) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "team_page");
        bundle.putString("matchId", matchRow.id());
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInTeamPage(MatchRow matchRow, String teamId) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "team_page");
        bundle.putString("matchId", matchRow.id());
        bundle.putString("teamId", teamId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInLeaguePage(MatchRow matchRow) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "league_page");
        bundle.putString("matchId", matchRow.id());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInLeaguePage(MatchRow matchRow) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "league_page");
        bundle.putString("matchId", matchRow.id());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInNewsPage(MatchItem matchItem, String newsId) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "news_page");
        bundle.putString("matchId", matchItem.channelItemId());
        bundle.putString("newsId", newsId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInNewsPage(MatchItem matchItem, String newsId) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "news_page");
        bundle.putString("matchId", matchItem.channelItemId());
        bundle.putString("newsId", newsId);
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInSuggestionTrending(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "favorite_suggestion_trending");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInSuggestionTrending(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "favorite_suggestion_trending");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInSuggestionSearch(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "favorite_suggestion_search");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInSuggestionSearch(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "favorite_suggestion_search");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInCalendarPage(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "calendar_page");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInCalendarPage(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "calendar_page");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInGenericSearch(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "generic_search");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInGenericSearch(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "generic_search");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInGenericSearchSuggestionTrending(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "generic_search_suggestion_trendning");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInGenericSearchSuggestionTrending(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "generic_search_suggestion_trendning");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteMatchInGenericSearchSuggestionQuickResult(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteMatchInGenericSearchSuggestionQuickResult(MatchItem matchItem) {
        AnalyticsBundle bundle = provider.invoke(3, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("matchId", matchItem.channelItemId());
        EventTracker.INSTANCE.track("favorite", bundle.getBundle());
    }
}
