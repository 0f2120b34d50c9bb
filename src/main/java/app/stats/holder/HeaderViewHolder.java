/*
 * Writes a StatHeaderItem's header into the tv_title view; any other item, or a layout without
 * that view, leaves the row as it was.
 */
package app.stats.holder;

import android.view.View;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import app.cards.PlayerStatItem;
import app.cards.StatHeaderItem;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends StatsViewHolder {

    private RtlTextView titleView;


    public HeaderViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.titleView = (RtlTextView) itemView.findViewById(R.id.tv_title);
    }


    @Override
    public void bind(PlayerStatItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Filtering by class lets any item reach this holder without a cast failure, and
        // mismatched items are simply skipped.
        if (item instanceof StatHeaderItem) {
            RtlTextView rtlTextView = this.titleView;
            if (rtlTextView != null) {
                rtlTextView.setText(((StatHeaderItem) item).getHeader());
            }
        }
    }
}
