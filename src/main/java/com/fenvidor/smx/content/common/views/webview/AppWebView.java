/*
 * A WebView with a lazily created cache from view id to view, so repeated lookups of the same id
 * can skip findViewById.
 */
package com.fenvidor.smx.content.common.views.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;

public final class AppWebView extends WebView {
    /**
     * A raw map keyed by boxed Integer ids. It stays null until the first cached lookup.
     */
    private HashMap viewCache;

    public AppWebView(Context context) {
        super(context);
    }

    public AppWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AppWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Clears the cache only if it has been created. An uncreated cache stays null.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            HashMap hashMap = this.viewCache;
            if (hashMap != null) {
                hashMap.clear();
            } else {
                return;
            }
        }
    }

    /**
     * On a miss it calls findViewById and stores the result. A stored null reads back as a miss,
     * so an id with no view is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        Object obj;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            hashMap.put(Integer.valueOf(i), view);
            obj = view;
        } else {
            obj = view;
        }
        return (View) obj;
    }
}
