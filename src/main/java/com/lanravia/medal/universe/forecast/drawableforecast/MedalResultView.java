/*
 * Draws its own background from the GradientStyle inside a bound TextDrawable and wires its click
 * handling to that style's target. bind adds a stroke only for a positive width and a corner
 * radius only for a positive value, and it sets the fill only when a background color is present.
 * It then applies the drawable as the background and sets the click listener. A single
 * GradientDrawable is created lazily and reused for every bind. Any property that a later bind
 * skips keeps the value an earlier bind gave it.
 */
package com.lanravia.medal.universe.forecast.drawableforecast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.nargeel.rtlizer.RtlLinearLayout;

import app.binder.Binder2;
import app.color2.BackgroundApplier;
import app.color2.ColorValue;
import app.factory2.DensityUtils;
import app.factory2.ViewUtils;

public class MedalResultView extends RtlLinearLayout implements Binder2<TextDrawable> {
    /**
     * Reset to transparent on every bind and passed as the fallback argument to ColorValue.color.
     */
    protected int defaultColor ;
    private GradientDrawable drawable ;

    public MedalResultView(Context context) {
        super(context);
    }

    public MedalResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedalResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MedalResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Creates the drawable on the first call and returns the same instance afterwards, so all
     * setters in bind change one shared object.
     */
    public GradientDrawable getDrawable() {
        if (drawable == null) {
            drawable = new GradientDrawable();
        }
        return drawable;
    }

    @Override
    public void bind(TextDrawable data) {
        GradientStyle gradientDrawable = data.gradientDrawable();

        defaultColor = Color.TRANSPARENT;

        // The null check must run first, because comparing a null Integer with 0 would unbox it
        // and throw NullPointerException. A width of 0 or below skips setStroke altogether.
        if (gradientDrawable.strokeWidth() != null && gradientDrawable.strokeWidth() > 0)
            getDrawable().setStroke(
                    DensityUtils.toPx(gradientDrawable.strokeWidth()),
                    ColorValue.color(gradientDrawable.strokeColor(), defaultColor)
            );

        // The same null-before-unboxing rule applies as for the stroke width. A radius of 0 or
        // below leaves any earlier radius in place.
        if (gradientDrawable.cornerRadius() != null && gradientDrawable.cornerRadius() > 0)
            getDrawable().setCornerRadius(DensityUtils.toPx(gradientDrawable.cornerRadius()));

        if (gradientDrawable.backColor() != null)
            getDrawable().setColor(ColorValue.color(gradientDrawable.backColor(), defaultColor));

        // The same drawable instance is passed for both drawable arguments.
        BackgroundApplier.setBackground(
                this,
                getDrawable(),
                getDrawable()
        );

        // Wires clicks on this view from the style's target element, which may be null since the
        // model allows that.
        ViewUtils.setOnClickListener(view(), gradientDrawable.target());
    }

    @Override
    public View view() {
        return this;
    }
}
