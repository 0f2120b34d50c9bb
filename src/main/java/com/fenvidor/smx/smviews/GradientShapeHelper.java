/*
 * Mixin for views that builds a rounded, stroked GradientDrawable from styled attributes and
 * adjusts it later. An implementer supplies its view through view(). drawableBuilder reads corner
 * radii, stroke width and stroke colour from a TypedArray at fixed indices, and keeps the view's
 * current solid colour as the fill. The setters change radius, fill or shape only when the current
 * background is a GradientDrawable, so they act once drawableBuilder's result is set as the
 * background.
 */
package com.fenvidor.smx.smviews;

import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlUtils;

public interface GradientShapeHelper {
    View view();

    default Drawable drawableBuilder(TypedArray attrs) {
        // The indices are positions in the TypedArray the caller obtained, so its attribute order
        // must match. Missing values read as 0.
        float radius = attrs.getDimension(0, 0F);
        float radiusTopLeft = attrs.getDimension(6, 0F);
        float radiusTopRight = attrs.getDimension(7, 0F);
        float radiusBottomLeft = attrs.getDimension(2, 0F);
        float radiusBottomRight = attrs.getDimension(3, 0F);

        float radiusTopEnd = attrs.getDimension(5, 0F);
        float radiusTopStart = attrs.getDimension(8, 0F);
        float radiusBottomEnd = attrs.getDimension(1, 0F);
        float radiusBottomStart = attrs.getDimension(4, 0F);

        float strokeWidth = attrs.getDimension(10, 0F);
        int strokeColor = attrs.getColor(9, 0);

        GradientDrawable drawable = new GradientDrawable();
        Drawable background = view().getBackground();
        // Only a ColorDrawable background keeps its colour; any other background, or none, gives a
        // fill of 0, which is transparent.
        drawable.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0);
        // A uniform radius above zero overrides every per-corner value.
        if (radius > 0) {
            drawable.setCornerRadius(radius);
        } else {
            float leftTop, rightTop, leftBottom, rightBottom;

            // If either the start or the end radius is set for the top edge, RtlUtils.isRtl()
            // chooses between them; otherwise the physical corner values are used. The bottom edge
            // follows the same rule.
            if (radiusTopStart > 0 || radiusTopEnd > 0) {
                leftTop = RtlUtils.isRtl() ? radiusTopStart : radiusTopEnd;
            } else {
                leftTop = radiusTopLeft;
            }

            if (radiusTopStart > 0 || radiusTopEnd > 0)
                rightTop = RtlUtils.isRtl() ? radiusTopEnd : radiusTopStart;
            else
                rightTop = radiusTopRight;

            if (radiusBottomStart > 0 || radiusBottomEnd > 0) {
                leftBottom = RtlUtils.isRtl() ? radiusBottomEnd : radiusBottomStart;
            } else {
                leftBottom = radiusBottomRight;
            }

            if (radiusBottomStart > 0 || radiusBottomEnd > 0) {
                rightBottom = RtlUtils.isRtl() ? radiusBottomStart : radiusBottomEnd;
            } else {
                rightBottom = radiusBottomLeft;
            }

            // GradientDrawable reads x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left; here both values of each pair are the same.
            drawable.setCornerRadii(new float[]{
                    leftTop, leftTop,
                    rightTop, rightTop,
                    leftBottom, leftBottom,
                    rightBottom, rightBottom});
        }

        // Rounds the stroke width to whole pixels, so 1.6 becomes 2.
        drawable.setStroke(Math.round(strokeWidth), strokeColor);
        return drawable;
    }

    default void setGradientRadius(float radiusDimen) {

        Drawable background = view().getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setCornerRadius(radiusDimen);
        }
    }

    default void setGradientColor(int color) {

        Drawable background = view().getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        }
    }

    /**
     * Turns the background into an oval, which does not use corner radii.
     */
    default void setShape() {
        Drawable background = view().getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setShape(GradientDrawable.OVAL);
        }
    }
}
