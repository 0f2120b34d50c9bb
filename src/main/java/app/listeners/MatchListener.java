/*
 * Implements the match tab callbacks; all three methods receive their arguments and do nothing
 * with them.
 */
package app.listeners;

import app.callbacks.MatchTabCallbacks;

public final class MatchListener implements MatchTabCallbacks {

    @Override
    public void matchTabSelected(String sectionId, String link) {

    }

    @Override
    public void matchItemSelectedInMatches(String refId) {

    }

    @Override
    public void tabSelectedInMatchTab(Integer pos) {

    }
}
