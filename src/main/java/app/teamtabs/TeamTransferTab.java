package app.teamtabs;

/** Analytics callbacks of the team page's transfers tab. */
public interface TeamTransferTab {
    void transferTabSelected(String sectionId, String link);

    void seasonSelectionTransfer(String season);

    void filterSelectInTransfer(String filter);

    void playerSelectionInTransfer(String playerId);

    void fromTeamSelectionInTransfer(String teamId);

    void toTeamSelectionInTransfer(String teamId);
}
