/*
 * Binds a list of news items into a horizontally scrolling, snapping RecyclerView. create finds
 * rcl_news and builds the concrete holder with the dimensionIs16_9 flag. bind sets up the layout
 * manager, snapping and divider, then hands the list, the flag and the inherited smNewsTapEvent to
 * a fresh NewsAdapter.
 */
package app.news.binder;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.binder.Binder2;
import app.model3.SmNewsListElement;
import app.news.feed.HorizontalDividerDecoration;
import app.news.feed.NewsAdapter;

import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlUtils;

public abstract class NewsListHolder extends NewsBinderBase implements Binder2<SmNewsListElement> {

    public static NewsListHolder create(View view, boolean dimensionIs16_9) {
        return NewsListHolder.builder()
                .dimensionIs16_9(dimensionIs16_9)
                .recyclerView((RecyclerView) view.findViewById(R.id.rcl_news))
                .view(view)
                .build();
    }

    public static Builder builder() {
        return new ElementListValue.Builder();
    }

    @Override
    public void bind(SmNewsListElement newsListElement) {
        // A null element leaves the views as an earlier bind left them.
        if (newsListElement == null){
            return;
        }

        if (RtlUtils.isRtl()) {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        recyclerView().setLayoutManager(new LinearLayoutManager
                (view().getContext(), LinearLayoutManager.HORIZONTAL, false));

        // The same RecyclerView can be bound again, so its fling listener is cleared before LinearSnapHelper
        // attaches.
        recyclerView().setOnFlingListener(null);
        new LinearSnapHelper().attachToRecyclerView(recyclerView());

        // The divider is added only while no decoration is attached, so rebinding does not add
        // another one each time.
        if (recyclerView().getItemDecorationCount() == 0){
            recyclerView().addItemDecoration(new HorizontalDividerDecoration(view().getContext(), 0));
        }
        // Each bind sets a new adapter, which replaces the previous one.
        recyclerView().setAdapter(new NewsAdapter(newsListElement.smNewsList(), isDimensionIs16_9(), smNewsTapEvent));
    }

    abstract boolean isDimensionIs16_9();

    abstract RecyclerView recyclerView();

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, NewsListHolder>{
        abstract Builder dimensionIs16_9(boolean value);

        abstract Builder recyclerView(RecyclerView recyclerView);
    }
}
