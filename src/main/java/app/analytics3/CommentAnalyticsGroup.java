/*
 * Fans every comment event out to a list of CommentTracker instances. Trackers are registered
 * through addImplementation, and each event method loops over them in registration order, passing
 * its ids through unchanged. With no trackers registered, every event is a no-op.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import app.analytics5.CommentTracker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CommentAnalyticsGroup implements CommentTracker {

    /**
     * Registration order is call order. The list is never cleared or deduplicated, so a tracker
     * added twice receives each event twice.
     */
    private final ArrayList<CommentTracker> implementations = new ArrayList<CommentTracker>();

    public final void addImplementation(@NonNull CommentTracker commentAnalytics) {
        // A null tracker is rejected here, at registration, so the loops never meet a null
        // element. The event methods themselves do not check their id arguments.
        Intrinsics.checkParameterIsNotNull(commentAnalytics, "commentAnalytics");
        implementations.add(commentAnalytics);
    }

    @Override
    public void insertInRichNews(@NonNull String newsId) {
        // If one tracker throws, the exception leaves this loop, and trackers after it in the list
        // miss the event.
        for (final CommentTracker implementation : implementations) {
            implementation.insertInRichNews(newsId);
        }
    }

    @Override
    public void insertInMatch(@NonNull String matchId) {
        for (final CommentTracker implementation : implementations) {
            implementation.insertInMatch(matchId);
        }
    }

    @Override
    public void likeInRichNews(@NonNull String newsId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.likeInRichNews(newsId, commentId);
        }
    }

    @Override
    public void likeInMatch(@NonNull String matchId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.likeInMatch(matchId, commentId);
        }
    }

    @Override
    public void disLikeInRichNews(@NonNull String newsId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.disLikeInRichNews(newsId, commentId);
        }
    }

    @Override
    public void disLikeInMatch(@NonNull String matchId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.disLikeInMatch(matchId, commentId);
        }
    }

    @Override
    public void reportInRichNews(@NonNull String newsId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.reportInRichNews(newsId, commentId);
        }
    }

    @Override
    public void reportInMatch(@NonNull String matchId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.reportInMatch(matchId, commentId);
        }
    }

    @Override
    public void replyInRichNews(@NonNull String newsId, @NonNull String commentId) {
        for (final CommentTracker implementation : implementations) {
            implementation.replyInRichNews(newsId, commentId);
        }
    }

    @Override
    public void replyInMatch(@NonNull String matchId, @NonNull String commentId) {
        // Adding a tracker from inside a callback while a loop runs would make the ArrayList
        // iterator throw ConcurrentModificationException, so register trackers before events
        // start.
        for (final CommentTracker implementation : implementations) {
            implementation.replyInMatch(matchId, commentId);
        }
    }

}
