/*
 * Text-line skeleton view that takes the theme's section background as its gradient color and
 * falls back to a 5 dp gradient radius.
 */
package com.lanravia.medal.universe.skeleton;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;

import com.fenvidor.smx.smviews.SmView;
import com.lanravia.medal.R;

import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

public class TextSkeletonStyleView extends SmView {
    public TextSkeletonStyleView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TextSkeletonStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TextSkeletonStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // This is set after super.init, so this color wins over any gradient color applied there.
        @ColorInt int bgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
        setGradientColor(bgColor);
        // Reads the first gradient attribute as a dimension, defaulting to 0. Only when it is 0,
        // whether unset or given as 0, does the radius become 5 dp converted to pixels through
        // DensityUtils.
        float radius = gradientAttributes.getDimension(0, 0);
        if (radius == 0) {
            setGradientRadius(DensityUtils.toPx(5.0F));
        }
    }
}
