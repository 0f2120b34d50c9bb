/*
 * Builds a tab background with rounded corners on the right side only. SegmentedTab uses it for
 * the last tab in left-to-right layouts and for the first tab in right-to-left ones.
 */
package com.lanravia.medal.misc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import util2.DensityUtils;

public class RightRoundedTab extends TabItem {
    public RightRoundedTab(Context context, int layout_id) {
        super(context, layout_id);
    }

    @Override
    protected Drawable getDrawable(Context context, int radius, int strokeWidth, int backgroundColor, int strokeColor, boolean isSelected) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backgroundColor);
        // Radius and stroke width are converted from density-independent units to pixels before
        // they are applied.
        gd.setCornerRadii(getCornerRadii(DensityUtils.getValueByDensity(context, radius)));
        gd.setStroke(DensityUtils.getValueByDensity(context, strokeWidth), strokeColor);
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{gd});
        // As in MiddleTab, the layer extends 3 raw pixels past its left bound.
        int offset = -3;
        drawable.setLayerInset(0, offset, 0, 0, 0);
        return drawable;
    }

    @Override
    protected float[] getCornerRadii(int radius) {
        // Using the order top-left, top-right, bottom-right, bottom-left of x/y pairs, indices 2
        // to 5 round the top-right and bottom-right corners.
        float[] radii = new float[8];
        radii[0] = (float) 0;
        radii[1] = (float) 0;
        radii[2] = (float) radius;
        radii[3] = (float) radius;
        radii[4] = (float) radius;
        radii[5] = (float) radius;
        radii[6] = (float) 0;
        radii[7] = (float) 0;
        return radii;
    }
}
