/*
 * Draws a horizontal divider under each RecyclerView item and reserves room for it. The
 * constructor converts the line thickness from dp to pixels. getItemOffsets adds that many pixels
 * below each item, and onDraw strokes the line centred in that gap, inset at both ends by
 * horizontalPadding pixels.
 */
package com.fenvidor.smx.smviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalPadding;
    protected final Paint mPaint = new Paint();

    public Integer getHorizontalPadding() {
        return horizontalPadding;
    }

    /**
     * The value is unboxed on assignment, so null is not allowed.
     */
    public void setHorizontalPadding(Integer horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public LineItemDecoration(Context context, int color, float size) {
        this.mPaint.setColor(color);
        this.mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int adapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        int count = state.getItemCount();

        if (adapterPosition < count) {
            // For example, 1 dp at density 2 gives a 2 px stroke and a 2 px bottom gap. Positions
            // at or beyond the item count get no gap.
            outRect.set(0, 0, 0, (int) mPaint.getStrokeWidth());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Half the stroke width places the line's centre in the middle of the gap; with a 2 px
        // stroke the line is drawn at bottom + 1.
        int top = (int) (mPaint.getStrokeWidth() / 2);

        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) childView.getLayoutParams()).getViewAdapterPosition();
            int count = state.getItemCount();

            if (position < count)
                canvas.drawLine(childView.getLeft() + horizontalPadding, childView.getBottom() + top, childView.getRight() - horizontalPadding, childView.getBottom() + top, mPaint);
        }
    }

}
