/*
 * Binds a FourSectionDividerItem to the FourSectionDivider found under R.id.divider, passing the
 * item's arrow direction to it.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;

import app.binder.Binder2;
import bracket.item.FourSectionDividerItem;
import sports.model.ApiResponse;

public class ArrowDividerViewHolder extends RecyclerView.ViewHolder implements Binder2<FourSectionDividerItem> {
    private FourSectionDivider divider;
    private ApiResponse callback;

    public ArrowDividerViewHolder(View itemView, ApiResponse callback) {
        super(itemView);
        this.callback = callback;
        this.divider = (FourSectionDivider) itemView.findViewById(R.id.divider);
    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void bind(FourSectionDividerItem holder) {
        // draw only stores the flag and invalidates, so the triangles are repainted on the next
        // frame pointing down or up.
        this.divider.draw(holder.isArrowDown());
    }

}
