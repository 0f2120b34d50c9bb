/*
 * Records comment events for the rich news and match detail screens. Each recording method asks
 * the injected provider for a base bundle, passing an integer code and a screen label. It then
 * adds the news, match or comment identifiers to that bundle and sends it to EventTracker under
 * the event name "comment". Because the keys are added after the provider returns, the provider
 * decides every other key the event carries.
 */
package analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.analytics5.AnalyticsBundle;

public final class DefaultCommentTracker implements app.analytics5.CommentTracker {

    private final Function2<Integer, String, AnalyticsBundle> bundleProvider;

    /**
     * The wildcard parameter lets callers pass any function that accepts Integer and String, or
     * wider types.
     */
    public DefaultCommentTracker(Function2<? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // A null provider fails here, at construction, instead of on the first tracked event.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // This unchecked narrowing holds because the field is only ever invoked with Integer and
        // String arguments, which any accepted function can take.
        this.bundleProvider = (Function2<Integer, String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void insertInRichNews(String newsId) {
        // Code 1 with the label "comment_rich_news"; insertInMatch passes the same code with
        // "comment_match_detail", so the label alone separates the two screens.
        AnalyticsBundle bundle = bundleProvider.invoke(1, "comment_rich_news");
        bundle.putString("newsId", newsId);
        // What is tracked is the result of getBundle(), not the AnalyticsBundle itself, so keys
        // must be put before this call.
        EventTracker.INSTANCE.track("comment", bundle.getBundle());
    }

    @Override
    public void reportInRichNews(String newsId, String commentId) {

    }

    @Override
    public void likeInRichNews(String newsId, String commentId) {
        AnalyticsBundle bundle = bundleProvider.invoke(2, "comment_rich_news");
        bundle.putString("newsId", newsId);
        bundle.putString("commentId", commentId);
        EventTracker.INSTANCE.track("comment", bundle.getBundle());
    }

    @Override
    public void disLikeInRichNews(String newsId, String commentId) {

    }

    @Override
    public void replyInRichNews(String newsId, String commentId) {

    }

    @Override
    public void insertInMatch(String matchId) {
        AnalyticsBundle bundle = bundleProvider.invoke(1, "comment_match_detail");
        bundle.putString("matchId", matchId);
        EventTracker.INSTANCE.track("comment", bundle.getBundle());
    }

    @Override
    public void likeInMatch(String matchId, String commentId) {
    }

    @Override
    public void disLikeInMatch(String matchId, String commentId) {
    }

    @Override
    public void reportInMatch(String matchId, String commentId) {
        // Only this and replyInMatch add a commentId next to matchId, using codes 4 and 5.
        AnalyticsBundle bundle = bundleProvider.invoke(4, "comment_match_detail");
        bundle.putString("matchId", matchId);
        bundle.putString("commentId", commentId);
        EventTracker.INSTANCE.track("comment", bundle.getBundle());
    }

    @Override
    public void replyInMatch(String matchId, String commentId) {
        AnalyticsBundle bundle = bundleProvider.invoke(5, "comment_match_detail");
        bundle.putString("matchId", matchId);
        bundle.putString("commentId", commentId);
        EventTracker.INSTANCE.track("comment", bundle.getBundle());
    }
}
