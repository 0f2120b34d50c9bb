package com.fenvidor.smx.content.home.tabs.news;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import pc.RPN_2;

public final class HomeNewsViewPager extends ViewPager {
    private HashMap _$_findViewCache;

    /**
     * Looks a child up by id once and caches it; a missing view is looked up again on each call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Call when children change so stale views aren't returned.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public HomeNewsViewPager(Context context) {
        RPN_2.checkParameterIsNotNull(context, "context");
        super(context);
    }

    /**
     * Here attrs must be non-null as well as context.
     */
    public HomeNewsViewPager(Context context, AttributeSet attrs) {
        RPN_2.checkParameterIsNotNull(context, "context");
        RPN_2.checkParameterIsNotNull(attrs, "attrs");
        super(context, attrs);
    }
}
