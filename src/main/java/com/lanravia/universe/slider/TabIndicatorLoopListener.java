/*
 * Keeps the dot indicator in step with a looping pager by mapping each page position to a dot.
 */
package com.lanravia.universe.slider;

import android.support.v4.view.ViewPager;

public class TabIndicatorLoopListener implements ViewPager.OnPageChangeListener {

    private CircleTabIndicator indicator;
    private int count;

    public TabIndicatorLoopListener(CircleTabIndicator circleTabIndicator) {
        indicator = circleTabIndicator;
        // real pages plus one wrap-around page at each end
        count = indicator.getCount() + 2;
    }

    @Override
    public void onPageSelected(int position) {
        // Wrap pages map to their real counterparts: with 4 dots, page 0 selects dot 3, page 5
        // selects dot 0 and page 2 selects dot 1.
        if (position == 0) {
            position = count - 2;
        } else if (position == count - 1) {
            position = 1;
        }
        indicator.selectPosition(position - 1);
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
