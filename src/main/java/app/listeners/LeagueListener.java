/*
 * Implements the league history callbacks; each method accepts its event and performs no action.
 */
package app.listeners;

import app.callbacks.LeagueHistoryCallbacks;

public final class LeagueListener implements LeagueHistoryCallbacks {

    @Override
    public void leagueHistorySelected(String leagueId, String leagueName) {

    }

    @Override
    public void winnerTeamClick(String teamId) {

    }

    @Override
    public void runnerUpTeamClick(String teamId) {

    }
}
