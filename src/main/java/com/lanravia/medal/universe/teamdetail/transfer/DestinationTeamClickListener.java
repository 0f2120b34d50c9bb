/*
 * Opens the detail screen of a transfer's destination team when its view is clicked, logging the
 * team id to analytics first when an id is present.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;

final class DestinationTeamClickListener implements View.OnClickListener {

    final Transfer transfer;

    @Override
    public final void onClick(View view) {
        // The team wrapper and its inner team must both be non-null, or the click does nothing. A
        // null id skips only the analytics call, and navigation still happens.
        if (transfer.destinationTeam() != null && transfer.destinationTeam().team() != null) {
            String teamId = transfer.destinationTeam().team().id();
            if (teamId != null) {
                App.environment().analytics().team().teamTransferTab().toTeamSelectionInTransfer(teamId);
            }
            AppNavigation.TeamNavigation.teamDetailNavigator(transfer.destinationTeam().team());
        }
    }

    DestinationTeamClickListener(Transfer transfer) {
        this.transfer = transfer;
    }

}
