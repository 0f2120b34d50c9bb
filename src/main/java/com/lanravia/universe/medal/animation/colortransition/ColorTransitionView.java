/*
 * Animates a background or a tint between two colors taken from a ColorTransition, back and forth
 * without end. Through bind or init, setAnimationView paints a GradientDrawable on the parent view
 * and recolors both it and this view on each frame. setImageAnimation instead tints an ImageView,
 * colors another view's background, or hands each frame to a caller's listener. setParentView must
 * run before bind, because bind passes the stored parent on and setAnimationView dereferences it.
 * Each setup builds a new ValueAnimator and keeps it in the single animator field.
 */
package com.lanravia.universe.medal.animation.colortransition;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.ImageViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.binder.Binder2;
import app.color2.ColorValue;
import app.factory2.DensityUtils;

public class ColorTransitionView extends RelativeLayout implements Binder2<ColorTransition> {
    private GradientDrawable gradientDrawable;
    private ColorTransition colorTransition;
    private ValueAnimator animator;
    private ViewGroup parentView;

    public ColorTransitionView(Context context) {
        super(context);
    }

    public ColorTransitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTransitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(ViewGroup parentView, ColorTransition colorTransition) {
        this.colorTransition = colorTransition;
        setAnimationView(parentView, colorTransition);
    }

    public void setAnimationView(ViewGroup parentView, ColorTransition colorTransition) {
        // A null transition leaves the current background and animator untouched.
        if (colorTransition == null) {
            return;
        }
        // The duration is per leg, in milliseconds, and defaults to 1000 when unset.
        int duration = 1000;
        if (colorTransition.duration() != null) {
            duration = colorTransition.duration();
        }

        // The colors fall back step by step: without color1 both ends are 0; with color1 alone
        // both ends are color1; color2, when present, replaces the second end.
        int varColor1 = 0, varColor2 = 0;
        if (colorTransition.color1() != null) {
            varColor1 = colorTransition.color1().color();
            varColor2 = colorTransition.color1().color();
        }

        if (colorTransition.color2() != null) {
            varColor2 = colorTransition.color2().color();
        }

        GradientDrawable drawable = new GradientDrawable();
        float radius = 0;
        if (colorTransition.radius() != null) {
            radius = colorTransition.radius();
        }
        // The radius is passed through DensityUtils.toPx before use and is 0 when unset.
        drawable.setCornerRadius(DensityUtils.toPx(radius));
        drawable.setColor(varColor1);
        // BackgroundUpdateListener casts the parent's background back to GradientDrawable on every
        // frame, so the parent must keep this drawable as its background while the animation runs.
        parentView.setBackground(drawable);
        // This replaces the animator field without cancelling the old animator; bind cancels it
        // before calling in.
        animator = new ValueAnimator();
        animator.setIntValues(varColor1,
                varColor2);
        animator.setEvaluator(new ArgbEvaluator());
        animator.addUpdateListener(new BackgroundUpdateListener(parentView, this));
        animator.setDuration(duration);
        // With REVERSE and INFINITE, a duration of 500 runs from color1 to color2 over 500 ms,
        // then back over the next 500 ms, and repeats until cancelled. ArgbEvaluator blends each
        // channel separately rather than treating the int as one number.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        if (animator.isStarted()) {
            animator.cancel();
        }
        // Only a second color starts the animation; without one the drawable keeps color1.
        if (colorTransition.color2() != null) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    public void setImageAnimation(View view, ColorTransition colorTransition) {
        setImageAnimation(view, colorTransition, null);
    }

    public void setImageAnimation(View view, ColorTransition colorTransition, AnimatorUpdateListener listener) {
        if (colorTransition == null) {
            return;
        }
        int duration = 1000;
        if (colorTransition.duration() != null) {
            duration = colorTransition.duration();
        }

        int varColor1 = 0, varColor2 = 0;
        if (colorTransition.color1() != null) {
            varColor1 = colorTransition.color1().color();
            varColor2 = colorTransition.color1().color();
        }

        if (colorTransition.color2() != null) {
            varColor2 = colorTransition.color2().color();
        }

        // Unlike setAnimationView, this path cancels the previous animator itself before replacing
        // it.
        if (animator != null) {
            animator.cancel();
        }
        animator = new ValueAnimator();
        animator.setIntValues(varColor1,
                varColor2);
        animator.setEvaluator(new ArgbEvaluator());
        animator.addUpdateListener(new TintUpdateListener(view, listener));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        if (animator.isStarted()) {
            animator.cancel();
        }
        if (colorTransition.color2() != null) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    /**
     * Created on the first call and returned unchanged afterwards; it is a separate drawable from
     * the ones setAnimationView creates.
     */
    public GradientDrawable getDrawable() {
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }

    @Override
    public void bind(ColorTransition data) {
        // Without data, fall back to a pair of zero colors.
        if (data == null) {
            data = ColorTransition.builder()
                    .color1(ColorValue.create(0))
                    .color2(ColorValue.create(0))
                    .build();
        }
        // The old animator is cancelled before the new data is applied. The fallback data sets
        // color2 with both ends equal, so an animator still starts but the color never changes.
        if (animator != null) {
            animator.cancel();
        }
        this.colorTransition = data;
        init(parentView, colorTransition);
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    @Override
    public View view() {
        return this;
    }

    /**
     * The constructor takes the gradient holder first and the background view second.
     * setAnimationView passes the parent and then this view, so each frame sets this view's
     * background color and recolors the parent's GradientDrawable.
     */
    private class BackgroundUpdateListener implements AnimatorUpdateListener {
        private ViewGroup backgroundView;
        private ViewGroup gradientHolder;

        BackgroundUpdateListener(ViewGroup gradientHolder, ViewGroup backgroundView) {
            this.gradientHolder = gradientHolder;
            this.backgroundView = backgroundView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            backgroundView.setBackgroundColor((int) animation.getAnimatedValue());
            ((GradientDrawable) gradientHolder.getBackground()).setColor((int) animation.getAnimatedValue());
        }
    }

    private class TintUpdateListener implements AnimatorUpdateListener {
        private View targetView;
        AnimatorUpdateListener delegate;

        TintUpdateListener(View view, AnimatorUpdateListener listener) {
            this.targetView = view;
            this.delegate = listener;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // When a delegate is present, it receives the frame in place of the default handling,
            // so this listener then applies no tint or background itself.
            if (this.delegate != null) {
                delegate.onAnimationUpdate(animation);
                return;
            }
            // An ImageView gets the color as a tint list through ImageViewCompat; any other view
            // gets it as a flat background color.
            if (targetView instanceof ImageView) {
                ImageViewCompat.setImageTintList(((ImageView) targetView), ColorStateList.valueOf((int) animation.getAnimatedValue()));
            } else {
                targetView.setBackgroundColor((int) animation.getAnimatedValue());
            }
        }
    }
}
