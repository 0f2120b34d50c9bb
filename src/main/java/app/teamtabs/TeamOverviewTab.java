package app.teamtabs;

/** Analytics callbacks of the team page's overview tab. */
public interface TeamOverviewTab {
    void overViewTabSelected(String sectionId, String link);

    void nextMatchSelected(String matchId);

    void latestMatchTeamSelected(String teamId);
}
