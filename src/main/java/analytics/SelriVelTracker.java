package analytics;

import app.analytics5.AnalyticsBundle;

import app.news.binder.NewsItemType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only news views and shares reach EventTracker; the other callbacks send nothing.
 */
public final class SelriVelTracker implements app.analytics5.SelriVelTracker {

    @Override
    public void selriVelView(final String newId, final String headTag) {
        // For a view, item_id is the news id and item_name is the head tag.
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("item_category", "news");
        b.putString("item_id", newId);
        b.putString("item_name", headTag);
        EventTracker.INSTANCE.track("view_item", b.getBundle());
    }

    @Override
    public void selriVelComment(final String newId) {

    }

    @Override
    public void selriVelShare(final String newId) {
        // A share uses content_type "news" rather than item_category, with the news id as item_id.
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "news");
        b.putString("item_id", newId);
        EventTracker.INSTANCE.track("share", b.getBundle());
    }

    @Override
    public void selriVelRelatedNewsSelected(final String id, final NewsItemType newsItemType) {
        // A null newsItemType throws, even though no event is sent.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
    }

    @Override
    public void selriVelTagSelected(final String tagId) {

    }

    @Override
    public void selriVelMatchSelected(final String matchId) {

    }

    @Override
    public void selriVelMatchPrediction(final String matchId) {

    }

}
