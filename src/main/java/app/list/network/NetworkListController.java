/*
 * Shows a paged list fetched over the network inside a Conductor controller. onViewCreated builds
 * the list binder and attaches a scroll listener. provideOperation requests the element URL.
 * onResponse binds the page, stores the pagination's next URL in baseUrl and appends the page to
 * the cached ListSettings. onFailure shows the error either in the full-screen loading view or in
 * the footer row. LoadMoreListener, driven by EndlessScrollListener, requests baseUrl through
 * reloadFromBaseUrl, and a null next URL stops paging; a LoadingFooter is kept as the adapter's
 * last row, indexed as getItemCount() - 1.
 */
package app.list.network;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.DialogPrefs;
import com.lanravia.universe.list.ListBinder;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.list.R;
import com.lanravia.universe.text.TextEntity;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.factory2.AtomViews;
import android.view.View.OnClickListener;
import app.factory2.ProfileFlagsImpl;
import app.inflate.InflationParam;
import app.list.ListModule;
import app.net.ApiClient;
import app.net.NetworkUtils;
import app.operation.OperationTask;
import app.sword.listener.Callback;
import app.target.PageElement;
import loadingfooter.EndlessScrollListener;
import loadingfooter.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class NetworkListController extends ContentController<ListSettings> {

    /**
     * Holds the URL of the next page to request. It starts as the element URL, is replaced by
     * pagination().next() after each response, and may become null, which ends paging in
     * shouldLoadMore.
     */
    private String baseUrl;
    /**
     * Set by reset, so that the next onResponse drops the old rows and starts again with a single
     * footer.
     */
    private boolean reloadPending;
    private ListBinder<ListSettings> binder;
    /**
     * Full-screen loading and error view found at R.id.loading. It is used for the first page,
     * while later pages report through the footer row.
     */
    private DefaultLoadingView loadingView;

    public NetworkListController(int layoutRes, ContentElement element) {
        super(layoutRes, element);
        baseUrl = element.url();
    }

    public NetworkListController(Bundle bundle) {
        // baseUrl is not set here; onRestoreInstanceState sets it from the restored element.
        super(bundle);
    }

    @Override
    protected void onViewCreated(View view) {
        View container = view.findViewById(R.id.loading);
        loadingView = new DefaultLoadingView(container);
        // Starts hidden; provideOperation starts it only for a first-page request that was not
        // served from cache.
        loadingView.stop();

        ViewGroup viewGroup = (ViewGroup) view;
        Atom atom = resolveAtom();
        // The cast requires the resolved atom to produce a ListBinder. The view is inflated
        // without attaching and inserted manually below.
        binder = (ListBinder<ListSettings>) AtomViews.binder(atom,
                InflationParam.noAttach(LayoutInflater.from(view.getContext()), viewGroup));

        binder.setAddBeforeLastItem(true);
        // Index 0 makes the list the first child, so children added after it, such as the loading
        // view, draw over it.
        viewGroup.addView(binder.view(), 0);

        final ListAdapter adapter = binder.adapter();
        // The listener shares this adapter, so it can switch the footer to its spinner when
        // another page is requested.
        binder.recyclerView().addOnScrollListener(new EndlessScrollListener(new LoadMoreListener(adapter)));

        applyBinder(binder);
    }

    /**
     * Uses the element's own network atom when one is set, otherwise the plain List atom
     * registered by ListModule.
     */
    private Atom resolveAtom() {

        Atom atom = getElement().networkAtom();
        if (atom == null) {
            atom = Universe.atom(ListModule.LOCAL_LIST);
        }

        return atom;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(ListSettings response) {
        // A null page is handled as a failure, so the user gets the retry UI.
        if (response == null) {
            onFailure(new Exception("null response"));
            return;
        }

        // check for dialog attributes and navigate to it if its needed
        if (shouldShowDialog(response)) {
            // navigate to dialog
            Universe.navigator(response.attributes().get("dialog")).navigate();
            // save the dialog key to prefs
            TextEntity value = (TextEntity) response.attributes().get("dialogKey");
            // The stored key is what shouldShowDialog checks through DialogPrefs.dialogShowBefore
            // on later responses.
            DialogPrefs.saveDialogKey(getActivity(), value.text());
        }

        // The dialog check runs even without a view. Everything below needs the binder, which is
        // null after onDestroyView.
        if (binder == null) {
            return;
        }

        // Advance to the next page URL before binding; a null value makes shouldLoadMore stop
        // requesting.
        baseUrl = response.pagination().next();

        // After reset, the old rows are cleared and one fresh footer is added, so the page below
        // binds as a first page.
        if (reloadPending) {
            binder.adapter().clear();
            binder.adapter().addData(LoadingFooter.builder().build());
            binder.adapter().notifyDataSetChanged();
            reloadPending = false;
        }

        if (binder.adapter().getItemCount() == 0) {
            // Add footer
            binder.adapter().addData(LoadingFooter.builder().build());
        }

        // prevSize counts rows before binding. A value of 1 means only the footer was present, so
        // this is the first page and the full-screen loading view stops. With, say, 21 rows before
        // binding, the last row is instead replaced by a footer with its spinner hidden.
        int prevSize = binder.adapter().getItemCount();
        binder.bind(response);

        if (prevSize == 1) {
            loadingView.stop();
        } else {
            // Make footer invisible
            binder.adapter().setData(binder.adapter().getItemCount() - 1,
                    LoadingFooter.builder().showLoading(false).build());
            binder.adapter().notifyItemChanged(binder.adapter().getItemCount() - 1);
        }

        // Merge into the cache: when a different cached object exists, its elements come first and
        // the new page's follow, under the new pagination, so 20 cached plus 10 new gives 30. With
        // no cache, the response itself is stored. When the cache is the response object, it is
        // stored unchanged.
        ListSettings cache = getCache();
        if (cache != response) {
            if (cache != null) {
                List list = new ArrayList<>(cache.elements());
                list.addAll(response.elements());
                response = (ListSettings) cache.toBuilder()
                        .pagination(response.pagination())
                        .elements(list)
                        .build();
            }
        } else {
            response = cache;
        }
        setCache(response);
    }

    private boolean shouldShowDialog(ListSettings listSettings) {
        if (listSettings == null) {
            return false;
        }
        // Both dialogKey and dialog must be present and non-null; dialogKey is read as a
        // TextEntity.
        if (listSettings.attributes() != null &&
                listSettings.attributes().size() != 0 &&
                listSettings.attributes().containsKey("dialogKey") &&
                listSettings.attributes().get("dialogKey") != null &&
                listSettings.attributes().containsKey("dialog") &&
                listSettings.attributes().get("dialog") != null) {

            // we may have dialog attribute to show
            return !DialogPrefs.dialogShowBefore(getActivity(),
                    ((TextEntity) listSettings.attributes().get("dialogKey")).text());

        }
        return false;

    }

    @Override
    public void onFailure(Exception error) {
        // Nothing is shown without a view or an activity, because the adapter and the activity's
        // strings are both needed below.
        if (binder == null || getActivity() == null) {
            return;
        }

        ListAdapter adapter = binder.adapter();

        // If we are past the first page and the list has items, show the error
        // in the footer and let the user click-retry.
        if (!isAtBaseUrl() && adapter.getItemCount() != 0) {
            // The footer row is replaced by one carrying the error text and a retry action.
            // Retrying calls reloadFromBaseUrl, which requests baseUrl again, which is the page
            // that failed, since baseUrl only advances on a response.
            adapter.setData(adapter.getItemCount() - 1,
                    LoadingFooter.builder()
                            .message(LoadingFooter.Message2.create(
                                    NetworkUtils.getMessage(view().getContext(), error),
                                    getActivity().getString(R.string.retry),
                                    RetryClickListener.create(this)))
                            .build()
            );
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        } else {
            // Otherwise show the error message and retry button
            // in the main loading view
            adapter.notifyDataSetChanged();
            // getMessage may return no builder for this error. In that case a plain builder with
            // an error image is used, and the button, message and retry click are set either way.
            LoadingMessage.LoadingMessageBuilder builder = getMessage(error);
            if (builder == null) {
                builder = LoadingMessage.builder().image(getImage(view().getContext(), error));
            }

            builder.button(getActivity().getString(R.string.retry));
            builder.message(NetworkUtils.getMessage(view().getContext(), error));
            builder.buttonClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On the first page, baseUrl still equals the element URL, so this retries the
                    // initial request.
                    reloadFromBaseUrl();
                }
            });
            loadingView.message(builder.build());

        }
    }

    /**
     * Refreshes every row rather than a single position.
     */
    public void onItemChanged() {
        binder.adapter().notifyDataSetChanged();
    }

    /**
     * Binds a copy of the current element with its URL set to baseUrl, so the next request targets
     * the pending page, or the failed one on retry.
     */
    private void reloadFromBaseUrl() {
        ContentElement element = (ContentElement) getElement()
                .toBuilder()
                .url(baseUrl)
                .build();
        bind(element);
    }

    @Override
    public void reset() {
        // Raises the flag, then puts baseUrl back to the element URL, so isAtBaseUrl is true again
        // and the next load uses the full-screen loading view.
        reloadPending = true;
        super.reset();
        baseUrl = element().url();

    }

    @Override
    protected OperationTask<ListSettings> provideOperation(final ContentElement element,
                                                           Callback<ListSettings> callback) {

        // Three cases. Accepted cache data stops the spinner. A first-page request shows the
        // full-screen loading view. A later page shows a spinning footer, inserting one if the
        // adapter is empty or replacing the last row otherwise. The network request is built in
        // every case.
        boolean loadedFromCache = loadFromCache(getCache());
        if (loadedFromCache) {
            loadingView.stop();
        } else {
            if (isAtBaseUrl()) {
                loadingView.start();
            } else {
                if (binder != null) {
                    ListAdapter adapter = binder.adapter();
                    if (adapter.getItemCount() == 0) {
                        adapter.addData(LoadingFooter.builder().showLoading(true).build());
                        adapter.notifyItemInserted(0);
                    } else {
                        adapter.setData(adapter.getItemCount() - 1,
                                LoadingFooter.builder().showLoading(true).build());
                        (adapter).notifyItemChanged(adapter.getItemCount() - 1);
                    }
                }
            }
        }

        // The response is parsed as PageElement, and the task is keyed by this controller's
        // instance id.
        Sword sword = Sword
                .<ListSettings>builder()
                .request(ApiClient.getRequest(element.url()))
                .type(PageElement.class)
                .callback(callback)
                .build();
        return new OperationTask<ListSettings>(getInstanceId(), sword);
    }

    /**
     * True while baseUrl equals the element URL, as it does at construction and after reset. A
     * null baseUrl gives false.
     */
    private boolean isAtBaseUrl() {
        return getElement().url().equals(baseUrl);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // Cleared with the view. Methods that touch the list check binder for null first.
        loadingView = null;
        binder = null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-derives baseUrl from the element, because the Bundle constructor leaves it unset, so
        // paging restarts from the element URL.
        baseUrl = getElement().url();
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
        if (binder == null) {
            return;
        }
        if (binder.recyclerView().getLayoutManager() == null) {
            return;
        }
        Parcelable state = binder.recyclerView().getLayoutManager().onSaveInstanceState();
        // Stores the layout manager's scroll state under a fixed key that onRestoreViewState reads
        // back.
        outState.putParcelable("universe_networklistcontroller_list_state", state);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        if (binder == null) {
            return;
        }
        Parcelable savedState = savedViewState.getParcelable("universe_networklistcontroller_list_state");
        if (savedState != null) {
            RecyclerView.LayoutManager manager = binder.recyclerView().getLayoutManager();
            if (manager != null) {
                manager.onRestoreInstanceState(savedState);
            }
        }
    }

    @Override
    protected boolean loadFromCache(ListSettings data) {
        // Cache is used only when there is cached data, a view, and at most the footer in the
        // adapter. A list that already shows rows is not refilled from cache, so provideOperation
        // shows loading instead.
        if (data == null) {
            return false;
        }

        if (binder == null) {
            return false;
        }


        if (binder.adapter().getItemCount() <= 1) {
            return true;
        }

        return false;
    }

    @Override
    protected void applyToolbarHeight(Binder2 binder, int toolbarHeight) {

        super.applyToolbarHeight(binder, toolbarHeight);

        // make the progress view to be under toolbar
        loadingView.view().setPadding(
                0, toolbarHeight, 0, 0);

    }

    /**
     * Retry action for the footer row. create builds the concrete RetryClickListenerImpl and links
     * it to the controller, whose reloadFromBaseUrl runs on click.
     */
    abstract static class RetryClickListener implements ProfileFlagsImpl {
        private NetworkListController owner;

        RetryClickListener() {
        }

        public static NetworkListController.RetryClickListener create(
                NetworkListController controller) {
            return new RetryClickListenerImpl()
                    .controller(controller);
        }

        @Override
        public void onClick(View v) {
            owner.reloadFromBaseUrl();
        }

        protected NetworkListController.RetryClickListener controller(NetworkListController controller) {
            this.owner = controller;
            return this;
        }


    }

    private class LoadMoreListener implements EndlessScrollListener.LoadMoreListener {

        private ListAdapter adapter;

        private LoadMoreListener(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean loadMore() {

            // shouldLoadMore has already started the request when it returns true; the footer is
            // then switched to its spinner.
            boolean load = shouldLoadMore();

            final int footerIndex = getFooterIndex();
            if (load) {
                // The cast relies on onResponse and provideOperation keeping a LoadingFooter in
                // the last position.
                LoadingFooter footer = (LoadingFooter) adapter.getItem(footerIndex);
                footer = footer.toBuilder().showLoading(true).build();
                adapter.setData(footerIndex, footer);
                // Notify on a later pass of the main looper, outside the scroll callback.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyItemChanged(footerIndex);
                    }
                });
            }

            return load;

        }

        public boolean shouldLoadMore() {

            // Loads only when a next URL exists and differs from the element URL. Equal URLs mean
            // no later page is pending, which keeps scrolling from requesting the first page
            // again.
            if (NetworkListController.this.baseUrl != null) {
                if (!NetworkListController.this.isAtBaseUrl()) {
                    NetworkListController.this.reloadFromBaseUrl();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public int getFooterIndex() {
            // The footer sits at the last position; with an empty adapter this gives -1.
            return adapter.getItemCount() - 1;
        }
    }

}
