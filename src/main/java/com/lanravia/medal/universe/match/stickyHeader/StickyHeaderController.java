package com.lanravia.medal.universe.match.stickyHeader;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item decoration that keeps a StickyHeadContainer in step with a list whose section headers have
 * the view type given: after each draw it finds the header of the section at the top of the list,
 * has the container show it, and reports through the ScrollStateListener either the offset by
 * which the next header pushes the container up, or that no header applies.
 */
public class StickyHeaderController extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer container;
    private final int headerViewType;
    private ScrollStateListener listener;

    public StickyHeaderController(StickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    public void setOnStickyChangeListener(ScrollStateListener listener) {
        this.listener = listener;
    }

    /**
     * Called after the list's data were set: with true (the data were replaced) the container
     * forgets the section it shows, so the next draw binds the header again.
     */
    public void enableStickyHead(boolean refresh) {
        if (refresh) {
            container.reset();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0
                || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        int headerPosition = -1;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerViewType) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition < 0) {
            if (listener != null) {
                listener.onInVisible();
            }
            return;
        }
        container.notifyDataChange(headerPosition);

        // The next header below the top one pushes the container up once it reaches its bottom.
        int offset = 0;
        int height = container.getHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == headerViewType) {
                if (child.getTop() < height) {
                    offset = child.getTop() - height;
                }
                break;
            }
        }
        if (listener != null) {
            listener.onScrollable(offset);
        }
    }
}
