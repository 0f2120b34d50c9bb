/*
 * Abstract toolbar area that a ToolbarScrollController drives: its wrapper, moving view, shadow,
 * status bar and heights. Subclasses supply these views and measurements.
 */
package com.lanravia.nargeel.toolbar;

import android.view.View;
import android.view.ViewGroup;
import app.scroll.ToolbarScrollController;

public abstract class ToolbarHost {


    private ToolbarScrollController toolbarHider;

    public ToolbarScrollController getToolbarHider() {
        // The controller is created lazily on first request and cached, so every caller shares one
        // instance; override provideToolbarHider to supply a different controller.
        if (toolbarHider == null) {
            toolbarHider = provideToolbarHider();
        }
        return toolbarHider;
    }

    protected ToolbarScrollController provideToolbarHider() {
        return new ToolbarScrollController(this);
    }

    public abstract ViewGroup getWrapper();

    public abstract View getMovingView();

    public abstract View getShadow();

    public abstract void enableShadow(boolean enableShadow);

    public abstract int getTotalHeight();

    public abstract int getScrollableHeight();

    public abstract ToolbarViewProvider getToolbar();

    public abstract View getStatusBar();

    public abstract void setShadowVisibility(boolean visible);
}
