/*
 * Sends news-tab analytics events, article selection, tab switches and item taps, to every
 * registered NewsTabCallbacks in registration order.
 */
package analytics4;

import app.callbacks.NewsTabCallbacks;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.news.binder.NewsItemType;

public final class NewsAnalyticsDispatcher implements NewsTabCallbacks {
    /**
     * Delivery follows insertion order; duplicates stay and there is no removal.
     */
    private final ArrayList<NewsTabCallbacks> listeners = new ArrayList<>();

    public final void addImplementation(NewsTabCallbacks leagueNewsTabAnalytics) {
        Intrinsics.checkParameterIsNotNull(leagueNewsTabAnalytics, "leagueNewsTabAnalytics");
        this.listeners.add(leagueNewsTabAnalytics);
    }

    @Override
    public void newsSelected(String newsId, String newsTitle) {
        for (NewsTabCallbacks listener : this.listeners) {
            listener.newsSelected(newsId, newsTitle);
        }
    }

    @Override
    public void newsTabSelected(Integer index) {
        for (NewsTabCallbacks listener : this.listeners) {
            listener.newsTabSelected(index);
        }
    }

    @Override
    public void newsItemSelect(String newsId, NewsItemType newsItemType) {
        // Only the item type is required non-null; newsId may be null and is forwarded unchanged,
        // and the check throws before any listener runs.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        for (NewsTabCallbacks listener : this.listeners) {
            listener.newsItemSelect(newsId, newsItemType);
        }
    }
}
