/*
 * Shows a list of NewsItem values as cards, each bound through NewsViewHolder with the shared tap
 * listener. One layout, chosen by isWide at construction, serves every item, and each bound view
 * is resized to a fixed share of the screen width. The list is held by reference, so getItemCount
 * reflects its current size.
 */
package app.news.feed;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.medal.R;

import app.news.binder.OnNewsItemClickListener;

import app.model3.NewsItem;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    private List<NewsItem> items;
    private boolean isWide;
    private OnNewsItemClickListener tapListener;


    public NewsAdapter(List<NewsItem> items, boolean isWide, OnNewsItemClickListener tapListener) {
        this.tapListener = tapListener;
        this.items = items;
        this.isWide = isWide;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(inflateItem(parent));
    }

    private View inflateItem(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the view itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    private int getLayoutId() {
        return isWide ? R.layout.m_news_16_9 : R.layout.m_news_4_3;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        holder.bind(items.get(position), tapListener);
        applyItemWidth(holder.itemView);
    }

    // Each item takes three quarters of the screen width.
    private void applyItemWidth(View view) {
        DisplayMetrics displaymetrics = view.getContext().getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // On a screen 1080 pixels wide this gives 810. The cast truncates, so 1081 pixels (810.75)
        // also gives 810.
        params.width = (int) (displaymetrics.widthPixels * 0.75);
        view.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
