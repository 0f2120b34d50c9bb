/*
 * Holds one news item view and the NewsCard built from it once, at creation. bind reuses that card
 * for every item the holder shows.
 */
package app.news.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.news.binder.NewsCard;
import app.news.binder.OnNewsItemClickListener;

import app.model3.NewsItem;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    private NewsCard newsView;

    NewsViewHolder(View view) {
        super(view);
        newsView = NewsCard.create(view);
    }

    public void bind(NewsItem item, OnNewsItemClickListener tapListener) {
        newsView.bindNews(item, false, true);
        // A null listener leaves in place any listener the card already had from an earlier bind.
        if (tapListener != null)
            newsView.setSmNewsTapEvent(tapListener);
    }
}
