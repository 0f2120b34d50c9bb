/*
 * Reports generic-search activity to Firebase Analytics, one event per call. Each method builds a
 * new AnalyticsBundle, fills in fixed string keys, and passes bundle.getBundle() to logEvent on
 * the FirebaseAnalytics instance for the context from App.get(). No state is kept between calls,
 * so calls can come in any order. Result-list methods share the event "view_item_list" and differ
 * only by item_category. Selection methods share "select_content" with location
 * "generic_search_page" and differ by content_type, so reports must split on those parameters to
 * tell the sections apart.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.GenericSearchTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class GenericSearchAnalytics implements GenericSearchTracker {
    @Override
    public void viewSearchResults(String searchTerm) {
        // The term goes into "search_term" exactly as given, with no trimming or null check in
        // this method.
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("search_term", searchTerm);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_search_results", bundle.getBundle());
    }

    @Override
    public void genericSearchPlayerResults() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // The category string is the only field that tells the player list apart from the team,
        // league, news and match lists, which log the same "view_item_list" event.
        bundle.putString("item_category", "generic_search_player_results");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item_list", bundle.getBundle());
    }

    @Override
    public void genericSearchPlayerItemSelect(String playerId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "player");
        bundle.putString("item_id", playerId);
        // Location is fixed to "generic_search_page", as in the other four selection methods, so
        // content_type carries the entity kind. For example, a team tap with id "42" logs
        // content_type "team" and item_id "42".
        bundle.putString("location", "generic_search_page");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void genericSearchTeamResults() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "generic_search_team_results");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item_list", bundle.getBundle());
    }

    @Override
    public void genericSearchTeamItemSelect(String teamId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "team");
        bundle.putString("item_id", teamId);
        bundle.putString("location", "generic_search_page");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void genericSearchLeagueResults() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "generic_search_league_results");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item_list", bundle.getBundle());
    }

    @Override
    public void genericSearchLeagueItemSelect(String leagueId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "league");
        bundle.putString("item_id", leagueId);
        bundle.putString("location", "generic_search_page");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void genericSearchNewsResults() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "generic_search_news_results");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item_list", bundle.getBundle());
    }

    @Override
    public void genericSearchNewsItemSelect(String newsId, String newsType) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "news");
        bundle.putString("item_id", newsId);
        bundle.putString("location", "generic_search_page");
        // Only the news selection adds a "type" parameter, carrying newsType alongside the same
        // three keys the other selections send.
        bundle.putString("type", newsType);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void genericSearchMatchResults() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "generic_search_match_results");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item_list", bundle.getBundle());
    }

    @Override
    public void genericSearchMatchItemSelect(String matchId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "match");
        bundle.putString("item_id", matchId);
        bundle.putString("location", "generic_search_page");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }
}
