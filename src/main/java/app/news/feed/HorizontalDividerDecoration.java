/*
 * Spaces out and separates the items of a horizontal RecyclerView. getItemOffsets reserves room
 * beside each item, and onDraw paints the divider drawable in that room across the list's padded
 * height. The first item gets extra space on its right and the last item on its left.
 */
package app.news.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanravia.medal.R;

public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int spacing;

    public HorizontalDividerDecoration(Context context, int spacing) {
        this.divider = ContextCompat.getDrawable(context, R.drawable.horizantal_news_list_divider);
        this.spacing = spacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each strip starts at the child's right edge plus its right margin. Its width is the
            // drawable's intrinsic height, while the reserved offsets use its intrinsic width.
            int left = child.getRight() + params.rightMargin;
            int right = left + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The set calls in setItemOffsets replace whatever the superclass put in outRect.
        super.getItemOffsets(outRect, view, parent, state);
        setItemOffsets(outRect, view, parent);
    }

    // The first and last items get extra spacing on their outer side.
    private void setItemOffsets(Rect outRect, View view, RecyclerView parent) {
        // With an intrinsic width of 2 and spacing of 16, the first item gets 18 on its right. The
        // last gets 18 on its left and 2 on its right, and the others get 2 on their right. A
        // single item takes the first branch.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, divider.getIntrinsicWidth() + spacing, 0);
        } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.set(divider.getIntrinsicWidth() + spacing, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

}
