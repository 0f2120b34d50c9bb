/*
 * Opens the detail of a player's current team when the team row is tapped, after logging the
 * team's id to analytics. If the player has no team, the tap does nothing.
 */
package app.player.ui;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;

import com.lanravia.medal.AppNavigation;

import app.model3.PlayerBasic;
import app.model3.PlayerItem;

final class TeamClickListener implements View.OnClickListener {
    final PlayerItem player;

    @Override
    public final void onClick(View view) {
        PlayerBasic team = player.team();
        if ((team != null)) {
            App.environment().analytics().player().playerAboutTeamSelection(team.id());
            AppNavigation.TeamDetailNavigation.teamDetailNavigator(team);
        }
    }

    TeamClickListener(PlayerItem player) {
        this.player = player;
    }
}
