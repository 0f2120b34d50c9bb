/*
 * Holder for TwoSectionDividerItem rows. Its bind does nothing, so each row just shows its
 * inflated layout unchanged.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import bracket.item.TwoSectionDividerItem;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder implements Binder2<TwoSectionDividerItem> {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View view() {
        return null;
    }

    @Override
    public void bind(TwoSectionDividerItem holder) {
    }

}
