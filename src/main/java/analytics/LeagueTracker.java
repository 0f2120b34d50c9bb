/*
 * Serves league screen analytics: a tab selection is sent straight to EventTracker.INSTANCE as
 * view_item, and each call to a tab accessor returns a new listener object that handles that tab's
 * own callbacks.
 */
package analytics;

import android.os.Bundle;

import app.listeners.AboutTabListener;
import app.listeners.LeagueListener;
import app.listeners.MatchListener;
import app.listeners.NewsListener;
import app.listeners.PlayerStatListener;
import app.listeners.StandingListener;
import app.listeners.TeamListener;

import app.callbacks.AboutTabCallbacks;
import app.callbacks.LeagueHistoryCallbacks;
import app.callbacks.MatchTabCallbacks;
import app.callbacks.NewsTabCallbacks;
import app.callbacks.PlayerStatCallbacks;
import app.callbacks.StandingsTabCallbacks;
import app.callbacks.TeamTabCallbacks;

public final class LeagueTracker implements app.analytics5.LeagueTracker {

    @Override
    public void leagueTabSelected(final String leagueId, final String leagueName) {
        // Uses a plain Android Bundle rather than AnalyticsBundle, so the bundle goes to track as
        // is; a null leagueId or leagueName is stored as given.
        Bundle b = new Bundle();
        b.putString("item_category", "league");
        b.putString("item_id", leagueId);
        b.putString("item_name", leagueName);
        EventTracker.INSTANCE.track("view_item", b);
    }

    @Override
    public AboutTabCallbacks leagueAboutTab() {
        // Each accessor returns its listener typed as the tab's callback interface, e.g.
        // AboutTabListener as AboutTabCallbacks.
        return new AboutTabListener();
    }

    @Override
    public MatchTabCallbacks leagueMatchesTab() {
        return new MatchListener();
    }

    @Override
    public NewsTabCallbacks leagueNewsTab() {
        return new NewsListener();
    }

    @Override
    public PlayerStatCallbacks leaguePlayerStatisticsTab() {
        return new PlayerStatListener();
    }

    @Override
    public StandingsTabCallbacks leagueStandingMatchTab() {
        return new StandingListener();
    }

    @Override
    public LeagueHistoryCallbacks leagueHistoryTab() {
        return new LeagueListener();
    }

    @Override
    public TeamTabCallbacks leagueTeamsTab() {
        return new TeamListener();
    }

}
