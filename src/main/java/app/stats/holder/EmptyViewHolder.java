/*
 * Holder that binds nothing: bind only checks the item for null, so the row shows its inflated
 * layout unchanged.
 */
package app.stats.holder;

import android.view.View;

import app.cards.PlayerStatItem;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyViewHolder extends StatsViewHolder {
	public EmptyViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
	}

	@Override
	public void bind(PlayerStatItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
	}
}
