package app.analytics5;

import app.news.binder.NewsItemType;

/**
 * Most events key on contentId. Related-news selection passes title and item type, and tag
 * selection passes the tag name.
 */
public interface RichNewsTracker {
    public void richNewsView(String contentId, String contentTitle);
    public void richNewsComment(String contentId);
    public void richNewsMatchSelected(String matchId);
    public void richNewsTagSelected(String tagName);
    public void richNewsRelatedNewsSelected(String contentTitle, NewsItemType newsType);
    public void richNewsMatchPrediction(String matchId);
    public void richNewsShare(String contentId);
}
