package transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler;

/**
 * Change handler that reveals the pushed view in a growing circle centred on (cx, cy), the
 * container-relative point the callers take from the view that was tapped, and on pop shrinks
 * the leaving view back into that point. The centre is kept in the bundle so a restored handler
 * animates the same way. Subclasses override getAnimator for platforms without circular reveal.
 */
public class BaseAnimatorChangeHandler extends AnimatorChangeHandler {

    private static final String KEY_CX = "BaseAnimatorChangeHandler.cx";
    private static final String KEY_CY = "BaseAnimatorChangeHandler.cy";

    private int cx;
    private int cy;

    public BaseAnimatorChangeHandler() {
    }

    public BaseAnimatorChangeHandler(int cx, int cy, boolean removesFromViewOnPush) {
        super(removesFromViewOnPush);
        this.cx = cx;
        this.cy = cy;
    }

    public BaseAnimatorChangeHandler(int cx, int cy, long duration, boolean removesFromViewOnPush) {
        super(duration, removesFromViewOnPush);
        this.cx = cx;
        this.cy = cy;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected Animator getAnimator(ViewGroup container, View from, View to, boolean isPush, boolean toAddedToContainer) {
        // The circle must reach the container's farthest corner from the centre.
        float radius = (float) Math.hypot(Math.max(cx, container.getWidth() - cx), Math.max(cy, container.getHeight() - cy));
        Animator animator = null;
        if (isPush && to != null) {
            animator = ViewAnimationUtils.createCircularReveal(to, cx, cy, 0, radius);
        } else if (!isPush && from != null) {
            animator = ViewAnimationUtils.createCircularReveal(from, cx, cy, radius, 0);
        }
        // With no view to reveal or hide, an empty set still completes the change.
        return animator != null ? animator : new AnimatorSet();
    }

    @Override
    protected void resetFromView(View from) {
        from.setAlpha(1);
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        super.saveToBundle(bundle);
        bundle.putInt(KEY_CX, cx);
        bundle.putInt(KEY_CY, cy);
    }

    @Override
    public void restoreFromBundle(Bundle bundle) {
        super.restoreFromBundle(bundle);
        cx = bundle.getInt(KEY_CX);
        cy = bundle.getInt(KEY_CY);
    }
}
