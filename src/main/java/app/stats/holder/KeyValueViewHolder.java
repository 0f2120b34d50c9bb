/*
 * Shows a GeneralStat as plain key and value text in tv_title and tv_value, with none of the
 * sizing or coloring that CardViewHolder applies to the same item class.
 */
package app.stats.holder;

import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.GeneralStat;
import app.cards.PlayerStatItem;

import kotlin.jvm.internal.Intrinsics;

public final class KeyValueViewHolder extends StatsViewHolder {

	private RtlTextView keyView;
	private RtlTextView valueView;

	public KeyValueViewHolder(View itemView) {
		super(itemView);
		Intrinsics.checkParameterIsNotNull(itemView, "itemView");
		this.keyView = (RtlTextView) itemView.findViewById(R.id.tv_title);
		this.valueView = (RtlTextView) itemView.findViewById(R.id.tv_value);
	}

	@Override
	public void bind(PlayerStatItem item) {
		Intrinsics.checkParameterIsNotNull(item, "item");
		// Non-GeneralStat items are skipped, and each view is written only if the layout provided
		// it.
		if (item instanceof GeneralStat) {
			RtlTextView rtlTextView = this.keyView;
			if (rtlTextView != null) {
				rtlTextView.setText(((GeneralStat) item).getKey());
			}
			rtlTextView = this.valueView;
			if (rtlTextView != null) {
				rtlTextView.setText(((GeneralStat) item).getValue());
			}
		}
	}
}
