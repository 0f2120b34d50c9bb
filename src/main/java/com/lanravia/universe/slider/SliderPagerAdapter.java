/*
 * Feeds a slider's page elements to a ViewPager and builds each page's view through a binder for
 * the element's atom. Unless the slider type is 3, the adapter adds one extra page at each end,
 * and each of those pages shows the element from the opposite end. Binders are cached by adapter
 * position and kept for the adapter's whole life. Every call to instantiateItem rebinds the
 * element, whether the binder was new or cached.
 */
package com.lanravia.universe.slider;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binder.Binder2;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import app.target.PageElement;

import java.util.ArrayList;
import java.util.List;

public class SliderPagerAdapter extends PagerAdapter {

    /**
     * This is a copy of the slider's element list made at construction, so later changes to the
     * slider's own list do not reach the adapter.
     */
    private List<PageElement> elements;
    /**
     * The key is the adapter position, not the element index, so a wrap page and the real page
     * showing the same element each get their own binder and view.
     */
    private SparseArray<Binder2> binders;
    private Slider sliderData;

    public SliderPagerAdapter(Slider sliderData) {
        elements = new ArrayList<>();
        elements.addAll(sliderData.elements());
        binders = new SparseArray<>();
        this.sliderData = sliderData;
    }

    @Override
    public int getCount() {
        if (elements.size() == 0)
            return 0;
        // With 3 elements, type 3 gives 3 pages and any other type gives 5 pages, because of the
        // two wrap pages.
        if (sliderData.sliderType() == 3) {
            return elements.size();
        } else
            return elements.size() + 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object passed in is the Binder2 returned by instantiateItem, and the page view is
        // the LinearLayout that wraps the binder's view, so the match is made on the parent.
        return view == ((Binder2) object).view().getParent();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Binder2 binder = binders.get(position);
        // Except for slider type 3, an extra page on each end wraps around to the opposite element
        int eLPos = sliderData.sliderType() != 3 ? (position == 0 ? elements.size() - 1 :
                position == getCount() - 1 ? 0 : position - 1) : position;
        // With 3 elements and 5 pages, positions 0 to 4 map to elements 2, 0, 1, 2 and 0.
        PageElement pageElement = elements.get(eLPos);
        if (binder == null) {
            LinearLayout linearLayout = new LinearLayout(container.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            // The wrapper is added to the container before its layout params are changed, because
            // the params object comes from the container when the view is added.
            container.addView(linearLayout);
            linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            linearLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The wrapper is passed to the binder without attaching, and the binder's view is
            // added to it explicitly on the following lines.
            InflationParam param = InflationParam.noAttach(LayoutInflater.from(container.getContext()), linearLayout);
            binder = AtomViews.binder(pageElement.atom(), param);
            binders.put(position, binder);
            linearLayout.addView(binder.view());
        }
        // On a cached binder, this is the only step that runs, because its view is still in the
        // container from the first call.
        binder.bind(pageElement);
        return binder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Binders stay cached, so pages are never removed
    }

}
