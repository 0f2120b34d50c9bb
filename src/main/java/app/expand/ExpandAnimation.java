/*
 * Animates a content view open or shut by changing its layout height on every animation frame.
 * expand() measures the content's natural height, shows it at one pixel and grows it to that
 * height, then passes the stored position to the listener when the animation ends. collapse()
 * shrinks the view from its last measured height and then hides it. Both methods derive the
 * duration from the height, so taller content takes longer.
 */
package app.expand;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import expandable.ExpandListener;

public class ExpandAnimation implements Animation.AnimationListener {
    private View contentView;

    private View headerView;

    /**
     * Passed to the listener's onExpand once an expand animation finishes.
     */
    private int position;

    private ExpandListener listener;

    public ExpandAnimation(
            View contentView,
            View headerView,
            ExpandListener listener,
            int position) {
        this.contentView = contentView;
        this.headerView = headerView;
        this.listener = listener;
        this.position = position;
    }

    /**
     * Expand the content to its full height.
     */
    public void expand() {
        View parentView = (View) contentView.getParent();
        // This is the parent's inner width, so the content wraps as it will when shown; for
        // example, a parent 400 wide with 16 padding on each side gives 368.
        int parentWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
        // Before the parent is laid out its width is 0, so the width is left unspecified then.
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int contentViewHeight = contentView.getMeasuredHeight();
        // Starting from one pixel keeps the view from appearing at full height when it is made
        // VISIBLE before the first frame.
        contentView.getLayoutParams().height = 1;
        contentView.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The height grows in proportion to time, e.g. 200 px at 0.25 gives 50. The last
                // frame switches to WRAP_CONTENT so the final height follows the content rather
                // than the one-off measurement.
                contentView.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (contentViewHeight * interpolatedTime);
                contentView.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        animation.setDuration((int) (contentViewHeight / contentView
                .getContext().getResources().getDisplayMetrics().density));
        // The duration above is the height in dp taken as milliseconds, e.g. 300 px at density 2.0
        // runs 150 ms.
        contentView.startAnimation(animation);
        // Only expand registers this listener, so onAnimationEnd, and with it onExpand, fires
        // after expansions and not after collapses.
        animation.setAnimationListener(this);
    }

    /**
     * Collapse the content down to zero height and hide it.
     */
    public void collapse() {
        // This uses the last measured height; a view that was never measured gives 0 and so a
        // zero-length animation.
        final int contentViewHeight = contentView.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // On the last frame the view is hidden rather than set to 0 height. Its layout
                    // height keeps the last partial value until expand() resets it to 1.
                    contentView.setVisibility(View.GONE);
                }
                else {
                    // The height shrinks linearly, e.g. 200 px at 0.5 leaves 100.
                    contentView.getLayoutParams().height = contentViewHeight - (int) (contentViewHeight *
                            interpolatedTime);
                    contentView.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration((int) (contentViewHeight / contentView
                .getContext().getResources().getDisplayMetrics().density));
        contentView.startAnimation(animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (listener != null) {
            listener.onExpand(position);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
