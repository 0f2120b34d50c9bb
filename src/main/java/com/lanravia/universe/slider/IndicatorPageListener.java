package com.lanravia.universe.slider;

import android.support.v4.view.ViewPager;

/**
 * Used for type 3, whose pages map one to one onto dots: page 0 selects dot 0, and so on.
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    private CircleTabIndicator indicator;

    public IndicatorPageListener(CircleTabIndicator circleTabIndicator) {
        indicator = circleTabIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.selectPosition(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
