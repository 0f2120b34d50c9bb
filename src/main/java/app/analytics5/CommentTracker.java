/*
 * Declares comment-action events in two contexts: match pages, identified by matchId, and rich
 * news, identified by contentId. Both contexts offer the same five actions: insert, like, dislike,
 * reply and report.
 */
package app.analytics5;

public interface CommentTracker {
    public void insertInMatch(String matchId);
    public void likeInMatch(String matchId, String commentId);
    public void disLikeInMatch(String matchId, String commentId);
    public void replyInMatch(String matchId, String replyId);
    public void reportInMatch(String matchId, String reportId);

    public void insertInRichNews(String contentId);
    public void likeInRichNews(String contentId, String commentId);
    public void disLikeInRichNews(String contentId, String commentId);
    public void replyInRichNews(String contentId, String replyId);
    public void reportInRichNews(String contentId, String reportId);
}
