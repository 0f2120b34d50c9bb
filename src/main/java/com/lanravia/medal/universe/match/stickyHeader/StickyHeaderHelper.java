/*
 * Makes items of one adapter view type span a full row in grid and staggered-grid RecyclerViews.
 * Grid layouts get a wrapping span lookup once per RecyclerView. Staggered layouts have no lookup,
 * so the full-span flag is set on each item as it attaches to the window. Other layout managers
 * are left unchanged.
 */
package com.lanravia.medal.universe.match.stickyHeader;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

public class StickyHeaderHelper {

    /**
     * The layout manager must already be set, or lm is null and nothing changes; with spanCount 3,
     * the chosen type gets 3 and other items keep the previous lookup's size, or 1 if none.
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int viewType) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Items of the given view type span the full row; others defer to the previous lookup
                    return adapter.getItemViewType(position) == viewType ? gridLayoutManager.getSpanCount() : spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * The flag is also set to false for other types, so a recycled holder that once showed the
     * chosen type does not keep spanning the row.
     */
    public static void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder, RecyclerView.Adapter adapter, int viewType) {
        ViewGroup.LayoutParams lp = viewHolder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(adapter.getItemViewType((viewHolder.getLayoutPosition())) == viewType);
        }
    }

}
