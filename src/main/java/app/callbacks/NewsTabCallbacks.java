/*
 * News callbacks for item selection with its NewsItemType, news selection and tab selection.
 */
package app.callbacks;

import app.news.binder.NewsItemType;

public interface NewsTabCallbacks {

    void newsItemSelect(String newsId, NewsItemType newsType);

    void newsSelected(String newsId, String newsName);

    void newsTabSelected(Integer tabId);

}
