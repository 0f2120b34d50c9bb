/*
 * Logs "comment" events to Firebase Analytics for actions on comments under rich news items and
 * match details. Each method asks the injected provider for a base bundle from an action code and
 * a place string, adds the ids that identify the target, and logs it. The action codes are 1 for
 * insert, 2 for like, 3 for dislike, 4 for report and 5 for reply; the place is
 * "comment_rich_news" or "comment_match_detail". Inserts carry only the news or match id, while
 * every other action also carries the comment id.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.CommentTracker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class CommentAnalytics implements CommentTracker {
    /**
     * The unchecked cast drops the wildcards; calls here always pass an Integer and a String.
     */
    private final Function2<Integer, String, AnalyticsBundle> provider;

    public CommentAnalytics(Function2<? super Integer, ? super String, AnalyticsBundle> bundleProvider) {
        // Only the provider is null-checked; the id arguments of the event methods go into the
        // bundle as given.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.provider = (Function2) ((Function2<?, ?, ?>) bundleProvider);
    }

    @Override
    public void insertInRichNews(String newsId) {
        // With ActionBundleFactory from AnalyticsHub this yields action=1 and
        // location="comment_rich_news", plus the given newsId.
        AnalyticsBundle bundle = this.provider.invoke(1, "comment_rich_news");
        bundle.putString("newsId", newsId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void insertInMatch(String matchId) {
        // Same action as above, but with the match place and a matchId key, so events from the two
        // screens differ in both location and id key.
        AnalyticsBundle bundle = this.provider.invoke(1, "comment_match_detail");
        bundle.putString("matchId", matchId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void likeInRichNews(String newsId, String commentId) {
        AnalyticsBundle bundle = this.provider.invoke(2, "comment_rich_news");
        bundle.putString("newsId", newsId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void likeInMatch(String matchId, String commentId) {
        // Example: likeInMatch gives action=2, location="comment_match_detail", matchId and
        // commentId.
        AnalyticsBundle bundle = this.provider.invoke(2, "comment_match_detail");
        bundle.putString("matchId", matchId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void disLikeInRichNews(String newsId, String commentId) {
        AnalyticsBundle bundle = this.provider.invoke(3, "comment_rich_news");
        bundle.putString("newsId", newsId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void disLikeInMatch(String matchId, String commentId) {
        AnalyticsBundle bundle = this.provider.invoke(3, "comment_match_detail");
        bundle.putString("matchId", matchId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void reportInRichNews(String newsId, String commentId) {
        AnalyticsBundle bundle = this.provider.invoke(4, "comment_rich_news");
        bundle.putString("newsId", newsId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void reportInMatch(String matchId, String commentId) {
        // Report is code 4; its key set matches the like and dislike events, so only the action
        // differs.
        AnalyticsBundle bundle = this.provider.invoke(4, "comment_match_detail");
        bundle.putString("matchId", matchId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void replyInRichNews(String newsId, String commentId) {
        // Reply uses code 5, the highest action code in this tracker.
        AnalyticsBundle bundle = this.provider.invoke(5, "comment_rich_news");
        bundle.putString("newsId", newsId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }

    @Override
    public void replyInMatch(String matchId, String commentId) {
        AnalyticsBundle bundle = this.provider.invoke(5, "comment_match_detail");
        bundle.putString("matchId", matchId);
        bundle.putString("commentId", commentId);
        FirebaseAnalytics.getInstance(App.get()).logEvent("comment", bundle.getBundle());
    }
}
