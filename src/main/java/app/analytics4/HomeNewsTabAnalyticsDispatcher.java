/*
 * Forwards home news selections to every HomeNewsListener added via addImplementation, in the
 * order they were added.
 */
package app.analytics4;

import java.util.ArrayList;
import app.listeners2.HomeNewsListener;
import app.news.binder.NewsItemType;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNewsTabAnalyticsDispatcher implements HomeNewsListener {
    private final ArrayList<HomeNewsListener> listeners = new ArrayList<>();

    public final void addImplementation(HomeNewsListener homePageNewsTabAnalytics) {
        Intrinsics.checkParameterIsNotNull(homePageNewsTabAnalytics, "homePageNewsTabAnalytics");
        this.listeners.add(homePageNewsTabAnalytics);
    }

    @Override
    public void homeNewsSelected(String str, NewsItemType newsItemType) {
        // The item type is checked before the loop, so a null type throws before any listener is
        // called. str is not checked and may pass through as null.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        for (HomeNewsListener listener : this.listeners) {
            listener.homeNewsSelected(str, newsItemType);
        }
    }
}
