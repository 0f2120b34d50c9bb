package app.teamtabs;

/** Analytics callbacks of the team page's matches tab. */
public interface TeamMatchesTab {
    void teamMatchTabSelect(Integer position);

    void matchesTabSelected(String sectionId, String link);

    void matchItemSelectedInMatches(String matchId);

    void predictionMatchItemSelectedInMatches(String matchId);
}
