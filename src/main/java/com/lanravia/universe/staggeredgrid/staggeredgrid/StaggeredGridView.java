/*
 * Lays out child views at rectangles given in grid units, scaled to the width the parent offers
 * while keeping the grid's aspect ratio. On its first bind it creates one FrameLayout per grid
 * item. Each holds the view of a renderable that BinderFactory picks by the element's type.
 * onMeasure then turns each item's left, top, right and bottom into that child's size and top/left
 * margins. Children are matched to items by index, so the child order must follow the item list.
 */
package com.lanravia.universe.staggeredgrid.staggeredgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lanravia.universe.core.render.Renderable;
import com.lanravia.universe.core.view.binding.LayoutBinding;
import com.lanravia.universe.core.misc.BinderFactory;

import java.util.List;

public class StaggeredGridView extends RelativeLayout implements Renderable<GridData> {

    private GridData gridData;

    public StaggeredGridView(Context context) {
        super(context);
    }

    public StaggeredGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StaggeredGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without data the view measures like a plain RelativeLayout.
        if (gridData == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        GridData.Size size = gridData.getSize();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a grid 4 units wide and 3 tall measured at width 1080 gives scale 270 and
        // height 810. An item spanning left 1 to right 3 then becomes 540 wide with a left margin
        // of 270.
        float scale = width / size.getWidth();
        int height = (int) (size.getHeight() * scale);

        GridData.Size gridSize = gridData.getSize();
        List<GridData.GridItem> gridItems = gridData.getItems();

        float widthRatio = width / gridSize.getWidth();
        // Because height was derived from scale, this ratio matches scale apart from the rounding
        // in the int cast.
        float heightRatio = height / gridSize.getHeight();

        float itemWidth;
        float itemHeight;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Item i supplies the rectangle for child i, so there must be at least as many items
            // as children.
            GridData.GridItem gridItem = gridItems.get(i);
            float currentItemWidth = ((float) gridItem.getRight() - (float) gridItem.getLeft());
            itemWidth = currentItemWidth * widthRatio;
            itemHeight = (gridItem.getBottom() - gridItem.getTop()) * heightRatio;
            // The layout params are edited in place before super.onMeasure so RelativeLayout
            // measures and places the children with the new sizes and margins.
            view.getLayoutParams().width = Math.round(itemWidth);
            view.getLayoutParams().height = Math.round(itemHeight);
            ((MarginLayoutParams) view.getLayoutParams()).topMargin = Math.round((float) gridItem.getTop() * heightRatio);
            ((MarginLayoutParams) view.getLayoutParams()).leftMargin = Math.round((float) gridItem.getLeft() * widthRatio);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces the size super chose with the offered width and the aspect-derived height.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs bind again with the stored data. The children already exist and the data is
        // unchanged, so this creates nothing and requests no layout. If no data was stored, it
        // does nothing.
        bind(gridData);
    }

    @Override
    public void bind(GridData data) {
        if (data != null) {
            // Children are created only on the first bind. A later bind with other data keeps the
            // existing children and does not rebind their content.
            if (getChildCount() == 0) {
                for (GridData.GridItem item : data.getItems()) {
                    FrameLayout frameLayout = new FrameLayout(getContext());
                    LayoutBinding layoutBinding = LayoutBinding.of(LayoutInflater.from(getContext()), frameLayout);
                    Renderable renderable = BinderFactory.create(item.getElement().getType(), layoutBinding);
                    renderable.bind(item.getElement());
                    // The renderable's view fills its FrameLayout, and the FrameLayout is what
                    // onMeasure sizes and positions.
                    frameLayout.addView(renderable.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Added without params, so it gets RelativeLayout's default params, which are
                    // MarginLayoutParams; that is what makes the casts in onMeasure valid.
                    addView(frameLayout);
                }
            }

            // onMeasure positions children only once gridData is set.
            if (getWidth() == 0 || getHeight() == 0) {
                gridData = data;
                return;
            }
            // Already sized, e.g. a reused view: the data is kept and the view measured again so
            // onMeasure positions the children.
            if (data != gridData) {
                gridData = data;
                requestLayout();
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
