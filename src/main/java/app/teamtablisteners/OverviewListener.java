/*
 * Implements the team overview tab callbacks; its three methods take their arguments and perform
 * no action.
 */
package app.teamtablisteners;

import app.teamtabs.TeamOverviewTab;

public final class OverviewListener implements TeamOverviewTab {
    @Override
    public void overViewTabSelected(String sectionId, String link) {

    }

    @Override
    public void nextMatchSelected(String matchId) {

    }

    @Override
    public void latestMatchTeamSelected(String teamId) {

    }
}
