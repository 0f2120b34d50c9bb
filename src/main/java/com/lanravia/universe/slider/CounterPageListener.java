/*
 * Shows a page counter for looping sliders. Positions 1 to total are real pages, while 0 and
 * total+1 are wrap-around copies that leave the text unchanged.
 */
package com.lanravia.universe.slider;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import app.factory2.ViewUtils;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public class CounterPageListener implements ViewPager.OnPageChangeListener {
    private int total;
    private TextView counterView;
    private boolean rtl;

    public CounterPageListener(TextView view, int total) {
        counterView = view;
        rtl = RtlUtils.isRtl();
        this.total = total;

    }

    @Override
    public void onPageScrolled(int p1, float p2, int p3) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position != 0 && position <= total) {
            if (rtl) {
                // Right-to-left counts from the other end: with total 4, position 1 shows 4 then
                // 4, both formatted by ViewUtils.getFaNumber. Left-to-right shows 1 / 4.
                counterView.setText(ViewUtils.getFaNumber(total - position + 1) + " از " + ViewUtils.getFaNumber(total));
            } else
                counterView.setText(String.valueOf(position + " / " + total));
        }
    }

    @Override
    public void onPageScrollStateChanged(int p1) {

    }
}
