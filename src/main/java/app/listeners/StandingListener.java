/*
 * Implements the standings tab callbacks for tab, inner tab, match and team selection; each of the
 * four methods does nothing.
 */
package app.listeners;

import app.callbacks.StandingsTabCallbacks;

public final class StandingListener implements StandingsTabCallbacks {

    @Override
    public void standingTabSelected(String sectionId, String link) {

    }

    @Override
    public void tabSelectedInStandingsTab(String pos) {

    }

    @Override
    public void matchItemSelectedInStanding(String refId) {

    }

    @Override
    public void teamItemSelectedInStanding(String refId) {

    }
}
