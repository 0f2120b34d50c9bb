/*
 * Builds a tab background with rounded corners on the left side only. SegmentedTab uses it for the
 * first tab in left-to-right layouts and for the last tab in right-to-left ones.
 */
package com.lanravia.medal.misc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import util2.DensityUtils;

public class LeftRoundedTab extends TabItem {

    public LeftRoundedTab(Context context, int layout_id) {
        super(context, layout_id);
    }

    @Override
    protected Drawable getDrawable(Context context, int radius, int strokeWidth, int backgroundColor, int strokeColor, boolean isSelected) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backgroundColor);
        // The radius and stroke width arrive in density-independent units and are converted to
        // pixels before use.
        gd.setCornerRadii(getCornerRadii(DensityUtils.getValueByDensity(context, radius)));
        gd.setStroke(DensityUtils.getValueByDensity(context, strokeWidth), strokeColor);
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{gd});
        // A zero inset keeps the shape within its bounds, unlike MiddleTab and RightRoundedTab,
        // which shift it left.
        drawable.setLayerInset(0, 0, 0, 0, 0);
        return drawable;
    }

    @Override
    public float[] getCornerRadii(int radius) {
        // GradientDrawable reads x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so indices 0, 1, 6 and 7 round the two left corners.
        float[] radii = new float[8];
        radii[0] = (float) radius;
        radii[1] = (float) radius;
        radii[2] = (float) 0;
        radii[3] = (float) 0;
        radii[4] = (float) 0;
        radii[5] = (float) 0;
        radii[6] = (float) radius;
        radii[7] = (float) radius;
        return radii;
    }
}
