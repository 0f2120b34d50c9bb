/*
 * List binder for news items that shows a shimmering skeleton placeholder while content is
 * pending. The skeleton is created lazily, either in bind or when the controller is entered by a
 * push or pop, and is hidden once bind delivers data. The binder also serves as its adapter's tap
 * listener, turning each card tap into analytics bound to the current controller.
 */
package app.news.binder;

import android.view.View;

import app.binder.Binder2;
import app.controller.ControllerAware;
import app.model3.NewsItem;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.news.video.PlaybackCommand;
import com.lanravia.medal.universe.skeleton.SkeletonBinder;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListData;

public abstract class NewsListBinderBase extends ListBinder<ListData>
        implements OnNewsItemClickListener, ControllerAware {

    public static NewsListViewBuilder builder() {
        return new NewsListBinder.Builder();
    }

    /**
     * The list always gets a fresh NewsAdapter; bind later casts the adapter back to NewsAdapter
     * to register the tap listener.
     */
    public static NewsListBinderBase create(View view) {
        return builder(builder(), view)
                .adapter(new NewsAdapter())
                .build();
    }

    /**
     * Shared between bind and the lifecycle listener; created at most once per binder, and null
     * until either one runs.
     */
    private ViewSkeletonScreen skeleton;

    @Override
    public void bind(ListData container) {
        super.bind(container);

        // When bind runs before any screen transition the skeleton is created here, only to be
        // hidden right after.
        if (skeleton == null) {
            skeleton = SkeletonBinder.bind(view())
                    .load(R.layout.m_news_skeleton)
                    .duration(2000)
                    .shimmer(true)
                    .show();
        }


        // Data has arrived, so the placeholder is hidden on every bind.
        skeleton.hide();

        ((NewsAdapter) recyclerView().getAdapter()).setSMNewsTapEvent(this);
        recyclerView().setHasFixedSize(true);
    }

    @Override
    public void applyController(Controller controller) {

        controller.addLifecycleListener(new Controller.LifecycleListener() {

            @Override
            public void postAttach(Controller controller, View view) {
                super.postAttach(controller, view);
            }

            @Override
            public void onChangeEnd(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
                super.onChangeEnd(controller, changeHandler, changeType);
            }

            @Override
            public void onChangeStart(Controller controller, ControllerChangeHandler changeHandler, ControllerChangeType changeType) {
                super.onChangeStart(controller, changeHandler, changeType);
                // Show the loading skeleton once when the screen is entered
                if (changeType.equals(ControllerChangeType.POP_ENTER) || changeType.equals(ControllerChangeType.PUSH_ENTER)) {

                    // A skeleton already created is not shown again on later enters, so returning
                    // to the screen does not bring it back.
                    if (skeleton != null) {
                        return;
                    }

                    skeleton = SkeletonBinder.bind(view())
                            .load(R.layout.m_news_skeleton)
                            .duration(2000)
                            .shimmer(true)
                            .show();

                    skeleton.show();
                }
            }
        });
    }

    /**
     * Both toggles do nothing before the skeleton exists.
     */
    public void skeletonHidden() {
        if (skeleton != null) {
            skeleton.hide();
        }
    }

    public void skeletonShow() {
        if (skeleton != null) {
            skeleton.show();
        }
    }

    public void onState(PlaybackCommand playbackCommand, Binder2 viewHolder) {

    }


    public abstract static class NewsListViewBuilder
            extends ListViewBuilder<NewsListViewBuilder, NewsListBinderBase> {

    }

    /**
     * Each tap builds a new NewsItemAnalytics for the controller current at tap time and binds it
     * immediately.
     */
    @Override
    public void onClickNewsItem(NewsItem newsItem, NewsItemType cardStyle) {

        String newsType = "";
        if (newsItem.id() != null) newsType = newsItem.id();

        assert newsType != null;

        Controller controller = AppServices.ControllerHolder.getCurrentController();
        NewsItemAnalytics newsItemAnalytics = new NewsItemAnalytics(controller, newsItem, cardStyle);
        newsItemAnalytics.bind();
    }
}
