/*
 * Sizes an otherwise empty view to the status bar's height while keeping whatever width the parent
 * measured. The height comes from the root window's top system inset when one is available, or
 * from LocaleUtils.getStatusBarHeight otherwise. Whenever insets are applied, the same top inset
 * is also written into the layout params.
 */
package com.lanravia.nargeel.toolbar.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import com.lanravia.nargeel.rtlizer.util.LocaleUtils;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StatusBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int statusBarSize = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, getRootWindowInsets is null until the view is attached, so the
            // resource-based height is used until real insets exist.
            statusBarSize = getRootWindowInsets()==null ? LocaleUtils.getStatusBarHeight(getResources()) : getRootWindowInsets().getSystemWindowInsetTop();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarSize = LocaleUtils.getStatusBarHeight(getResources());
        }
        // Below API 21 neither branch runs and the height stays 0, so the view takes no vertical
        // space.
        setMeasuredDimension(getMeasuredWidth(), statusBarSize);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Assumes layout params are already set; the new height is used on the next layout pass.
        getLayoutParams().height = insets.getSystemWindowInsetTop();
        return super.onApplyWindowInsets(insets);
    }
}
