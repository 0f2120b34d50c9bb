/*
 * Places player views on a grid of slots sized from the view's width and height divided by the
 * lineup's columns and rows. bind builds children only when the lineup is non-null and the view
 * has no children yet. Before layout gives the view a size, bind only stores the lineup, and
 * onSizeChanged binds it again. Each player's view comes from BinderFactory by view type, and is
 * added, positioned by margins and then bound to that player.
 */
package com.lanravia.universe.medal.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanravia.universe.core.layout.binding.LayoutBinding;
import com.lanravia.universe.core.misc.BinderFactory;
import com.lanravia.universe.core.render.Renderable;

public class LineupView extends FrameLayout implements Renderable<Lineup> {

    private Lineup lineup;

    public LineupView(Context context) {
        super(context);
    }

    public LineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineupView(Context context,
                      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void bind(Lineup model) {
        if (model == null) return;
        // Once children exist, later binds return here, so a new lineup does not replace the
        // players already shown.
        if (getChildCount() > 0) return;
        if (model != null) {
            int width = getWidth();
            int height = getHeight();
            if (width != 0 && height != 0) {
                // E.g. a width of 600 with 6 columns gives slots 100 px wide.
                float slotWidth = width / model.getSize().getColumns();
                float slotHeight = height / model.getSize().getRows();
                LayoutBinding binding = LayoutBinding.create(LayoutInflater.from(getContext()), this);

                for (Lineup.Player d : model.getPlayers()) {
                    Renderable renderable = BinderFactory.create(d.getViewType(), binding);
                    View view = renderable.getView();
                    // Added before positioning so the child carries FrameLayout layout params for
                    // positionView to set margins on.
                    addView(view);
                    if (slotWidth != 0) {
                        positionView(view, slotWidth, slotHeight, d.getPosition());
                    }
                    renderable.bind(d);
                }
            } else {
                // not laid out yet; bound again from onSizeChanged
                lineup = model;
            }
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bind(lineup);
    }

    /**
     * Measures the child with no constraint to get its natural size, then centers it on (x ×
     * slotWidth, y × slotHeight). E.g. x = 2.5 with 100 px slots and a 40 px wide child gives a
     * left margin of 250 − 20 = 230. A coordinate of exactly 0 is not shifted, so that child
     * starts at the edge instead of centering on it.
     */
    private void positionView(View view, float slotWidth, float slotHeight, Lineup.Position d) {
        int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        float left = d.getX() * slotWidth;
        if (d.getX() != 0f) {
            left = left - (width / 2);
        }
        float top = d.getY() * slotHeight;
        if (d.getY() != 0f) {
            top = top - (height / 2);
        }
        FrameLayout.LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = (int) top;
        layoutParams.leftMargin = (int) left;
    }

    @Override
    public View getView() {
        return this;
    }

}
