/*
 * Image skeleton placeholder that draws a gradient background from the gradient style attributes.
 * It then either loads a placeholder image or fills itself with the theme's section background
 * color.
 */
package com.lanravia.medal.universe.skeleton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.fenvidor.smx.smviews.GradientShapeHelper;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.StyleResources;

import app.theme.AndroidUtils;

public class ImageSkeletonStyleView extends SMImageView implements GradientShapeHelper {

    public ImageSkeletonStyleView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ImageSkeletonStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ImageSkeletonStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Resets placeHolder before super.init, so only a value set during super.init can make it
        // positive and trigger load().
        this.placeHolder  = 0;
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // Reads the gradient styleable with the default style and resource passed in by the
        // constructor, and builds the background drawable from it.
        final TypedArray a = context.obtainStyledAttributes(attrs, StyleResources.Styleable.SmViewGradient, defStyleAttr, defStyleRes);
        int bgColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(getContext(), R.attr.sectionBackground);
        setBackground(drawableBuilder(a));

        if (placeHolder>0){
            load();
        }else {
            // With no placeholder, the gradient takes the section background color, and then the
            // shape is applied.
            setGradientColor(bgColor);
            setShape();

        }
    }

    @Override
    public View view() {
        return this;
    }
}
