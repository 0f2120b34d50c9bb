/*
 * Binds the first four ties of a FourMatchItem into four TwoLeggedView slots. All four share one
 * indicator direction chosen from the item's isTop flag, and all share the ApiResponse callback.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.fixtures.TwoLeggedTie;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.knockout.TwoLeggedView;

import app.binder.Binder2;
import bracket.item.FourMatchItem;
import sports.model.ApiResponse;

public class FourLegsViewHolder extends RecyclerView.ViewHolder implements Binder2<FourMatchItem> {

    private TwoLeggedView leg1,
            leg2,
            leg3,
            leg4;
    private ApiResponse callback;


    public FourLegsViewHolder(View itemView, ApiResponse callback) {
        super(itemView);
        this.callback = callback;
        this.leg1 = (TwoLeggedView) itemView.findViewById(R.id.legView1);
        this.leg2 = (TwoLeggedView) itemView.findViewById(R.id.legView2);
        this.leg3 = (TwoLeggedView) itemView.findViewById(R.id.legView3);
        this.leg4 = (TwoLeggedView) itemView.findViewById(R.id.legView4);
    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void bind(FourMatchItem holder) {
        if (holder == null) return;

        TwoLeggedView.IndicatorState state;
        // Top items get DOWN and all others get UP. The choice is made per bind, so a recycled
        // holder switches direction correctly.
        if (holder.isTop()) {
            state = TwoLeggedView.IndicatorState.DOWN;
        } else {
            state = TwoLeggedView.IndicatorState.UP;
        }
        // Indexes 0 to 3 are read directly, so the list must hold at least four ties.
        this.leg1.bind(holder.getMatchLeggeds().get(0), state, callback);
        this.leg2.bind(holder.getMatchLeggeds().get(1), state, callback);
        this.leg3.bind(holder.getMatchLeggeds().get(2), state, callback);
        this.leg4.bind(holder.getMatchLeggeds().get(3), state, callback);
    }

}
