/*
 * Extends the support TabLayout so that, in right-to-left locales, a scrollable tab strip attached
 * to a ViewPager scrolls to show the selected tab. The adjustment runs on each setupWithViewPager
 * call with a non-null pager, and is deferred until the tab strip has been laid out. The tab mode
 * and gravity overrides only delegate to the parent.
 */
package com.lanravia.nargeel.tabs;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.lanravia.nargeel.rtlizer.RtlUtils;

/**
 * simple class to extend {@link android.support.design.widget.TabLayout} to apply proper scroll mode for RTL languages
 *
 */
public class RtlTabLayout extends TabLayout {


    public RtlTabLayout(Context context) {
        this(context, null);
    }

    public RtlTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtlTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        // Fixed mode has no horizontal scroll to correct, so only scrollable mode is adjusted.
        if (viewPager != null && getTabMode() == MODE_SCROLLABLE) {
            if (RtlUtils.isRtl()) {
                ((LinearLayout) getChildAt(0)).post(new Runnable() {
                    @Override
                    public void run() {
                        int currentPosition = viewPager.getCurrentItem();
                        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
                        View selectedChild = tabStrip.getChildAt(currentPosition);
                        if (selectedChild == null)
                            return;
                        // Half the strip width is the threshold: with a 1000px strip, a selected
                        // tab at x=640 triggers the jump, but one at x=300 does not.
                        int scrollX = tabStrip.getWidth() / 2;
                        if (selectedChild.getX() > scrollX) {
                            // Disable immediate smooth scrolling
                            setSmoothScrollingEnabled(false);
                            // Scroll the tabs to right
                            fullScroll(View.FOCUS_RIGHT);
                            // Select the current tab
                            Tab tab = getTabAt(currentPosition);
                            // Selecting after fullScroll lets TabLayout position the strip on the
                            // current tab while smooth scrolling is still disabled.
                            if (tab != null) {
                                tab.select();
                            }
                            // Enable back the smooth scrolling
                            setSmoothScrollingEnabled(true);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setTabMode(int mode) {
        super.setTabMode(mode);
    }

    @Override
    public void setTabGravity(int gravity) {
        super.setTabGravity(gravity);
    }
}
