/*
 * Implements the home news listener, with no fields and no constructor arguments.
 */
package analytics.tracking;

import app.news.binder.NewsItemType;

import app.listeners2.HomeNewsListener;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNewsEvents implements HomeNewsListener {
    @Override
    public void homeNewsSelected(String news, NewsItemType newsItemType) {
        // Only the type is checked, and a null type throws. The news String itself may be null.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
    }
}
