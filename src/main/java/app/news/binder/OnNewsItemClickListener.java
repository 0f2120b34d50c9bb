/*
 * Callback told which news item was tapped and in which layout type.
 */
package app.news.binder;

import app.model3.NewsItem;

public interface OnNewsItemClickListener {

    void onClickNewsItem(NewsItem newsItem, NewsItemType newsItemType);
}
