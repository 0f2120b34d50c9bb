/*
 * Holds a section-divider row in the bracket list; the divider carries no data, so binding does
 * nothing and the row shows only its inflated layout.
 */
package com.lanravia.medal.universe.knockout.list.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import bracket.item.OneSectionDividerItem;

public class PlaceholderViewHolder2 extends RecyclerView.ViewHolder implements Binder2<OneSectionDividerItem> {
    public PlaceholderViewHolder2(View itemView) {
        super(itemView);

    }

    @Override
    public void bind(OneSectionDividerItem item) {

    }

    @Override
    public View view() {
        return null;
    }
}
