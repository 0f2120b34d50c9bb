package app.listeners2;

import app.news.binder.NewsItemType;

/**
 * Each selection passes the news id together with its NewsItemType.
 */
public interface HomeNewsListener {
    /**
     * News Item SelectedCallback
     *
     * @param newsId
     * @param newsItemType
     */
    void homeNewsSelected(String newsId, NewsItemType newsItemType);
}
