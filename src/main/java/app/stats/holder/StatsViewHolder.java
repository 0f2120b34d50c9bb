/*
 * Base for every stats row holder: StatsAdapter creates the holder, then calls bind with the item
 * at the row's position.
 */
package app.stats.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.cards.PlayerStatItem;

import kotlin.jvm.internal.Intrinsics;

public abstract class StatsViewHolder extends RecyclerView.ViewHolder {


	public StatsViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}

	public abstract void bind(PlayerStatItem item);
}
