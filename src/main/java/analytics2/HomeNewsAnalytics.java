/*
 * Reports a tap on a home news item as a Firebase select_content event. The parameters are built
 * directly in a new AnalyticsBundle rather than through an injected provider.
 */
package analytics2;

import app.analytics5.AnalyticsBundle;

import app.listeners2.HomeNewsListener;

import app.news.binder.NewsItemType;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

public final class HomeNewsAnalytics implements HomeNewsListener {
    @Override
    public void homeNewsSelected(String newsId, NewsItemType newsItemType) {
        // Only the type is null-checked, because it is handed to getAnalyticsValue below. A null
        // newsId goes straight into the bundle.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        AnalyticsBundle params = new AnalyticsBundle();
        params.putString("content_type", "news");
        params.putString("item_id", newsId);
        params.putString("location", "home_news_tab");
        params.putString("type", NewsItemType.Companion.getAnalyticsValue(newsItemType));
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }
}
