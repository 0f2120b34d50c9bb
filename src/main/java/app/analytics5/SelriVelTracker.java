package app.analytics5;

import app.news.binder.NewsItemType;

/**
 * Most events key on contentId. Related-news selection passes title and item type, and tag
 * selection passes the tag name.
 */
public interface SelriVelTracker {
    public void selriVelView(String contentId, String contentTitle);
    public void selriVelComment(String contentId);
    public void selriVelMatchSelected(String matchId);
    public void selriVelTagSelected(String tagName);
    public void selriVelRelatedNewsSelected(String contentTitle, NewsItemType newsType);
    public void selriVelMatchPrediction(String matchId);
    public void selriVelShare(String contentId);
}
