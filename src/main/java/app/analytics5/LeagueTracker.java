/*
 * Reports league selection by id and name and supplies a callbacks object for each league tab.
 * leagueStandingMatchTab returns StandingsTabCallbacks, and leagueHistoryTab returns
 * LeagueHistoryCallbacks.
 */
package app.analytics5;

import app.callbacks.AboutTabCallbacks;
import app.callbacks.LeagueHistoryCallbacks;
import app.callbacks.MatchTabCallbacks;
import app.callbacks.NewsTabCallbacks;
import app.callbacks.PlayerStatCallbacks;
import app.callbacks.StandingsTabCallbacks;
import app.callbacks.TeamTabCallbacks;

public interface LeagueTracker {
    public void leagueTabSelected(String leagueId, String leagueName);

    public NewsTabCallbacks leagueNewsTab();

    public TeamTabCallbacks leagueTeamsTab();

    public PlayerStatCallbacks leaguePlayerStatisticsTab();

    public AboutTabCallbacks leagueAboutTab();

    public MatchTabCallbacks leagueMatchesTab();

    public StandingsTabCallbacks leagueStandingMatchTab();

    public LeagueHistoryCallbacks leagueHistoryTab();
}
