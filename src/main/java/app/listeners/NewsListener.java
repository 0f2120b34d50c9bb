/*
 * Implements the news tab callbacks for tab, news and item selection; each of the three methods
 * does nothing.
 */
package app.listeners;

import app.callbacks.NewsTabCallbacks;

import app.news.binder.NewsItemType;

public final class NewsListener implements NewsTabCallbacks {

    @Override
    public void newsTabSelected(Integer tabPosition) {

    }

    @Override
    public void newsSelected(String newsId, String newsType) {

    }

    @Override
    public void newsItemSelect(String itemId, NewsItemType newsItemType) {

    }
}
