/*
 * Drives a rich-news detail screen. The constructor wires the recycler, the toolbar fade, and the
 * back and share buttons from the given root view, and then one of the two start methods asks the
 * loader for the url. start() shows a full-screen loading view and builds the adapter only when
 * show() delivers an article. start(NewsArticle) builds the adapter at once, shows the preloaded
 * article, and lets the later show() replace it. Errors go either to the loading view or into the
 * adapter, depending on whether preloaded data exists, and both retry paths go through retryLoad.
 */
package app.richnews;

import richnewslist.RichNewsAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bluelinelabs.conductor.Router;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.nargeel.loading.DefaultLoadingView;

import ads.entry.NewsArticle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.factory2.DensityUtils;

public final class ButtonViewHolder implements NewsDetailContract {

    /**
     * Set by the constructor and by start(NewsArticle); in this mode show() only hands new data to
     * an adapter that already exists.
     */
    public static final int START_MODE_PRELOAD = 1;

    /**
     * Set by start(); in this mode show() hides the loading view and creates the adapter if there
     * is none yet.
     */
    public static final int START_MODE_EMPTY = 2;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Supplies the child router that comment() uses to open comments.
     */
    private final RichNewsController controller;

    /**
     * Receives url on every start and on every retry.
     */
    private final RichNewsLoader presenter;

    private final String url;

    private View rootView;
    private RecyclerView recycler;

    private View toolbar;

    private View statusBar;
    private ImageView backButton;
    private ImageView shareButton;
    /**
     * Starts as START_MODE_PRELOAD from the constructor until a start method overwrites it.
     */
    private int startMode;

    /**
     * Latest article delivered to show(); comment() and the share button do nothing while it is
     * null.
     */
    private NewsArticle data;

    /**
     * Stays null until start(NewsArticle) or the first empty-mode show() creates it.
     */
    private RichNewsAdapter adapter;

    /**
     * Non-null only after start(NewsArticle); it decides whether retries and errors stay inside
     * the adapter or use the full-screen loading view.
     */
    private NewsArticle preloadedData;

    public final RichNewsController getController() {
        return controller;
    }

    public final RichNewsLoader getPresenter() {
        return presenter;
    }

    public final String getUrl() {
        return url;
    }

    public final View getView() {
        return rootView;
    }

    public final void setView(View view) {
        rootView = view;
    }

    public final View getToolbar() {
        return toolbar;
    }

    public final void setToolbar(View view) {
        toolbar = view;
    }

    public final View getStatusBar() {
        return statusBar;
    }

    public final void setStatusBar(View view) {
        statusBar = view;
    }

    public final int getStartMode() {
        return startMode;
    }

    public final void setStartMode(int i) {
        startMode = i;
    }

    public final NewsArticle getData() {
        return data;
    }

    public final void setData(NewsArticle article) {
        data = article;
    }

    public final RichNewsAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(RichNewsAdapter richNewsAdapter) {
        adapter = richNewsAdapter;
    }

    public final RecyclerView getRecycler() {
        return recycler;
    }

    public final void setRecycler(RecyclerView view) {
        recycler = view;
    }

    public final ImageView getBackButton() {
        return backButton;
    }

    public final void setBackButton(ImageView view) {
        backButton = view;
    }

    public final ImageView getShareButton() {
        return shareButton;
    }

    public final void setShareButton(ImageView view) {
        shareButton = view;
    }

    /**
     * Drops the root, recycler and both button references; toolbar, status bar and adapter are
     * left untouched, and later view-dependent calls throw or return early.
     */
    public final void destroy() {
        RecyclerView recyclerView;
        rootView = (View) (recyclerView = (RecyclerView) null);
        recycler = recyclerView;
        ImageView imageView = (ImageView) null;
        shareButton = imageView;
        backButton = imageView;
    }

    @Override
    public void start() {
        // The mode is set before the load so that show() sees EMPTY and builds the adapter itself.
        startMode = START_MODE_EMPTY;
        showLoading();
        this.presenter.load(url);
    }

    @Override
    public void start(final NewsArticle preloadedData) {
        Intrinsics.checkParameterIsNotNull(preloadedData, "preloadedData");
        startMode = START_MODE_PRELOAD;

        // The loader is hidden because the preloaded article is displayed immediately.
        hideLoading();

        this.preloadedData = preloadedData;

        // The two callbacks send the adapter's comment and retry actions back to this holder.
        adapter = new RichNewsAdapter(new Function0() {
            @Override
            public Object invoke() {
                comment();
                return Unit.INSTANCE;
            }
        }, new Function0() {
            @Override
            public Object invoke() {
                retryLoad();
                return Unit.INSTANCE;
            }
        });
        // This throws if destroy() has already cleared the recycler.
        if (recycler == null) {
            Intrinsics.throwNpe();
        }
        recycler.setAdapter(adapter);

        // The preloaded article fills the list first; the load that follows refreshes it through
        // show() and adapter.all.
        adapter.preloaded(preloadedData);

        this.presenter.load(url);
    }

    /**
     * With preloaded data, the adapter shows its own loading row and the same url is reloaded;
     * otherwise the full empty-mode start runs again with the full-screen loader.
     */
    final void retryLoad() {
        if (preloadedData != null) {
            if (adapter != null) {
                adapter.startLoading();
            }
            this.presenter.load(url);
        } else {
            this.start();
        }
    }

    @Override
    public void show(final NewsArticle data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;

        // Every delivered article logs a view event with the source "unknown", including refreshes
        // of a preloaded article.
        App.environment().analytics().richNews().richNewsView(data.id(), "unknown");
        // In empty mode the first call creates the adapter, and later calls, such as after a
        // retry, only replace its content.
        if (startMode == START_MODE_EMPTY) {
            hideLoading();
            if (adapter != null) {
                adapter.all(data);
            } else {
                adapter = new RichNewsAdapter(new CommentsCallback(this), new RetryCallback(this));
                if (this.recycler == null) {
                    Intrinsics.throwNpe();
                }
                this.recycler.setAdapter(adapter);


                adapter.all(data);
            }


        } else {
            // Preload mode requires start(NewsArticle) to have created the adapter already;
            // otherwise this throws.
            if (adapter == null) {
                Intrinsics.throwNpe();
            }
            adapter.all(data);
        }
    }

    /**
     * Returns without action before an article arrives or after destroy(); otherwise it opens
     * comments for data in a child router hosted by the router_frame container.
     */
    public final void comment() {
        if (this.recycler == null) {
            return;
        }
        if (this.data == null) {
            return;
        }
        if (this.rootView == null) {
            Intrinsics.throwNpe();
        }
        Router childRouter = this.controller.getChildRouter((ViewGroup)
                this.rootView.findViewById(
                        R.id.router_frame));
        Intrinsics.checkExpressionValueIsNotNull(childRouter, "controller.getChildRoute\u2026wById(R.id.router_frame))");
        RichNewsActions.INSTANCE.comment(childRouter, this.controller,
                this.data
        );
    }

    @Override
    public void failedToLoad(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Without preloaded data the screen is empty, so the loading view turns into an error with
        // a try-again button. With preloaded data the article stays visible and the adapter shows
        // the error inline, and nothing happens if no adapter exists.
        if (preloadedData == null) {
            String messageString = AppServices.ErrorMessages.getMessageString(e);
            Intrinsics.checkExpressionValueIsNotNull(messageString, "AppServices.ErrorHandler.getMessageString(e)");

            showError(messageString);
        } else {
            if (adapter != null) {
                String messageString = AppServices.ErrorMessages.getMessageString(e);
                Intrinsics.checkExpressionValueIsNotNull(messageString, "AppServices.ErrorHandler.getMessageString(e)");

                adapter.errorLoading(messageString);
            }
        }
    }

    /**
     * Each helper wraps the same loading view in a new DefaultLoadingView, so the holder keeps no
     * loading state of its own.
     */
    private void hideLoading() {
        if (this.rootView == null) {
            Intrinsics.throwNpe();
        }
        final View view = this.rootView.findViewById(R.id.loading);
        new DefaultLoadingView(view).stop();
    }


    private void showLoading() {
        if (this.rootView == null) {
            Intrinsics.throwNpe();
        }
        final View view = this.rootView.findViewById(R.id.loading);
        new DefaultLoadingView(view).start();

    }

    /**
     * This path runs only when preloadedData is null, so the try-again button's retryLoad restarts
     * in empty mode.
     */
    private void showError(String message) {
        if (this.rootView == null) {
            Intrinsics.throwNpe();
        }
        final View view = this.rootView.findViewById(R.id.loading);

        new DefaultLoadingView(view)
                .message(
                        DefaultLoadingView.newMesage()
                                .message(message)
                                .button(App.get().getString(R.string.mdl_st_common_phrase_try_again))
                                .buttonClick(new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View view) {
                                        retryLoad();
                                    }
                                })
                                .build()
                );

    }

    /**
     * Both state hooks only check their bundle; no view state is saved or restored.
     */
    public final void saveViewState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");

    }

    public final void restoreViewState(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
    }


    // Fades the toolbar and status bar in as the 16:9 header scrolls out of view.
    public final class ToolbarFadeListener extends RecyclerView.OnScrollListener {
        /**
         * The header height is taken as the screen width times 9/16; for example, a width of 1080
         * px gives 607.5 px.
         */
        private float imageHeight;
        /**
         * The bars reach full opacity while this much of the header is still on screen.
         */
        private final int collapseOffset = DensityUtils.toPx(50.0F);
        private float fadeRange;

        public ToolbarFadeListener() {
            View view = ButtonViewHolder.this.getView();
            if (view == null) {
                Intrinsics.throwNpe();
            }
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view!!.context");
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "view!!.context.resources");
            this.imageHeight = resources.getDisplayMetrics().widthPixels * 9.0f / 16.0f;
            // For example, 607.5 − 150 px (50 dp at density 3) leaves 457.5 px of scroll to fade
            // from transparent to opaque.
            this.fadeRange = this.imageHeight - ((float) this.collapseOffset);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView == null) {
                Intrinsics.throwNpe();
            }
            // Adapter position 0 is treated as the header; when it has no laid-out holder, for
            // example when it is scrolled far off or the list is empty, the bars are forced
            // opaque.
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(0);
            if (vh == null) {
                if (getToolbar() == null) {
                    Intrinsics.throwNpe();
                }
                getToolbar().setAlpha(1.0f);
                if (getStatusBar() == null) {
                    Intrinsics.throwNpe();
                }
                getStatusBar().setAlpha(1.0f);
                return;
            }
            Intrinsics.checkExpressionValueIsNotNull(vh.itemView, "vh.itemView");
            // Alpha is the header's scrolled distance divided by fadeRange and clamped to 0..1;
            // for example, a header at y = −228.75 with a fadeRange of 457.5 gives 0.5.
            float alpha = Math.abs(vh.itemView.getY()) / this.fadeRange;
            if (alpha > 1.0f) {
                alpha = 1.0f;
            }
            if (alpha < 0) {
                alpha = 0.0f;
            }
            if (getToolbar() == null) {
                Intrinsics.throwNpe();
            }
            getToolbar().setAlpha(alpha);
            if (getStatusBar() == null) {
                Intrinsics.throwNpe();
            }
            getStatusBar().setAlpha(alpha);
        }
    }

    /**
     * Empty holder object; the DefaultConstructorMarker constructor only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    /**
     * The view must be non-null and must contain the recycler, back button and share button, or
     * construction throws. The toolbar and status bar lookups are not checked here, but the scroll
     * listener throws later if either is missing.
     */
    public ButtonViewHolder(RichNewsController richNewsController, View view, RichNewsLoader richNewsLoader, String url) {
        Intrinsics.checkParameterIsNotNull(richNewsController, "controller");
        Intrinsics.checkParameterIsNotNull(richNewsLoader, "presenter");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.controller = richNewsController;
        this.rootView = view;
        this.presenter = richNewsLoader;
        this.url = url;
        this.startMode = START_MODE_PRELOAD;
        if (this.rootView == null) {
            Intrinsics.throwNpe();
        }
        View view2 = this.rootView;
        this.recycler = (RecyclerView) view2.findViewById(R.id.newsRecyclerView);
        RecyclerView recyclerView = this.recycler;
        if (recyclerView == null) {
            Intrinsics.throwNpe();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(view2.getContext()));
        RecyclerView recyclerView2 = this.recycler;
        if (recyclerView2 == null) {
            Intrinsics.throwNpe();
        }
        // The fade listener is created after rootView is assigned because its constructor reads
        // getView() for the display width.
        recyclerView2.addOnScrollListener(new ToolbarFadeListener());
        this.backButton = (ImageView) view2.findViewById(R.id.iv_back);
        this.toolbar = view2.findViewById(R.id.news_list_toolbar_background);
        this.statusBar = view2.findViewById(R.id.statusBar);
        if (this.backButton == null) {
            Intrinsics.throwNpe();
        }
        this.backButton.setOnClickListener(BackButtonListener.INSTANCE);
        this.shareButton = (ImageView) view2.findViewById(R.id.share_btn);
        if (this.shareButton == null) {
            Intrinsics.throwNpe();
        }
        // Share reads the latest data at tap time and ignores taps made before any article has
        // arrived.
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (ButtonViewHolder.this.getData() == null) {
                    return;
                }
                RichNewsActions actions = RichNewsActions.INSTANCE;
                NewsArticle data = ButtonViewHolder.this.getData();
                if (data == null) {
                    Intrinsics.throwNpe();
                }
                actions.share(data);
            }
        });
    }
}
