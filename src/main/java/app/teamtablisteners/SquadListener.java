package app.teamtablisteners;

import app.teamtabs.TeamSquadTab;

/**
 * Implements the team squad tab callbacks; both methods have empty bodies.
 */
public final class SquadListener implements TeamSquadTab {
    @Override
    public void squadTabSelected(String url, String tabId) {

    }

    @Override
    public void teamSquadItemSelect(String itemId) {

    }
}
