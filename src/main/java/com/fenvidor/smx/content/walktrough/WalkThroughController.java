/*
 * Hosts the walk-through pager. On attach it clears the first-run flag, wires the adapter and the
 * dots indicator, and opens on the last page. The button walks the pages backward: each press
 * moves down one page until page 0, where the next press finishes the activity and opens
 * BootActivity. A page listener switches the button label depending on whether page 0 is showing.
 */
package com.fenvidor.smx.content.walktrough;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.fenvidor.smx.content.boot.BootActivity;
import com.fenvidor.smx.misc.platform.AppServices;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public class WalkThroughController extends LifecycleController {
    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.m_walk_through, container, false);
        // Forced left-to-right so page order and the dot positions stay the same whatever the
        // locale's direction.
        root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        return root;
    }


    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Clearing the flag here makes the next launch of WalkThroughActivity redirect to
        // BootActivity. apply writes asynchronously.
        if (AppServices.prefs().getBoolean("FirstTimeRunApp", true)) {
            AppServices.prefs().edit()
                    .putBoolean("FirstTimeRunApp", false)
                    .apply();

        }


        SpringDotsIndicator dotsIndicator = view.findViewById(R.id.dots_indicator);
        ViewPager pager = view.findViewById(R.id.view_pager);
        pager.setAdapter(new WalkThroughAdapter());
        dotsIndicator.setViewPager(pager);
        RtlTextView nextButton = view.findViewById(R.id.tv_walk_trough);
        // The pager starts at page 2 and the button decrements, so the user sees pages in the
        // order 2, 1, 0.
        pager.setCurrentItem(2);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the last page the user reaches, so only there does the button read
                // "get start". Every other page reads "next".
                if (position == 0) {
                    nextButton.setText(AppServices.ResourceUtils.getString(R.string.mdl_st_common_get_start));
                } else {
                    nextButton.setText(AppServices.ResourceUtils.getString(R.string.mdl_st_common_next));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        nextButton.setOnClickListener(view1 -> onNextClicked(pager, view1));

    }

    private void onNextClicked(ViewPager pager, View view) {
        int currentItem = pager.getCurrentItem();
        // Trace: starting at page 2, presses go to 1, then 0. The third press takes the else
        // branch and leaves the walk-through.
        if (currentItem > 0) {

            currentItem -= 1;
            pager.setCurrentItem(currentItem);
        } else {
            // The activity finishes before BootActivity starts, so back does not return to the
            // walk-through.
            getActivity().finish();
            Intent intent = new Intent(getActivity(), BootActivity.class);
            getActivity().startActivity(intent);
        }
    }
}
