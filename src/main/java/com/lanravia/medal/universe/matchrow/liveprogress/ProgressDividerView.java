/*
 * Draws thin vertical tick marks along the progress track, inset 16dp on each side and centered
 * vertically in its parent through layout params set at construction. bind defers the drawing with
 * post, and the spacing comes from getWidth at the moment the queued task runs. FullTime adds 19
 * ticks one-eighteenth of the width apart, with every third one taller. ExtraTime adds 3 ticks,
 * with the outer two taller.
 */
package com.lanravia.medal.universe.matchrow.liveprogress;

import static app.factory2.DensityUtils.DP1;
import static app.factory2.DensityUtils.DP16;
import static app.factory2.DensityUtils.DP4;
import static app.factory2.DensityUtils.DP8;
import static app.factory2.DensityUtils.toPx;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanravia.medal.R;

public class ProgressDividerView extends FrameLayout {


    public ProgressDividerView(Context context) {
        super(context);
        initLayout();
    }

    public ProgressDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public ProgressDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout() {
        int px = DP16;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DP16);
        params.setMargins(px, 0, px, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        setLayoutParams(params);
    }

    private void drawDividers(LiveProgressType type) {
        addDividers(type);
    }

    public void bind(LiveProgressType type) {
        post(()->drawDividers(type));
    }

    private void addDividers(LiveProgressType type) {
        int segmentWidth;
        int startPadding = 0;
        int paddingStep;
        if (type.equals(LiveProgressType.FullTime)) {
            // 15 minute interval
            segmentWidth = getWidth()/18;
            paddingStep = segmentWidth;
            for (int i = 0; i<19; i++) {
                int height = DP4;
                // Positions 0, 3, …, 18 give seven 8dp ticks; the other twelve are 4dp.
                if (i%3==0)
                    height = DP8;
                addDivider(startPadding, height);
                startPadding += paddingStep;
            }
        }
        else if (type.equals(LiveProgressType.ExtraTime)) {
            // Example: a width of 600 where 3dp is 9 px gives a step of 291, so the ticks fall at
            // 0, 291 and 582.
            segmentWidth = (getWidth()/2)-toPx(3f);
            paddingStep = segmentWidth;
            for (int i = 0; i<3; i++) {
                int height = DP4;
                if (i==0 || i==2)
                    height = DP8;
                addDivider(startPadding, height);
                startPadding += paddingStep;
            }
        }
    }

    /**
     * Each tick is a 1dp-wide gray view positioned by absolute x, so its placement ignores gravity
     * along the horizontal axis.
     */
    private void addDivider(float padding, int height) {
        View dotView = new View(getContext());
        dotView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mdl_nc_generic_gray_cf));
        LayoutParams dotParams = new LayoutParams(DP1, height);
        dotParams.gravity = Gravity.CENTER_VERTICAL;
        dotView.setLayoutParams(dotParams);
        dotView.setX(padding);
        addView(dotView);
    }
}
