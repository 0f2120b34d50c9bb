/*
 * Callback for opening a stats comparison from the clicked view, the avatar and image views, and a
 * selected player.
 */
package com.lanravia.medal.universe.matchdetail.matchplayerstat.view;

import android.view.View;
import android.widget.ImageView;

import app.model3.PlayerItem;

public interface CompareStatsNavigator {

    void goToCompareStats(View clickedView, View avatarView, ImageView imageView, PlayerItem selectedPlayer);

}
