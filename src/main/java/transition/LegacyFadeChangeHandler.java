/*
 * Conductor change handler that fades views by alpha before Lollipop and uses the base animator
 * from Lollipop on.
 */
package transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Uses the parent's animation on LOLLIPOP and newer; on older versions the incoming view is faded in
 * and the outgoing view is faded out.
 */
public class LegacyFadeChangeHandler extends BaseAnimatorChangeHandler {

    public LegacyFadeChangeHandler() {

    }

    /**
     * Both argument constructors pass their values straight to the base handler.
     */
    public LegacyFadeChangeHandler(int duration, int interpolator, boolean removesFromViewOnPush) {
        super(duration, interpolator, removesFromViewOnPush);
    }

    public LegacyFadeChangeHandler(int duration, int interpolator, long delay, boolean removesFromViewOnPush) {
        super(duration, interpolator, delay, removesFromViewOnPush);
    }

    @Override
    protected Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return super.getAnimator(container, from, to, isPush, toAddedToContainer);
        }

        AnimatorSet animatorSet = new AnimatorSet();

        if (to != null) {
            // A view just added to the container starts fully transparent; one already present
            // fades from its current alpha, so an interrupted fade resumes without a jump.
            float startAlpha = toAddedToContainer ? 0f : to.getAlpha();
            animatorSet.play(ObjectAnimator.ofFloat(to, View.ALPHA, startAlpha, 1));
        }

        if (from != null) {
            // With one value the animator starts from the view's current alpha and ends at 0; the
            // two plays have no ordering, so both fades run together, and with no views the set is
            // empty.
            animatorSet.play(ObjectAnimator.ofFloat(from, View.ALPHA, 0));
        }

        return animatorSet;
    }
}
