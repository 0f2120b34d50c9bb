/*
 * Holds eight TwoLeggedView slots and fills them from an EightMatchItem's list of ties. Each tie
 * is bound with no indicator and the shared ApiResponse callback, then every slot is painted with
 * the theme's sectionBackground color. The list is read at indexes 0 through 7, so it must hold at
 * least eight entries or get throws.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.fixtures.TwoLeggedTie;

import com.lanravia.medal.R;
import com.lanravia.medal.universe.knockout.TwoLeggedView;

import app.binder.Binder2;
import bracket.item.EightMatchItem;
import sports.model.ApiResponse;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

public class EightLegsViewHolder extends RecyclerView.ViewHolder implements Binder2<EightMatchItem> {

    private TwoLeggedView leg1,
            leg2,
            leg3,
            leg4,
            leg5,
            leg6,
            leg7,
            leg8;
    private ApiResponse callback;

    public EightLegsViewHolder(View itemView, ApiResponse callback) {
        super(itemView);
        this.callback = callback;
        this.leg1 = (TwoLeggedView) itemView.findViewById(R.id.legView1);
        this.leg2 = (TwoLeggedView) itemView.findViewById(R.id.legView2);
        this.leg3 = (TwoLeggedView) itemView.findViewById(R.id.legView3);
        this.leg4 = (TwoLeggedView) itemView.findViewById(R.id.legView4);
        this.leg5 = (TwoLeggedView) itemView.findViewById(R.id.legView5);
        this.leg6 = (TwoLeggedView) itemView.findViewById(R.id.legView6);
        this.leg7 = (TwoLeggedView) itemView.findViewById(R.id.legView7);
        this.leg8 = (TwoLeggedView) itemView.findViewById(R.id.legView8);

    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void bind(EightMatchItem holder) {
        // A null item returns before any binding, so a recycled holder keeps showing whatever it
        // was last bound to.
        if (holder == null) return;
        // Even indexes 0, 2, 4 and 6 go to leg1 to leg4, and odd indexes 1, 3, 5 and 7 go to leg5
        // to leg8. For example, tie 2 lands in leg2 and tie 3 in leg6. Which screen slot each
        // legView id occupies is set by the inflated layout.
        leg1.bind(holder.getMatchLeggeds().get(0), TwoLeggedView.IndicatorState.NONE, callback);
        leg2.bind(holder.getMatchLeggeds().get(2), TwoLeggedView.IndicatorState.NONE, callback);
        leg3.bind(holder.getMatchLeggeds().get(4), TwoLeggedView.IndicatorState.NONE, callback);
        leg4.bind(holder.getMatchLeggeds().get(6), TwoLeggedView.IndicatorState.NONE, callback);
        leg5.bind(holder.getMatchLeggeds().get(1), TwoLeggedView.IndicatorState.NONE, callback);
        leg6.bind(holder.getMatchLeggeds().get(3), TwoLeggedView.IndicatorState.NONE, callback);
        leg7.bind(holder.getMatchLeggeds().get(5), TwoLeggedView.IndicatorState.NONE, callback);
        leg8.bind(holder.getMatchLeggeds().get(7), TwoLeggedView.IndicatorState.NONE, callback);

        // The color is read once per bind and shared by all eight slots.
        final Integer color = ThemeUtils.readColor(itemView.getContext(), R.attr.sectionBackground);
        leg1.setBackground(color);
        leg2.setBackground(color);
        leg3.setBackground(color);
        leg4.setBackground(color);
        leg5.setBackground(color);
        leg6.setBackground(color);
        leg7.setBackground(color);
        leg8.setBackground(color);
    }

}
