/*
 * Bottom-sheet behaviour whose touch and nested-scroll callbacks are overridden to do nothing, so
 * dragging the sheet or scrolling content inside it does not move it.
 */
package com.fenvidor.smx.misc.favoriterepository.notificationconfigs;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Do not allow sliding.
 */
public class LockingBehaviour extends BottomSheetBehavior<View> {
    public LockingBehaviour() {
        super();
    }

    /**
     * Used when the behaviour is declared in a layout, since CoordinatorLayout builds behaviours
     * named in XML through this constructor.
     */
    public LockingBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        // Returning false from both touch hooks leaves events to the child views, so the base
        // class never starts a drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Refusing every nested scroll lets inner lists scroll without moving the sheet; the empty
        // overrides below keep the base class from settling it after a scroll.
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {

    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child,
                                  View target, int dx, int dy, int[] consumed) {
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
    }
}
