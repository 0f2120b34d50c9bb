/*
 * Implements the team trophies tab callbacks for tab, league, winner and runner-up selection; each
 * of the four methods does nothing.
 */
package app.teamtablisteners;

import app.teamtabs.TeamTrophiesTab;

public final class TrophiesListener implements TeamTrophiesTab {
    @Override
    public void trophiesTabSelected(String sectionId, String link) {

    }

    @Override
    public void leagueSelectionInTrophies(String leagueId) {

    }

    @Override
    public void winnerTeamSelectionInTrophies(String teamId) {

    }

    @Override
    public void runnerTeamSelectionInTrophies(String teamId) {

    }
}
