/*
 * Callback that receives a PlayerItem to apply as player detail.
 */
package app.playerdetail;

import app.model3.PlayerItem;

public interface PlayerDetailCallback {
    void applyPlayerDetail(PlayerItem item);
}
