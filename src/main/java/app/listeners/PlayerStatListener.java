/*
 * Implements the player statistics callbacks for tab selection, show-more and player selection;
 * all four methods have empty bodies.
 */
package app.listeners;

import app.callbacks.PlayerStatCallbacks;

public final class PlayerStatListener implements PlayerStatCallbacks {
    @Override
    public void playerStatTabSelected(String pName, String title) {

    }

    @Override
    public void playerStatShowMore(String pName) {

    }

    @Override
    public void playerStatPlayerSelected(String playerId) {

    }

    @Override
    public void playerStatPlayerSelectedInShowMore(String playerId) {

    }
}
