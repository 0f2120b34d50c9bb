/*
 * Implements the team matches tab callbacks for tab, section, match and prediction selection; each
 * of the four methods does nothing.
 */
package app.teamtablisteners;

import app.teamtabs.TeamMatchesTab;

public final class MatchesListener implements TeamMatchesTab {
    @Override
    public void teamMatchTabSelect(Integer position) {

    }

    @Override
    public void matchesTabSelected(String sectionId, String link) {

    }

    @Override
    public void matchItemSelectedInMatches(String matchId) {

    }

    @Override
    public void predictionMatchItemSelectedInMatches(String matchId) {

    }
}
