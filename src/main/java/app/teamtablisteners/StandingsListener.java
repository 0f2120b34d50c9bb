package app.teamtablisteners;

import app.teamtabs.TeamStandingTab;

/**
 * Implements the team standings tab callbacks for tab, inner tab, league, match and team
 * selection; all five methods ignore their arguments and do nothing.
 */
public final class StandingsListener implements TeamStandingTab {

    @Override
    public void standingsTabSelected(String pName, String title) {

    }

    @Override
    public void tabSelectedInStandingsTab(String tabName) {

    }

    @Override
    public void teamStandingLeagueSelection(String leagueId) {

    }

    @Override
    public void matchSelectInStanding(String matchId) {

    }

    @Override
    public void teamSelectInStanding(String teamId) {

    }
}
