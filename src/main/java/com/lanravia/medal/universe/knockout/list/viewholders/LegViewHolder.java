/*
 * Binds one match item from the bracket list to the two-legged view found in the row by id, always
 * asking for both indicators and passing on the presenter given at construction.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import bracket.item.OneMatchItem;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.knockout.TwoLeggedView;

import sports.model.ApiResponse;

public class LegViewHolder extends RecyclerView.ViewHolder implements Binder2<OneMatchItem> {
    private TwoLeggedView legView;
    private ApiResponse presenter;

    public LegViewHolder(View itemView, ApiResponse presenter) {
        super(itemView);
        this.presenter = presenter;
        legView = (TwoLeggedView) itemView.findViewById(R.id.legView);
    }

    @Override
    public void bind(OneMatchItem item) {
        // A null item returns early and leaves the view showing whatever it was last bound to.
        if (null == item) {
            return;
        }
        legView.bind(item.getMatchLegged(), TwoLeggedView.IndicatorState.BOTH, presenter);
    }

    @Override
    public View view() {
        return null;
    }
}
