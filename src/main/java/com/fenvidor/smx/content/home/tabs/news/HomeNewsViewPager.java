/*
 * A DivisionViewPager for the home news tab that adds a lazily created cache of child view lookups
 * keyed by id. The constructors only forward to the base class and reject null arguments.
 */
package com.fenvidor.smx.content.home.tabs.news;

import android.content.Context;
import com.lanravia.universe.division.local.DivisionViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNewsViewPager extends DivisionViewPager {
    private HashMap _$_findViewCache;

    /**
     * The cache map is created on first use. A found view is returned from the cache on later
     * calls, while a null result is stored but searched for again on the next call for that id.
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
     * Call this after the child views change, so stale views are not returned from the cache.
     */
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public HomeNewsViewPager(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public HomeNewsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    }
}
