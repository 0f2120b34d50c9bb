/*
 * Turns each team favorite or unfavorite action reported through the TeamFavoriteListener
 * callbacks into one analytics event named "favorite", logged with FirebaseAnalytics. Each
 * callback asks the injected factory for a bundle seeded with the code 1, a state flag of 1 for
 * favorite or 0 for unfavorite, and a fixed source string. It then adds the team id, plus a second
 * id where the callback receives one, and sends the bundle. The team page has two separate cases:
 * toggling the page's own team and toggling the other team shown there. The factory is the only
 * stored state, and the Firebase instance is fetched from App.get() on each call.
 */
package app.favorite4;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import favorites.TeamFavoriteListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class TeamFavoriteLogger implements TeamFavoriteListener {
    // Builds the event bundle from the entity type (1 for teams), the favorite state (1 or 0) and the source screen.
    private final Function3<Integer, Integer, String, AnalyticsBundle> bundleFactory;

    /**
     * Wildcard generics let callers pass any factory that accepts boxed integers and a string. The
     * null check runs first, so a missing factory fails when the logger is built instead of when
     * the first event is logged.
     */
    public TeamFavoriteLogger(Function3<? super Integer, ? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The cast only narrows the generic type so invoke can take Integer and String arguments;
        // the field holds the same object that was passed in.
        this.bundleFactory = (Function3<Integer, Integer, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void favoriteTeamInQuickSetting(String teamId) {
        // Example: favoriteTeamInQuickSetting("T3") builds (1, 1, "quick_settings"), adds
        // teamId=T3 and logs it as "favorite".
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "quick_settings");
        bundle.putString("teamId", teamId);
        // All keys must be in place before logEvent, since this call is what hands the bundle to
        // Firebase.
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteSelfTeamInTeamPage(String teamId) {
        // Favoriting the page's own team uses "team_page" and carries only teamId.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "team_page");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteOtherTeamInTeamPage(String teamId, String otherTeamId) {
        // The other team on a team page gets its own source, "team_overview_next_match", and both
        // ids, so it is never counted with the own-team case. Example: ("T3", "T8") gives (1, 1,
        // "team_overview_next_match") with teamId=T3 and otherTeamId=T8.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "team_overview_next_match");
        bundle.putString("teamId", teamId);
        bundle.putString("otherTeamId", otherTeamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInLeaguePage(String teamId, String leagueId) {
        // This sends the same two keys as the league logger's team-page callbacks, but with code 1
        // instead of 4 and source "league_page". The code, not the set of keys, therefore tells
        // which entity was toggled.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "league_page");
        bundle.putString("teamId", teamId);
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInPlayerPage(String teamId, String playerId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "player_page");
        bundle.putString("teamId", teamId);
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInMatchPage(String teamId, String matchId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "match_page");
        bundle.putString("teamId", teamId);
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInNewsPage(String teamId, String newsId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "news_page");
        bundle.putString("teamId", teamId);
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInSuggestionTrending(String teamId) {
        // The suggestion, generic-search, quick-result and plain generic-search callbacks each use
        // their own source string, keeping these entry points apart in the logged data.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "favorite_suggestion_trending");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInSuggestionSearch(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "favorite_suggestion_search");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInGenericSearchSuggestionTrending(String teamId) {
        // Source strings are logged verbatim and mirror the league logger's values, so a change
        // here also makes team and league events for the same screen disagree.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "generic_search_suggestion_trendning");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInGenericSearchSuggestionQuickResult(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "genetic_search_suggestion_quick_result");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void favoriteTeamInGenericSearch(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 1, "generic_search");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInQuickSetting(String teamId) {
        // Unfavoriting keeps the event name "favorite" and passes 0 as the state flag, so that
        // flag alone separates unfavorite from favorite events.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "quick_settings");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteSelfTeamInTeamPage(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "team_page");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteOtherTeamInTeamPage(String teamId, String otherTeamId) {
        // This mirrors the favorite case for the other team shown on a team page: the same source
        // and both ids, with the flag set to 0.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "team_overview_next_match");
        bundle.putString("teamId", teamId);
        bundle.putString("otherTeamId", otherTeamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInLeaguePage(String teamId, String leagueId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "league_page");
        bundle.putString("teamId", teamId);
        bundle.putString("leagueId", leagueId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInPlayerPage(String teamId, String playerId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "player_page");
        bundle.putString("teamId", teamId);
        bundle.putString("playerId", playerId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInMatchPage(String teamId, String matchId) {
        // Example: unFavoriteTeamInMatchPage("T3", "M7") builds (1, 0, "match_page") with
        // teamId=T3 and matchId=M7.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "match_page");
        bundle.putString("teamId", teamId);
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInNewsPage(String teamId, String newsId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "news_page");
        bundle.putString("teamId", teamId);
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInSuggestionTrending(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "favorite_suggestion_trending");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInSuggestionSearch(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "favorite_suggestion_search");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInGenericSearchSuggestionTrending(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "generic_search_suggestion_trendning");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInGenericSearchSuggestionQuickResult(String teamId) {
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "genetic_search_suggestion_quick_result");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }

    @Override
    public void unFavoriteTeamInGenericSearch(String teamId) {
        // Like every callback here, this builds and logs its event directly on the calling thread;
        // the class keeps no record of what it has sent.
        AnalyticsBundle bundle = this.bundleFactory.invoke(1, 0, "generic_search");
        bundle.putString("teamId", teamId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("favorite", bundle.getBundle());
    }
}
