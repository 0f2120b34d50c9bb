package app.teamtabs;

/** Analytics callbacks of the team page's standings tab. */
public interface TeamStandingTab {
    void standingsTabSelected(String pName, String title);

    void tabSelectedInStandingsTab(String tabName);

    void teamStandingLeagueSelection(String leagueId);

    void matchSelectInStanding(String matchId);

    void teamSelectInStanding(String teamId);
}
