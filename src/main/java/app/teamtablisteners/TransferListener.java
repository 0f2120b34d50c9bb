package app.teamtablisteners;

import app.teamtabs.TeamTransferTab;

/**
 * Implements the team transfer tab callbacks for tab, season, filter, player and source or
 * destination team selection; all six methods have empty bodies and return without acting.
 */
public final class TransferListener implements TeamTransferTab {
    @Override
    public void transferTabSelected(String sectionId, String link) {

    }

    @Override
    public void seasonSelectionTransfer(String season) {

    }

    @Override
    public void filterSelectInTransfer(String filter) {

    }

    @Override
    public void playerSelectionInTransfer(String playerId) {

    }

    @Override
    public void fromTeamSelectionInTransfer(String teamId) {

    }

    @Override
    public void toTeamSelectionInTransfer(String teamId) {

    }
}
