package com.lanravia.universe.core.misc;

import android.content.res.Resources;

/**
 * Pixel sizes from dp at the screen density, and the fixed sizes the custom views draw with
 * (all in pixels).
 */
public final class Dimens {

    /** Small inset, e.g. the half-height of a marker's tail: 4dp. */
    public static final int SMALL = dpToPx(4);
    /** Bottom padding under calendar rows: 8dp. */
    public static final int PADDING = dpToPx(8);
    /** Stroke of chart lines: 2dp. */
    public static final int LINE_WIDTH = dpToPx(2);
    /** Ring added around chart points: 2dp. */
    public static final int OUTLINE_WIDTH = dpToPx(2);
    /** Corner radius of bar ends: 4dp. */
    public static final int cornerRadius = dpToPx(4);
    /** Where the square part after a rounded bar end starts: the corner radius. */
    public static final int cornerInset = cornerRadius;
    /** Side inset of the football field: 16dp. */
    public static final int marginHorizontal = dpToPx(16);
    /** Top and bottom inset of the football field: 16dp. */
    public static final int marginVertical = dpToPx(16);
    /** Vertical shift of centred labels: 2dp. */
    public static final int textOffset = dpToPx(2);

    private Dimens() {
    }

    /** dp to whole pixels, rounded to the nearest. */
    public static int dpToPx(float dp) {
        return Math.round(dpToPxFloat(dp));
    }

    public static float dpToPxFloat(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }
}
