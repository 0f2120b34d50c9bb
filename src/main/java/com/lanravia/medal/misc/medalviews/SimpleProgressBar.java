/*
 * Thin horizontal progress bar. The layout background is the theme divider color, and bind adds a
 * 2dp accent-colored child whose width is the given percent of this view's width, then slides it
 * in after a short delay.
 */
package com.lanravia.medal.misc.medalviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;

import app.factory2.DensityUtils;

public class SimpleProgressBar extends RelativeLayout {

    public SimpleProgressBar(Context context) {
        super(context);
        init();
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(ThemeUtils.readColor(getContext(), android.R.attr.divider));
    }

    public void bind(final int percent) {
        // Posting defers the work to a later pass of the looper, when getWidth has more chance of
        // being measured. A new Handler needs a Looper on the calling thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View view = new View(getContext());
                // Multiplying before dividing keeps integer precision: 40 percent of a 500px width
                // gives 200px, whereas percent / 100 first would give 0.
                LayoutParams params = new LayoutParams(percent * getWidth() / 100, DensityUtils.toPx
                        (2));
                params.addRule(RelativeLayout.ALIGN_PARENT_START);
                view.setLayoutParams(params);
                view.setBackgroundColor(ThemeUtils.readColor(getContext(), R.attr.colorAccent));
                // The bar of an earlier bind is removed, so a rebound view shows one bar.
                removeAllViews();
                addView(view);
                animateIn(view, percent * getWidth() / 100);
            }
        });
    }

    private void animateIn(final View view, final int offset) {
        // The bar first moves off by its own width (x = -200 for a 200px bar in LTR), or to width
        // minus offset in RTL. After 200ms, a 500ms translationX animation to 0 starts and X is
        // set to 0.
        view.setX(RtlUtils.isRtl() ? getWidth() - offset : -offset);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.animate().translationX(0).setDuration(500);
                view.setX(0);
            }
        }, 200);
    }
}
