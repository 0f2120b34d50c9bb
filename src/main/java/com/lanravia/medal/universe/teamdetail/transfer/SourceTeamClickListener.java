/*
 * Opens the detail screen of a transfer's source team when its view is clicked, logging the team
 * id to analytics first when an id is present.
 */
package com.lanravia.medal.universe.teamdetail.transfer;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.AppNavigation;

final class SourceTeamClickListener implements View.OnClickListener {

    final Transfer transfer;

    @Override
    public final void onClick(View view) {
        // The team wrapper and its inner team must both be non-null, or the click is ignored. A
        // null id skips only the analytics call, and navigation still runs.
        if (transfer.sourceTeam() != null && transfer.sourceTeam().team() != null) {
            String teamId = transfer.sourceTeam().team().id();
            if (teamId != null) {
                App.environment().analytics().team().teamTransferTab().fromTeamSelectionInTransfer(teamId);
            }
            AppNavigation.TeamNavigation.teamDetailNavigator(transfer.sourceTeam().team());
        }
    }

    SourceTeamClickListener(Transfer transfer) {
        this.transfer = transfer;
    }
}
