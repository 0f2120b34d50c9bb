package com.lanravia.universe.slider;

import android.support.v4.view.ViewPager;

/**
 * Used for type 3, whose pages map one to one onto dots. Position 0 and the last index swap: with
 * 4 dots, 0 selects 3, 3 selects 0, and 1 and 2 pass through.
 */
public class IndicatorPageListener implements ViewPager.OnPageChangeListener {

    private CircleTabIndicator indicator;

    public IndicatorPageListener(CircleTabIndicator circleTabIndicator) {
        indicator = circleTabIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            position = indicator.getCount() - 1;
        } else if (position == indicator.getCount() - 1) {
            position = 0;
        }
        indicator.selectPosition(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
