/*
 * Binds a TwoMatchItem into two TwoLeggedView slots. The first two ties of the item's list fill
 * them, both with the BOTH indicator state and the shared ApiResponse callback.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.fixtures.TwoLeggedTie;

import app.binder.Binder2;
import bracket.item.TwoMatchItem;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.knockout.TwoLeggedView;

import sports.model.ApiResponse;

public class TwoLegsViewHolder extends RecyclerView.ViewHolder implements Binder2<TwoMatchItem> {

    private TwoLeggedView leg1,
            leg2;
    private ApiResponse callback;

    public TwoLegsViewHolder(View itemView, ApiResponse callback) {
        super(itemView);
        this.callback = callback;
        this.leg1 = (TwoLeggedView) itemView.findViewById(R.id.legView1);
        this.leg2 = (TwoLeggedView) itemView.findViewById(R.id.legView2);
    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void bind(TwoMatchItem holder) {
        // A null item leaves a recycled holder's previous binding in place.
        if (holder == null) return;
        // Indexes 0 and 1 are read directly, so the list must hold at least two ties or get
        // throws.
        this.leg1.bind(holder.getMatchLeggeds().get(0), TwoLeggedView.IndicatorState.BOTH, callback);
        this.leg2.bind(holder.getMatchLeggeds().get(1), TwoLeggedView.IndicatorState.BOTH, callback);

    }

}
