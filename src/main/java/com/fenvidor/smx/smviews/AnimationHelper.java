/*
 * Builds looping colour animations that move a view from one colour to another and back.
 * createColorAnimation sets up a ValueAnimator with ArgbEvaluator, infinite reverse repeat and a
 * ColorUpdateListener. setViewAnimation adds an attach-state listener that starts the animator on
 * attach and cancels it on detach. createViewAnimation returns the animator unstarted, for the
 * caller to drive. Each frame goes to the caller's listener or, with none, tints an ImageView or
 * sets another view's background colour.
 */
package com.fenvidor.smx.smviews;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.widget.ImageView;

public class AnimationHelper {
    /**
     * Only later attach events start the animator, so a view that is already attached stays idle
     * until its next attach or a manual start. The returned animator lets the caller cancel it.
     */
    public static ValueAnimator setViewAnimation(View view, int startColor, int endColor, Integer duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        final ValueAnimator colorAnimation = createColorAnimation(view, startColor, endColor, duration, updateListener);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                colorAnimation.start();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                colorAnimation.cancel();
            }
        });
        return colorAnimation;
    }

    /**
     * Returns the animator unstarted and not tied to attach state; the caller must start and
     * cancel it.
     */
    public static ValueAnimator createViewAnimation(View view, int startColor, int endColor, Integer duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        return createColorAnimation(view, startColor, endColor, duration, updateListener);
    }

    public static ValueAnimator createColorAnimation(View view, int startColor, int endColor, Integer duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        int calculatedDuration;
        // A null duration falls back to 1000 ms for each half of the cycle. For example, red fades
        // to blue over 1000 ms and then blue back to red over 1000 ms.
        calculatedDuration = duration != null ? duration : 1000;
        ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(startColor, endColor);
        // ArgbEvaluator blends alpha, red, green and blue separately, so the int values are
        // treated as packed colours rather than plain numbers.
        animator.setEvaluator(new ArgbEvaluator());
        animator.addUpdateListener(new ColorUpdateListener(view, updateListener));
        animator.setDuration(calculatedDuration);

        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        if (animator.isStarted()) {
            animator.cancel();
        }
        return animator;
    }

    /**
     * Works like the five-argument overload with a fixed 1000 ms duration. The animator is not
     * returned, so only a detach stops it.
     */
    public static void setViewAnimation(View view, int startColor, int endColor, ValueAnimator.AnimatorUpdateListener updateListener) {
        final ValueAnimator animator = new ValueAnimator();
        animator.setIntValues(startColor, endColor);
        animator.setEvaluator(new ArgbEvaluator());
        animator.addUpdateListener(new ColorUpdateListener(view, updateListener));
        animator.setDuration(1000);

        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        if (animator.isStarted()) {
            animator.cancel();
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                animator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                animator.cancel();
            }
        });
    }

    private static class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private View view;
        ValueAnimator.AnimatorUpdateListener listener;

        ColorUpdateListener(View view, ValueAnimator.AnimatorUpdateListener updateListener) {
            this.view = view;
            listener = updateListener;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // A caller's listener replaces the default colouring entirely and must apply the
            // colour itself.
            if (listener != null) {
                listener.onAnimationUpdate(animation);
                return;
            }
            // An ImageView gets the colour as a tint on its image; any other view gets it as a
            // plain background colour.
            if (view instanceof ImageView)
                ImageViewCompat.setImageTintList(((ImageView) view), ColorStateList.valueOf((int) animation.getAnimatedValue()));
            else
                view.setBackgroundColor((int) animation.getAnimatedValue());
        }
    }
}
