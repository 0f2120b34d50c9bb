/*
 * ViewPager that can turn off swiping and that keeps a restored page in place instead of jumping
 * to the default one.
 */
package com.lanravia.universe.division.local;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DivisionViewPager extends ViewPager {

    private boolean swipingEnabled = true;
    private boolean restored;

    public DivisionViewPager(Context context) { super(context); }

    public DivisionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // With swiping off, the pager reports that it cannot scroll and never intercepts touches,
        // so drags go to child views; setCurrentItem still changes pages.
        if (!swipingEnabled) return false;
        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipingEnabled) return false;
        return super.onInterceptTouchEvent(ev);
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        restored = true;
    }

    /**
     * Applies the default only while no saved state has been restored, so onRestoreInstanceState
     * has to run first for the restored page to win.
     */
    public void setDefaultItem(int position) {
        if (!restored) setCurrentItem(position);
    }

}
