/*
 * Screen callbacks: start with or without preloaded data, then show or failedToLoad.
 */
package app.richnews;

import ads.entry.NewsArticle;

public interface  NewsDetailContract {
    void start();

    void start(NewsArticle preloadedData);

    void show(NewsArticle newsArticle);

    void failedToLoad(Exception exp);
}
