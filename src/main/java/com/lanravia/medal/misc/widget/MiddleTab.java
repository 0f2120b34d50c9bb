/*
 * Builds a square-cornered, stroked background for tabs between the first and the last in a
 * SegmentedTab. The layer is shifted so that it draws a little past its left edge.
 */
package com.lanravia.medal.misc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import util2.DensityUtils;

public class MiddleTab extends TabItem {
    public MiddleTab(Context context, int layout_id) {
        super(context, layout_id);
    }

    @Override
    protected Drawable getDrawable(Context context, int radius, int strokeWidth, int backgroundColor, int strokeColor, boolean isSelected) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(backgroundColor);
        // getCornerRadii returns all zeros here, so the density-converted radius has no visible
        // effect.
        gd.setCornerRadii(getCornerRadii(DensityUtils.getValueByDensity(context, radius)));
        gd.setStroke(DensityUtils.getValueByDensity(context, strokeWidth), strokeColor);
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{gd});
        // A negative left inset makes the layer draw 3 pixels beyond the drawable's left bound.
        // The value is raw pixels and is not scaled by density.
        int offset = -3;
        drawable.setLayerInset(0, offset, 0, 0, 0);
        return drawable;
    }

    @Override
    protected float[] getCornerRadii(int radius) {
        // All eight entries are 0 whatever radius is passed, which gives square corners on every
        // side.
        float[] radii = new float[8];
        radii[0] = (float) 0;
        radii[1] = (float) 0;
        radii[2] = (float) 0;
        radii[3] = (float) 0;
        radii[4] = (float) 0;
        radii[5] = (float) 0;
        radii[6] = (float) 0;
        radii[7] = (float) 0;
        return radii;
    }
}
