/*
 * Conductor container that closes its parent drawer whenever a controller change starts, so
 * navigating hides an open drawer. It expects its direct parent to be a DrawerPageLayout, and each
 * constructor runs the same initialize hook after the superclass constructor.
 */
package com.lanravia.universe.conductor.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;

public class DrawerChangeHandlerFrameLayout extends ChangeHandlerFrameLayout {

    public DrawerChangeHandlerFrameLayout(Context context) {
        super(context);
        initialize();
    }

    public DrawerChangeHandlerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public DrawerChangeHandlerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DrawerChangeHandlerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void onChangeStarted(Controller to, Controller from, boolean isPush, ViewGroup container, ControllerChangeHandler changeHandler) {
        super.onChangeStarted(to, from, isPush, container, changeHandler);
        // The cast throws ClassCastException if the parent is any other view type, while a null
        // parent, as on a detached view, is skipped.
        final DrawerPageLayout drawerPageLayout = (DrawerPageLayout) getParent();
        if (drawerPageLayout != null) {
            // closeDrawer acts only when the drawer is open, so changes made with the drawer
            // closed leave it untouched.
            drawerPageLayout.closeDrawer();
        }
    }

    @Override
    public void onChangeCompleted(Controller to, Controller from, boolean isPush, ViewGroup container, ControllerChangeHandler changeHandler) {
        super.onChangeCompleted(to, from, isPush, container, changeHandler);
    }
}
