/*
 * Makes a video view fill its parent in landscape and take only its content's height in any other
 * orientation, re-evaluated on every configuration change; the three constructors only pass
 * through to the superclass.
 */
package com.lanravia.universe.video.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanravia.smartvideoplayer.SmartVideoView;

public class OrientationAwareLayout extends SmartVideoView {
    public OrientationAwareLayout(Context context) {
        super(context);
    }

    public OrientationAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrientationAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the current orientation, and sets height of view accordingly
        Configuration config = getContext().getResources().getConfiguration();
        // Reads the orientation from the context's resources rather than from newConfig, after
        // super has handled the change.
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // A fresh FrameLayout.LayoutParams replaces whatever params the view had, so margins
            // or gravity set elsewhere are dropped on each change.
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
