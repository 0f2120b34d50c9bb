package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.RichNewsTracker;
import app.news.binder.NewsItemType;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every event here except views and shares carries location "news_detail".
 */
public final class RichNewsAnalytics implements RichNewsTracker {
    @Override
    public void richNewsMatchPrediction(String matchId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "prediction");
        bundle.putString("item_id", matchId);
        bundle.putString("location", "news_detail");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void richNewsView(String itemId, String itemName) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "news");
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemName);
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void richNewsShare(String item_Id) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "news");
        bundle.putString("item_id", item_Id);
        FirebaseAnalytics.getInstance(App.get()).logEvent("share", bundle.getBundle());
    }

    @Override
    public void richNewsComment(String itemId) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "news_comment");
        bundle.putString("item_id", itemId);
        bundle.putString("location", "news_detail");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    /**
     * This is the only method in the class that checks an argument for null.
     */
    @Override
    public void richNewsRelatedNewsSelected(String itemId, NewsItemType newsItemType) {
        // newsItemType is checked because it is passed into getAnalyticsValue below; itemId is not
        // checked.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "news");
        bundle.putString("item_id", itemId);
        bundle.putString("location", "news_detail");
        // The "type" value is derived from the enum here, while the generic search passes the
        // caller's string as it is.
        bundle.putString("type", NewsItemType.Companion.getAnalyticsValue(newsItemType));
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void richNewsMatchSelected(String matchID) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "match");
        bundle.putString("item_id", matchID);
        bundle.putString("location", "news_detail");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void richNewsTagSelected(String tagID) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "tag");
        bundle.putString("item_id", tagID);
        bundle.putString("location", "news_detail");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }
}
