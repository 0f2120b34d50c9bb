package app.teamtabs;

/** Analytics callbacks of the team page's trophies tab. */
public interface TeamTrophiesTab {
    void trophiesTabSelected(String sectionId, String link);

    void leagueSelectionInTrophies(String leagueId);

    void winnerTeamSelectionInTrophies(String teamId);

    void runnerTeamSelectionInTrophies(String teamId);
}
