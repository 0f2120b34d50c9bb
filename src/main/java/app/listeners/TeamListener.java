/*
 * Implements the team tab callbacks for selection and sorting; all three methods ignore their
 * arguments.
 */
package app.listeners;

import app.callbacks.TeamTabCallbacks;

public final class TeamListener implements TeamTabCallbacks {
    @Override
    public void teamTabSelected(String sectionId, String link) {

    }

    @Override
    public void teamSelectedInTeamTab(String link) {

    }

    @Override
    public void teamSortInTeamTab(String pName) {

    }

}
