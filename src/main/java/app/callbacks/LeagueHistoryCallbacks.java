/*
 * Callbacks for league history selection and for winner or runner-up team clicks.
 */
package app.callbacks;

public interface LeagueHistoryCallbacks {

    void leagueHistorySelected(String leagueId, String leagueName);

    void winnerTeamClick(String winnerId);

    void runnerUpTeamClick(String runnerUpId);
}
