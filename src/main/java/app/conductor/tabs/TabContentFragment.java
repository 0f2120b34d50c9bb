/*
 * Base Conductor controller for a tab page that shows either the tab's inline data or data fetched
 * from the tab's URL. On attach it picks, in order, the empty view, data stored from an earlier
 * bind, the tab's inline data, or a network request built as a Sword by the subclass. The class is
 * itself a Callback: onResponse stores and binds the result, and onFailure shows an error with a
 * retry button in the loading view. Pull-to-refresh, when the layout has it, re-sends the request,
 * and a live flag turns the gesture on or off. The controller also owns a ViewModelStore, which is
 * cleared on destroy.
 */
package app.conductor.tabs;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.basic.ExceptionMessageMapper;
import app.factory2.ViewUtils;
import app.net.ApiClient;
import app.sword.listener.Callback;
import atoms.ConductorAtoms;
import app.operation.OperationTask;
import observer.LiveFlags;
import okhttp3.Request;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.MedalSwipeRefreshLayout;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.nargeel.sword.Sword;

public abstract class TabContentFragment<T> extends com.bluelinelabs.conductor.archlifecycle.LifecycleController implements Callback<T> {
    /**
     * Owned by this controller, so the providers below scope ViewModels to this tab.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    protected MedalSwipeRefreshLayout pullToRefresh;
    /**
     * Last payload bound. Later attaches reuse it while cachedDataEnabled is true, and onFailure
     * resets it to null.
     */
    protected T data;
    protected TabContent<T> tabContent;
    /**
     * When false, onAttach skips both stored and inline data and goes straight to the URL request.
     * The value is saved and restored with instance state.
     */
    private boolean cachedDataEnabled = true;
    private int layoutId;
    private DefaultLoadingView loadingView;

    public TabContentFragment(Bundle args) {
        super(args);
    }

    public TabContentFragment(TabContent<T> tabContent, int layoutId) {
        this.layoutId = layoutId;
        this.tabContent = tabContent;
    }

    /**
     * Returns the mapper's message builder for the exception, or null when no mapper is
     * registered, in which case onFailure builds a plain one.
     */
    public static LoadingMessage.LoadingMessageBuilder getMessage(Exception exception) {
        ExceptionMessageMapper mapper = ConductorAtoms.defaultMessageListener();
        return mapper != null ? mapper.getDefaultMessage(exception) : null;
    }

    /**
     * Returns the server-error icon when the device is online, the network-error icon when it is
     * offline, and null when there is no context.
     */
    private static Integer errorIconFor(Context context, Exception exception) {
        if (context == null) {
            return null;
        }

        return ViewUtils.isNetworkConnected(context) ? R.drawable.error_server : R.drawable.error_net;
    }

    protected void useCachedData(boolean enabled) {
        this.cachedDataEnabled = enabled;
    }

    public ViewModelProvider viewModelProvider() {
        return viewModelProvider(new ViewModelProvider.AndroidViewModelFactory(App.instance()));
    }

    public ViewModelProvider viewModelProvider(ViewModelProvider.Factory factory) {
        return new ViewModelProvider(viewModelStore, factory);
    }

    public ViewModelProvider viewModelProvider(ViewModelProvider.NewInstanceFactory factory) {
        return new ViewModelProvider(viewModelStore, factory);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // The direction is set on both the container and the inflated root, so the page follows
        // RtlUtils' right-to-left setting.
        container.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        View view = inflater.inflate(layoutId, container, false);
        view.setLayoutDirection(RtlUtils.isRtl() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        bindRefreshLayout(view);
        View loadingRoot = ViewUtils.findRequired(view, R.id.loading);
        // loadingView exists only after this step. stopLoading and startLoading check it for null
        // first.
        loadingView = new DefaultLoadingView(loadingRoot);
        return view;
    }

    private void bindRefreshLayout(View view) {
        pullToRefresh = ViewUtils.find(view, R.id.pullToRefresh);
        if (pullToRefresh == null) {
            return;
        }
        pullToRefresh.setOnRefreshListener(this::refreshData);
        pullToRefresh.setEnabled(true);
        // The flag is observed with this controller as lifecycle owner, and each value turns the
        // swipe gesture on or off.
        LiveFlags.pullToRefreshListener.observe(this, this::onPullToRefreshChanged);
    }

    private void onPullToRefreshChanged(Boolean aBoolean) {
        setRefreshEnabled(aBoolean);
    }

    private void setRefreshEnabled(boolean enabled) {
        if (pullToRefresh == null) {
            return;
        }
        pullToRefresh.setEnabled(enabled);
    }

    /**
     * Swipe handler. It re-fetches when the tab has a URL; otherwise there is nothing to reload,
     * so the spinner is simply dismissed.
     */
    protected void refreshData() {
        if (tabContent.contentUrl() != null && tabContent.contentUrl().length() > 0) {
            sendRequest();
            return;
        }

        pullToRefresh.setRefreshing(false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Any loader or refresh spinner left from an earlier attach is cleared before deciding
        // what to show.
        stopLoading(view);
        hideRefreshing();
        // Empty means there is no tab content at all, or content with neither data nor URL and
        // nothing stored earlier.
        if (isTabContentEmpty()) {
            showEmptyView();
            return;
        }

        // Stored data takes priority over the tab's inline data, so reattaching after a fetch
        // rebinds the fetched result.
        if (data != null && cachedDataEnabled) {
            stopLoading(view);
            bind(data);
            return;
        }

        // Inline data is copied into data, so later attaches take the branch above. For list tabs,
        // an empty list with a URL fails this check and falls through to the request.
        if (tabContentDataIsValid() && cachedDataEnabled) {
            stopLoading(view);
            this.data = tabContent.data();
            bind(this.data);
            return;
        }

        // Reached when caching is off or no usable data exists. Without a URL, nothing further
        // happens.
        if (tabContent.contentUrl() != null && tabContent.contentUrl().length() > 0) {
            sendRequest();
        }
    }

    private void hideRefreshing() {
        if (pullToRefresh == null) {
            return;
        }
        pullToRefresh.setRefreshing(false);
    }

    protected void stopLoading(View view) {
        if (loadingView == null) {
            return;
        }
        loadingView.stop();
    }

    protected void startLoading() {
        if (loadingView == null) {
            return;
        }
        loadingView.start();
    }

    private boolean isTabContentEmpty() {
        return tabContent == null || (tabContent.data() == null && tabContent.contentUrl() == null && data == null);
    }

    protected boolean tabContentDataIsValid() {
        return tabContent.data() != null;
    }

    protected void sendRequest() {
        sendRequest(ApiClient.getRequest(tabContent.contentUrl()), true);
    }

    /**
     * A primary request shows the loader unless the swipe spinner is already visible. A secondary
     * request stops the loader instead and calls loadingView directly, so it expects onCreateView
     * to have run.
     */
    protected void sendRequest(Request request, boolean isPrimaryRequest) {
        if (isPrimaryRequest) {
            resetLoadingIfNeeded();
        } else {
            this.loadingView.stop();
        }
        Sword<T> sword = getSwordObject(request);

        // The subclass's Sword runs on an OperationTask keyed by this controller's instance id.
        new OperationTask<>(getInstanceId(), sword).start();
    }

    /**
     * Keeps two indicators from showing at once: during a pull-to-refresh only the swipe spinner
     * shows. Otherwise the loader is stopped, if a view exists, and then started again.
     */
    protected void resetLoadingIfNeeded() {
        if (pullToRefresh == null || !pullToRefresh.isRefreshing()) {
            stopLoadingIfAttached();
            if (loadingView == null) {
                return;
            }
            loadingView.start();
        }
    }

    private void stopLoadingIfAttached() {
        if (getView() == null) {
            return;
        }
        stopLoading(getView());
    }

    @Override
    public void onResponse(T response) {
        // A response arriving after destroy, or while no view is attached, is dropped without
        // being stored.
        if (this.isDestroyed() || getView() == null) {
            return;
        }
        stopLoading(getView());
        hideRefreshing();
        // A null body is handled as a failure, so the user sees the error message and the retry
        // button.
        if (response == null) {
            onFailure(new Exception("null response"));
            return;
        }

        this.data = response;
        bind(this.data);
    }

    @Override
    public void onFailure(Exception exception) {
        // Cleared first so that a later attach does not rebind the previous result.
        this.data = null;
        if (pullToRefresh != null) {
            pullToRefresh.setRefreshing(false);
        }

        // Without an activity or a view there is nowhere to show the error, so only the reset
        // above takes effect.
        if (getActivity() == null) {
            return;
        }

        if (getView() == null) {
            return;
        }
        stopLoading(getView());

        LoadingMessage.LoadingMessageBuilder builder = getMessage(exception);
        // Used when the mapper is missing or returns no builder: a builder holding only the icon
        // chosen from connectivity.
        if (builder == null) {
            builder = LoadingMessage.builder().image(errorIconFor(getActivity(), exception));
        }

        // The button label, message text and retry action are applied whether the builder came
        // from the mapper or from the fallback.
        builder.button(getActivity().getString(R.string.mdl_st_common_phrase_try_again));
        builder.message(AppServices.ErrorMessages.getMessageString(exception));

        builder.buttonClick(this::retryRequest);

        if (loadingView == null) {
            return;
        }
        loadingView.message(builder.build());

    }

    private void retryRequest(View view) {
        sendRequest();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the layout id and the cache flag are persisted. When the keys are absent, restore
        // uses 0 and true.
        outState.putInt("layoutId", layoutId);
        outState.putBoolean("use_cached_data", cachedDataEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        layoutId = savedInstanceState.getInt("layoutId", 0);
        cachedDataEnabled = savedInstanceState.getBoolean("use_cached_data", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the store calls onCleared on every ViewModel obtained through
        // viewModelProvider.
        viewModelStore.clear();
    }

    public abstract void bind(T data);

    public abstract Sword<T> getSwordObject(Request request);

    public abstract void showEmptyView();

    public TabContent<T> getTabContent() {
        return tabContent;
    }
}
