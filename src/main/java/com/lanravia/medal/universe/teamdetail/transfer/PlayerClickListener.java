/*
 * Opens the detail screen of a transfer's player when its view is clicked, logging the player id
 * to analytics first when an id is present.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;

final class PlayerClickListener implements View.OnClickListener {
    final Transfer transfer;

    @Override
    public final void onClick(View view) {
        // The player and its basic data must both be non-null, or the click does nothing. A null
        // id skips only the analytics call, and navigation still runs.
        if (transfer.player() != null && transfer.player().playerBasic() != null) {
            String playerId = transfer.player().playerBasic().id();
            if (playerId != null) {
                App.environment().analytics().team().teamTransferTab().playerSelectionInTransfer(playerId);
            }
            AppNavigation.PlayerNavigation.playerDetailNavigator(transfer.player().playerBasic());

        }
    }

    PlayerClickListener(Transfer transfer) {
        this.transfer = transfer;
    }
}
