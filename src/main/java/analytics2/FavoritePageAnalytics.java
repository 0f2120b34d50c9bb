/*
 * Turns user actions on the favorites page into analytics events reported to Firebase Analytics.
 * Every callback follows one pattern: ask the injected two-string provider for a parameter object,
 * add one fixed key, then pass the resulting Bundle to logEvent on the FirebaseAnalytics instance
 * for the current App. The first provider argument names the action or content kind, and the
 * second names either the tab kind or the id of the tapped item. Most callbacks log
 * "select_content", while the deletion and undo callbacks log under "delete" and "undo_delete".
 * Nothing is stored between calls apart from the provider, so the callbacks do not depend on one
 * another or on their order.
 */
package analytics2;

import app.analytics5.AnalyticsBundle;

import app.listeners2.FavoriteTabListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritePageAnalytics implements FavoriteTabListener {
    /**
     * Produces the starting parameters for every event from a pair of strings. Which keys those
     * two strings end up under is decided by the supplied function, not by this class.
     */
    private final Function2<String, String, AnalyticsBundle> bundleProvider;

    /**
     * The wildcard type lets callers pass a function declared over any supertype of String, such
     * as one taking two Objects. Since every String is such a value, the cast below narrows it to
     * the stored type without changing what it does.
     */
    public FavoritePageAnalytics(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        // Rejects a null provider at construction with an exception, so the callbacks can invoke
        // the field without their own null check. The name string only labels the failure message.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.bundleProvider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInLeague() {
        // Header add button: the first argument names the action, and the second names the tab
        // kind (league, team, player or match). The four header callbacks differ only in that
        // second string.
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_header_add", "league");
        // Button callbacks record the page under "item_id", whereas the item-selection callbacks
        // further down record it under "location".
        params.putString("item_id", "home_favorite_tab");
        // The FirebaseAnalytics instance is looked up on each call rather than kept in a field.
        // The literal matches Firebase's predefined select_content event name, and getBundle
        // supplies the Bundle type that logEvent accepts.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInTeam() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_header_add", "team");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInPlayer() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_header_add", "player");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderAddButttonInMatch() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_header_add", "match");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectEmptyButttonInLeague() {
        // Empty-state buttons reuse the same four tab strings but pair them with a separate action
        // name, which keeps them apart in the logged data from the header add callbacks above.
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_empty_add", "league");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectEmptyButttonInTeam() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_empty_add", "team");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectEmptyButttonInPlayer() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_empty_add", "player");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectEmptyButttonInMatch() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_empty_add", "match");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInLeague() {
        // Entering edit mode and finishing it are logged as two independent events, each carrying
        // the tab kind. Nothing here links a start to its later done, so either can be logged
        // without the other.
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_start", "league");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInTeam() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_start", "team");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInPlayer() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_start", "player");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditStartButttonInMatch() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_start", "match");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInLeague() {
        // Identical in layout to the edit-start callbacks above; only the action name changes.
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_done", "league");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInTeam() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_done", "team");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInPlayer() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_done", "player");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectHeaderEditDoneButttonInMatch() {
        AnalyticsBundle params = bundleProvider.invoke("favorite_page_edit_done", "match");
        params.putString("item_id", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemInLeagueTab(String leagueId) {
        // Item selections pass the tapped id itself as the second argument, with the content kind
        // first. For example, leagueId "47" gives provider("league", "47") plus location
        // "home_favorite_tab". The id is not null-checked here.
        AnalyticsBundle params = bundleProvider.invoke("league", leagueId);
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemNotificationInLeagueTab(String leagueId) {
        // Bell taps use "bell_change" as the first argument and a tab-specific location. Plain
        // item taps, by contrast, share "home_favorite_tab" across all four tabs.
        AnalyticsBundle params = bundleProvider.invoke("bell_change", leagueId);
        params.putString("location", "home_favorite_league_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemInPlayerTab(String playerId) {
        AnalyticsBundle params = bundleProvider.invoke("player", playerId);
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemNotificationInPlayerTab(String playerId) {
        // The location names the player tab, so a bell change on a player can be told apart from
        // one on a league, team or match carrying the same "bell_change" value.
        AnalyticsBundle params = bundleProvider.invoke("bell_change", playerId);
        params.putString("location", "home_favorite_player_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemInTeamTab(String teamId) {
        AnalyticsBundle params = bundleProvider.invoke("team", teamId);
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemNotificationInTeamTab(String teamId) {
        AnalyticsBundle params = bundleProvider.invoke("bell_change", teamId);
        params.putString("location", "home_favorite_team_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemInMatchTab(String matchId) {
        AnalyticsBundle params = bundleProvider.invoke("match", matchId);
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoritePageSelectItemNotificationInMatchTab(String matchId) {
        AnalyticsBundle params = bundleProvider.invoke("bell_change", matchId);
        params.putString("location", "home_favorite_match_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectedTopPlayerInLeague(String playerId) {
        // The top-player and top-assist callbacks send identical provider arguments for the same
        // player. Only the location string separates the two lists in the logged data.
        AnalyticsBundle params = bundleProvider.invoke("player", playerId);
        params.putString("location", "home_favorite_league_tab_top_player");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectedTopAssistInLeague(String playerId) {
        AnalyticsBundle params = bundleProvider.invoke("player", playerId);
        params.putString("location", "home_favorite_league_tab_top_assist_player");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectTeamInLeague(String teamId) {
        // Team taps from the league tab's top team and from the player tab's team both use
        // ("team", teamId). Here too, only the location distinguishes them.
        AnalyticsBundle params = bundleProvider.invoke("team", teamId);
        params.putString("location", "home_favorite_league_tab_top_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectTeamInPlayer(String teamId) {
        AnalyticsBundle params = bundleProvider.invoke("team", teamId);
        params.putString("location", "home_favorite_player_tab_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectLatestMatchInTeam(String teamId) {
        // The three team-tab match callbacks pair "match" with the teamId they receive, and are
        // told apart only by location: latest, upcoming or live.
        AnalyticsBundle params = bundleProvider.invoke("match", teamId);
        params.putString("location", "home_favorite_team_tab_latest_match");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectUpcomingMatchInTeam(String teamId) {
        AnalyticsBundle params = bundleProvider.invoke("match", teamId);
        params.putString("location", "home_favorite_team_tab_upcoming_match");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteContentSelectLiveMatchInTeam(String teamId) {
        AnalyticsBundle params = bundleProvider.invoke("match", teamId);
        params.putString("location", "home_favorite_team_tab_live_match");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }

    @Override
    public void FavoriteItemDeleteInLeague() {
        // Deletions are logged under the event name "delete" rather than "select_content". The tab
        // kind is the second argument, and the page goes under "location".
        AnalyticsBundle params = bundleProvider.invoke("delete", "league");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("delete", params.getBundle());
    }

    @Override
    public void FavoriteItemDeleteInTeam() {
        AnalyticsBundle params = bundleProvider.invoke("delete", "team");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("delete", params.getBundle());
    }

    @Override
    public void FavoriteItemDeleteInPlayer() {
        AnalyticsBundle params = bundleProvider.invoke("delete", "player");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("delete", params.getBundle());
    }

    @Override
    public void FavoriteItemDeleteInMatch() {
        AnalyticsBundle params = bundleProvider.invoke("delete", "match");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("delete", params.getBundle());
    }

    @Override
    public void FavoriteItemUndoDeleteInLeague() {
        // Undo is logged as its own "undo_delete" event, carrying the same tab value as the
        // matching delete callback. Nothing here checks that a delete was logged first.
        AnalyticsBundle params = bundleProvider.invoke("undo_delete", "league");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("undo_delete", params.getBundle());
    }

    @Override
    public void FavoriteItemUndoDeleteInTeam() {
        AnalyticsBundle params = bundleProvider.invoke("undo_delete", "team");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("undo_delete", params.getBundle());
    }

    @Override
    public void FavoriteItemUndoDeleteInPlayer() {
        AnalyticsBundle params = bundleProvider.invoke("undo_delete", "player");
        params.putString("location", "home_favorite_tab");
        FirebaseAnalytics.getInstance(App.get()).logEvent("undo_delete", params.getBundle());
    }

    @Override
    public void FavoriteItemUndoDeleteInMatch() {
        AnalyticsBundle params = bundleProvider.invoke("undo_delete", "match");
        params.putString("location", "home_favorite_tab");
        // This class does no batching, retrying or deduplication; a repeated tap produces a
        // repeated logEvent call, and any queuing is left to FirebaseAnalytics.
        FirebaseAnalytics.getInstance(App.get()).logEvent("undo_delete", params.getBundle());
    }
}
