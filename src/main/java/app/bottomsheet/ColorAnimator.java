/*
 * Animates the background colour of a ViewGroup. The constructor stores its arguments and starts
 * the animation immediately. A ValueAnimator gets the parsed colour string as its single int value
 * and uses ArgbEvaluator, so each channel is interpolated separately. Each frame is written into
 * the group's ColorDrawable background by BackgroundUpdater.
 */
package app.bottomsheet;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class ColorAnimator {

    private ViewGroup group;
    /**
     * Animation length in milliseconds.
     */
    private long duration = 1000;
    private String color;
    private Animator.AnimatorListener listener;

    public ColorAnimator(ViewGroup group, String fromColor, Animator.AnimatorListener listener) {
        this.group = group;
        this.color = fromColor;
        this.listener = listener;
        startAnimation();
    }

    private void startAnimation() {
        final ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(Color.parseColor(color));
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(new BackgroundUpdater(group));
        anim.setDuration(duration);
        if (anim.isStarted()) {
            anim.cancel();
        }
        anim.start();
        if (listener != null) {
            anim.addListener(listener);
        }
    }

    private class BackgroundUpdater implements ValueAnimator.AnimatorUpdateListener {

        private ViewGroup group;

        BackgroundUpdater(ViewGroup group) {
            this.group = group;
            // mutate() gives this view its own drawable state, so changing the colour doesn't
            // change other drawables loaded from the same resource.
            Drawable b = this.group.getBackground();
            if (b instanceof ColorDrawable) {
                group.setBackground(b.mutate());
            }
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            if (group == null) return;
            if (group.getBackground() == null) return;
            ((ColorDrawable) group.getBackground()).setColor((int) animation.getAnimatedValue());
        }
    }

}
