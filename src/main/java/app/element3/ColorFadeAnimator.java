/*
 * Fades a view group's background from its current ColorDrawable color to a color given as a
 * string, over 550 milliseconds, starting as soon as the object is constructed. An ArgbEvaluator
 * interpolates the color channels, and BackgroundUpdater writes each animated value into the
 * group's background.
 */
package app.element3;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

public class ColorFadeAnimator {

    private long duration = 550;

    private ViewGroup group;
    private String color;
    private Animator.AnimatorListener listener;

    public ColorFadeAnimator(ViewGroup group, String color, Animator.AnimatorListener listener) {
        this.group = group;
        this.color = color;
        this.listener = listener;
        startFade();
    }

    private void startFade() {
        ValueAnimator colorAnim = new ValueAnimator();
        // Starts from the current background color when the background is a ColorDrawable.
        // Otherwise, including when the group is null, it starts from transparent.
        int from = group != null && group.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) group.getBackground()).getColor() : Color.TRANSPARENT;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // animation never starts in that case.
        colorAnim.setIntValues(from, Color.parseColor(color));
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.addUpdateListener(new BackgroundUpdater(group));
        colorAnim.setDuration(duration);
        if (colorAnim.isStarted())
            colorAnim.cancel();
        colorAnim.start();
        if (listener != null) colorAnim.addListener(listener);
    }


    private class BackgroundUpdater implements ValueAnimator.AnimatorUpdateListener {
        private ViewGroup group;

        BackgroundUpdater(ViewGroup group) {
            this.group = group;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // A frame is skipped when there is no group or no background.
            if (this.group == null) return;
            if (this.group.getBackground() == null) return;
            ((ColorDrawable) group.getBackground()).setColor((Integer) valueAnimator.getAnimatedValue());

        }
    }

}
