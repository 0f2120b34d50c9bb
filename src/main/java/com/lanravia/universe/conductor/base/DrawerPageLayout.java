/*
 * DrawerLayout that drives a single drawer view, found by the nav_view id after inflation, through
 * no-argument open, close, toggle and state methods.
 */
package com.lanravia.universe.conductor.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

import com.lanravia.medal.R;

public class DrawerPageLayout extends DrawerLayout {

    /**
     * Set in onFinishInflate, so it is null before inflation finishes or if there is no nav_view
     * descendant; every helper passes it straight to DrawerLayout.
     */
    View navView;

    public DrawerPageLayout(@NonNull Context context) {
        super(context);
    }

    public DrawerPageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerPageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        navView = findViewById(R.id.nav_view);
    }

    public void toggle() {
        if (isDrawerOpen()) {
            closeDrawer();
        } else {
            openDrawer();
        }
    }

    public void openDrawer() {
        // The open-state check makes repeated open calls no-ops, and closeDrawer mirrors it for
        // close.
        if (!isDrawerOpen()) {
            openDrawer(navView);
        }
    }

    public void closeDrawer() {
        if (isDrawerOpen()) {
            closeDrawer(navView);
        }
    }

    public boolean isDrawerOpen() {
        return isDrawerOpen(navView);
    }

}
