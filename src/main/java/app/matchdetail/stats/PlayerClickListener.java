/*
 * Click handler for a player row. With a navigator, it calls goToCompareStats with the row view,
 * the holder's container layout and image view, and the player item it was built with; with a null
 * navigator, a click does nothing.
 */
package app.matchdetail.stats;

import android.view.View;

import com.lanravia.medal.universe.matchdetail.matchplayerstat.view.CompareStatsNavigator;

import kotlin.jvm.internal.Intrinsics;

import app.model3.PlayerItem;

final class PlayerClickListener implements View.OnClickListener {
    final PlayerItem item;
    final PlayerStatHolder holder;
    final CompareStatsNavigator navigator;

    PlayerClickListener(PlayerItem item, PlayerStatHolder holder, CompareStatsNavigator navigator) {
        this.item = item;
        this.holder = holder;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View v) {
        if (navigator != null) {
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            navigator.goToCompareStats(itemView, (View) holder.containerLayout, holder.imageView, item);
        }
    }
}
