/*
 * Makes a TabLayout look like a segmented control: fixed tabs filling the width, no indicator, and
 * custom views with rounded outer ends. Colours, text size and typeface come from XML attributes
 * read once in the constructor. setup(titles) must be called after the tabs are added, because it
 * only replaces the views of tabs that already exist. It also expects the widget to sit in a
 * RelativeLayout. In right-to-left layouts the end shapes are mirrored, and the first tab is
 * marked selected.
 */
package com.lanravia.medal.misc.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.nargeel.rtlizer.RtlUtils;

import util2.DensityUtils;
import util2.TypefaceCache;

import java.util.List;

public class SegmentedTab extends TabLayout {

    private int primaryColor;
    private int secondaryColor;
    private ColorStateList titleColors;
    /**
     * Passed as the fallback to getDimensionPixelSize, so it is treated as pixels. It stays 14
     * when no attributes or no size attribute are given.
     */
    private int textSize = 14;
    private int strokeColor;
    private int selectedStrokeColor;
    private Typeface titleTypeface;

    public SegmentedTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }


    public SegmentedTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // Makes the standard selection underline invisible; the selection look comes from each
        // tab's own background.
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        setTabMode(TabLayout.MODE_FIXED);
        setTabGravity(TabLayout.GRAVITY_FILL);
        // Without attributes the colours stay 0 and titleColors stays null.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.SegmentedTab);
            // The numeric indices are positions within the SegmentedTab styleable array, not
            // attribute ids.
            primaryColor = a.getColor(2, ContextCompat.getColor(getContext(), R.color.cerulean));
            secondaryColor = a.getColor(3, ContextCompat.getColor(getContext(), android.R.color.white));
            if (a.hasValue(4)) {
                titleColors = a.getColorStateList(4);
            } else {
                titleColors = ContextCompat.getColorStateList(getContext(), R.color.segment_control_title);
            }
            textSize = a.getDimensionPixelSize(6, textSize);
            // Both stroke colours fall back to primaryColor, so primaryColor must be read first.
            strokeColor = a.getColor(0, primaryColor);
            selectedStrokeColor = a.getColor(1, primaryColor);
            // The string is used as an asset path for the typeface, which is loaded and cached
            // through TypefaceCache.
            String tf = a.getString(5);
            if (tf != null)
                titleTypeface = TypefaceCache.getInstance().put(tf, getContext().getAssets());
            // Recycling returns the TypedArray to the framework, so no values may be read from it
            // after this point.
            a.recycle();
        }
    }

    public void setup(List<String> titles) {
        // Each existing tab i takes titles.get(i), so the list needs at least as many entries as
        // there are tabs, or get throws.
        if (titles.size() <= 1) {
            throw new IllegalArgumentException("You need at least two tabs");
        }
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tab != null)
                tab.setCustomView(createTabView(i, titles));
        }
        // The cast throws if the parent is not a RelativeLayout. Left and right margins become 20
        // density-scaled units, while top and bottom margins are kept.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.setMargins(DensityUtils.getValueByDensity(getContext(), 20), lp.topMargin, DensityUtils.getValueByDensity(getContext(), 20), lp.bottomMargin);
    }

    private View createTabView(int index, List<String> titles) {
        TabItem tab;
        // The tab's shape depends on its position and on the layout direction. Each new tab gets
        // the same colours, text size and text colours, and gets the typeface only if one was
        // configured.
        if (RtlUtils.isRtl()) {
            tab = createRtlTab(index, titles);
        } else {
            tab = createLtrTab(index, titles);
        }
        tab.setBackground(primaryColor, secondaryColor, strokeColor, selectedStrokeColor);
        tab.setTitle(titles.get(index));
        tab.setTextSize(textSize);
        tab.setTextColorState(titleColors);
        if (titleTypeface != null)
            tab.setTitleTypeFace(titleTypeface);
        return tab.getView();
    }

    private TabItem createRtlTab(int index, List<String> titles) {
        TabItem tab;
        // With three titles in right-to-left order, index 0 is right-rounded and selected, index 1
        // is square, and index 2 is left-rounded. With two titles, there is no middle tab.
        if (index == 0) {
            tab = new RightRoundedTab(getContext(), R.layout.m_segmented_tab_tab);
            tab.setSelected(true);
        } else if (index == titles.size() - 1) {
            tab = new LeftRoundedTab(getContext(), R.layout.m_segmented_tab_tab);
        } else {
            tab = new MiddleTab(getContext(), R.layout.m_segmented_tab_tab);
        }
        return tab;
    }

    private TabItem createLtrTab(int index, List<String> titles) {
        TabItem tab;
        // Mirrors createRtlTab. With three titles, index 0 is left-rounded and selected, index 1
        // is square, and index 2 is right-rounded.
        if (index == 0) {
            tab = new LeftRoundedTab(getContext(), R.layout.m_segmented_tab_tab);
            tab.setSelected(true);
        } else if (index == titles.size() - 1) {
            tab = new RightRoundedTab(getContext(), R.layout.m_segmented_tab_tab);
        } else {
            tab = new MiddleTab(getContext(), R.layout.m_segmented_tab_tab);
        }
        return tab;
    }
}
