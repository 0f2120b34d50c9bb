package analytics;

import app.analytics5.AnalyticsBundle;

import app.news.binder.NewsItemType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only news views and shares reach EventTracker; the other callbacks send nothing.
 */
public final class RichNewsTracker implements app.analytics5.RichNewsTracker {

    @Override
    public void richNewsView(final String newId, final String headTag) {
        // For a view, item_id is the news id and item_name is the head tag.
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("item_category", "news");
        b.putString("item_id", newId);
        b.putString("item_name", headTag);
        EventTracker.INSTANCE.track("view_item", b.getBundle());
    }

    @Override
    public void richNewsComment(final String newId) {

    }

    @Override
    public void richNewsShare(final String newId) {
        // A share uses content_type "news" rather than item_category, with the news id as item_id.
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "news");
        b.putString("item_id", newId);
        EventTracker.INSTANCE.track("share", b.getBundle());
    }

    @Override
    public void richNewsRelatedNewsSelected(final String id, final NewsItemType newsItemType) {
        // A null newsItemType throws, even though no event is sent.
        Intrinsics.checkParameterIsNotNull(newsItemType, "newsItemType");
    }

    @Override
    public void richNewsTagSelected(final String tagId) {

    }

    @Override
    public void richNewsMatchSelected(final String matchId) {

    }

    @Override
    public void richNewsMatchPrediction(final String matchId) {

    }

}
