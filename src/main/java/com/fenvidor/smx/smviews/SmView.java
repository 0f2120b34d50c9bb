/*
 * Plain View whose background is a gradient built by drawableBuilder from the SmViewGradient
 * attributes; init reads them only when attrs are given and then calls bind, and subclasses may
 * override both since they are protected.
 */
package com.fenvidor.smx.smviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.medal.ResourceIds;

public class SmView extends View implements GradientShapeHelper {

    /**
     * Kept for subclasses and for repeated bind calls; it stays null when the view was created
     * without attributes.
     */
    protected TypedArray gradientAttributes;

    public SmView(final Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SmView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SmView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes){
        if (attrs != null) {
            this.gradientAttributes = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SmViewGradient, defStyle, defStyleRes);
            bind();
        }
    }

    protected void bind() {
        setBackground(drawableBuilder(gradientAttributes));
    }

    /**
     * Implementation of GradientShapeHelper.
     */
    @Override
    public View view() {
        return this;
    }
}
