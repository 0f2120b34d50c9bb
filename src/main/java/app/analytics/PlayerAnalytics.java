/*
 * Logs player-screen analytics to Firebase. The view methods (playerView, playerAbout, playerStat,
 * playerTransfer) each send "view_item" with the player's id and name and an item_category naming
 * the screen. The selection methods send "select_content" for a team or league tapped from a
 * player screen, with a location naming that screen. Each call builds a fresh AnalyticsBundle, and
 * the class holds no state.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.PlayerTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class PlayerAnalytics implements PlayerTracker {
    @Override
    public void playerView(String itemID, String itemName) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // Category "player" marks the main player page; the tab views below reuse the same id and
        // name keys with "player_about", "player_stats" or "player_transfer".
        bundle.putString("item_category", "player");
        bundle.putString("item_id", itemID);
        bundle.putString("item_name", itemName);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void playerAbout(String itemID, String itemName) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "player_about");
        bundle.putString("item_id", itemID);
        bundle.putString("item_name", itemName);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void playerAboutTeamSelection(String teamID) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "team");
        bundle.putString("item_id", teamID);
        // item_id here is the team's id, so the player whose page was open does not appear in this
        // event.
        bundle.putString("location", "player_about");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void playerStat(String itemID, String itemName) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "player_stats");
        bundle.putString("item_id", itemID);
        bundle.putString("item_name", itemName);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void playerStatLeagueSelect(String leagueID) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "league");
        bundle.putString("item_id", leagueID);
        // The location value is "player_stat", singular, unlike the "player_stats" category logged
        // by playerStat.
        bundle.putString("location", "player_stat");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void playerTransfer(String itemID, String itemName) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "player_transfer");
        bundle.putString("item_id", itemID);
        bundle.putString("item_name", itemName);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void playerTransferFromTeamSelection(String teamID) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "team");
        bundle.putString("item_id", teamID);
        // The two transfer selections differ only in location: "player_transfer_home_team" for the
        // from-team and "player_transfer_away_team" for the to-team, both with content_type
        // "team".
        bundle.putString("location", "player_transfer_home_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void playerTransferToTeamSelection(String teamID) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "team");
        bundle.putString("item_id", teamID);
        bundle.putString("location", "player_transfer_away_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }
}
