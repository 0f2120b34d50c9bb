/*
 * Turns user actions on a match's detail screens into Firebase Analytics events, with one method
 * for each callback declared by MatchDetailTracker. Methods that take a String log SELECT_CONTENT
 * with a fixed content type, the given id as ITEM_ID and a fixed location label. Methods that take
 * an ApiResponse walk from response to cover to match row and log a match snapshot: row id, home
 * and away team ids, league id, status and play time, under a category per screen. Each call
 * builds a fresh AnalyticsBundle, passes its Bundle to the FirebaseAnalytics instance for the
 * App.get() context, and keeps no state, so the calls may come in any order.
 */
package app.analytics;

import app.geo.ChannelItem;
import app.match.Match;
import app.match.MatchRow;
import app.match.TeamInfo;
import sports.model.ApiResponse;
import sports.model.Cover;
import app.news.binder.NewsItemType;
import app.analytics5.AnalyticsBundle;
import app.analytics5.MatchDetailTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class has no fields, and each method looks up the FirebaseAnalytics instance anew. Nothing
 * is shared between calls beyond that library instance.
 */
public final class MatchAnalyticsTracker implements MatchDetailTracker {
    /**
     * Records a tap on a prediction inside the prediction section. The event string goes straight
     * into ITEM_ID without any check, so a null id is passed on as it is.
     */
    @Override
    public void matchPredictionSelect(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "prediction");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        // Within SELECT_CONTENT events, this location label is the only entry that separates this
        // tap from matchHeaderPrediction, which sends the same content type "prediction".
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_prediction");
        // The Bundle is taken from the AnalyticsBundle only at this point, so every entry must be
        // added on the lines above it. logEvent needs the Context that App.get() supplies in order
        // to reach the analytics instance.
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Logs a VIEW_ITEM snapshot of the match under category "match". It tolerates a null response
     * and any missing link in the chain, and logs an event even when nothing could be read.
     */
    @Override
    public void matchPredictionView(ApiResponse response) {
        // Null-safe unwrap of response, then cover(), then matchRow(). If any link is null,
        // apiResponse stays null, and every derived entry below becomes null. ITEM_CATEGORY and
        // TRAVEL_CLASS are still logged.
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        // These locals start without values. Each ternary below assigns them inside its ||
        // condition, and the true branch reads them only when every assignment in that chain has
        // run, which satisfies Java's definite-assignment rule.
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match");
        // Only ITEM_ID depends on the row alone. Every other derived entry needs data() or league
        // as well.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        // data() is called again on each line instead of being kept once, so each entry checks its
        // own chain. Example: a row whose data() returns a match with a home team but no away team
        // yields ORIGIN = home teamId and DESTINATION = null.
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        // league is read as a field, not through data(). A row with a league but null match data
        // still logs ITEM_LOCATION_ID while ORIGIN, DESTINATION, ITEM_NAME and START_DATE are
        // null.
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        // ITEM_NAME carries the match status string from getStatus(), not a name.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        // The play time goes through putStringDate instead of putString, and a null from the chain
        // is handed to it as well.
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        // Every snapshot event in this class sends the constant "unknown" under TRAVEL_CLASS.
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Builds the same entries, the same "match" category and the same VIEW_ITEM event as
     * matchPredictionView. Given the same response, the two calls log events that cannot be told
     * apart.
     */
    @Override
    public void matchView(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        // The category is the only entry that differs between the screen-view methods. The match
        // fields come from the same chain every time.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Records a tap on the home team in the match header. The caller supplies the team id as
     * event.
     */
    @Override
    public void matchHeaderHomeTeamSelection(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        // The home and away header taps send identical content type "team". Only this location
        // string and its away counterpart keep them apart.
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_header_home_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Records a tap on the away team in the match header, using the location
     * "match_header_away_team".
     */
    @Override
    public void matchHeaderAwayTeamSelection(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_header_away_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Records a prediction tap in the header. It has the same shape as matchPredictionSelect but a
     * different location.
     */
    @Override
    public void matchHeaderPrediction(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "prediction");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_header_prediction");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the events tab, under category "match_events". Example: a null response
     * gives ITEM_CATEGORY "match_events" and TRAVEL_CLASS "unknown", and ITEM_ID, ORIGIN,
     * DESTINATION, ITEM_LOCATION_ID, ITEM_NAME and START_DATE are all null.
     */
    @Override
    public void matchEvents(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_events");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Records a team tap from the form section of the events tab.
     */
    @Override
    public void matchEventTeamSelectionForms(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        // The location "match_events" is shared with matchEventLeagueSelection. Forms taps and
        // league taps differ only by content type, "team" versus "league".
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_events");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Team tap from the ranking part of the events tab. Its own location,
     * "match_events_team_ranking", keeps it apart from the forms tap.
     */
    @Override
    public void matchEventTeamSelectionRanking(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_events_team_ranking");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * League tap on the events tab. The event string is the league id logged as ITEM_ID.
     */
    @Override
    public void matchEventLeagueSelection(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "league");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_events");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the statistics tab, under category "match_statistics". It runs through
     * the same null-safe chain as the other view methods.
     */
    @Override
    public void matchStatsView(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        // This category is what separates a statistics view from any other tab view of the same
        // match in the logged data.
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_statistics");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Snapshot event for the live action tab, under category "match_live_action". The player tap
     * below uses that same string as its location.
     */
    @Override
    public void matchLiveActionView(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_live_action");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Player tap on the live action tab. The event string is the player id.
     */
    @Override
    public void matchLiveActionPlayerItem(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "player");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        // This matches the category used by matchLiveActionView, so views of the tab and player
        // taps within it can be paired by that string.
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_live_action");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the line-ups tab, under category "match_line_ups".
     */
    @Override
    public void matchLineUpsViewItem(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_line_ups");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Team tap on the line-ups tab, under location "match_Lineup".
     */
    @Override
    public void matchLineUpSelection(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        // Location strings are compared as given. "match_Lineup" with a capital L is shared with
        // the field player tap and differs from "match_lineup_list" used by the list tap.
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_Lineup");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Player tap on the line-up field view. It shares its location with the team tap, so content
     * type "player" versus "team" tells the two apart.
     */
    @Override
    public void matchLineUpPlayerSelectionField(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "player");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_Lineup");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Player tap on the line-up list. It has the same content type as the field tap, and only the
     * location differs.
     */
    @Override
    public void matchLineUpPlayerSelectionList(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "player");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_lineup_list");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the standings tab, under category "match_standings".
     */
    @Override
    public void matchStandingsViewItem(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_standings");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Team tap in the standings. The location "match_standings" is shared with the knockout tap.
     */
    @Override
    public void matchStandingsTeamSelection(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "team");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_standings");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * A knockout entry tap is logged with content type "match", not "team". That content type is
     * what separates it from a standings team tap at the same location.
     */
    @Override
    public void matchStandingsKnockoutSelection(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "match");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_standings");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the head-to-head tab, under category "match_h2h".
     */
    @Override
    public void matchHead2HeadViewItem(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_h2h");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Tap on a past match in head-to-head. The event string is that match's id, not the id of the
     * match on screen.
     */
    @Override
    public void matchHead2HeadMatchItemItem(String event){
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "match");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_h2h");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the news tab, under category "match_news".
     */
    @Override
    public void matchNewsViewItem(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_news");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Tap on a news item. It is the only method here that adds a key outside the
     * FirebaseAnalytics.Param constants.
     */
    @Override
    public void matchNewsItemSelection(String event, NewsItemType newsItemType) {
        // Throws from the Kotlin runtime when newsItemType is null, before any bundle is built, so
        // nothing is logged in that case. The event string itself is not checked.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "news");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, event);
        bundle.putString(FirebaseAnalytics.Param.LOCATION, "match_news");
        // The custom "type" key takes its value from NewsItemType.Companion.getAnalyticsValue. The
        // value logged therefore depends on that mapping, not on the enum's name.
        bundle.putString("type", NewsItemType.Companion.getAnalyticsValue(newsItemType));
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    /**
     * Snapshot event for the comments tab, under category "match_comments".
     */
    @Override
    public void matchCommentsViewItem(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_comments");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    /**
     * Tap on the live widget's play icon. It builds the full match snapshot under category
     * "match_live_widget" but logs it as a selection instead of a view.
     */
    @Override
    public void matchPageLiveActionPlayIconTapped(ApiResponse response) {
        MatchRow apiResponse = null;
        if (response != null) {
            Cover cover2 = response.cover();
            if (cover2 != null)
                apiResponse = cover2.matchRow();
        }
        Match match;
        TeamInfo home;
        TeamInfo away;
        ChannelItem entity;
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "match_live_widget");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, (apiResponse == null) ? null : apiResponse.id());
        bundle.putString(FirebaseAnalytics.Param.ORIGIN, (apiResponse == null || (match = apiResponse.data()) == null || (home = match.getHomeTeam()) == null) ? null : home.teamId());
        bundle.putString(FirebaseAnalytics.Param.DESTINATION, (apiResponse == null || (match = apiResponse.data()) == null || (away = match.getAwayTeam()) == null) ? null : away.teamId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, (apiResponse == null || (entity = apiResponse.league) == null) ? null : entity.id());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getStatus());
        bundle.putStringDate(FirebaseAnalytics.Param.START_DATE, (apiResponse == null || (match = apiResponse.data()) == null) ? null : match.getPlayTime());
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, "unknown");
        // Unlike the other ApiResponse methods, this one logs SELECT_CONTENT. Queries that count
        // VIEW_ITEM events will not include these taps.
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }
}
