/*
 * Drives a paged, network-backed list screen: each page is requested from the URL held in
 * nextPageUrl, bound into a RecyclerView-based list binder and merged into the controller's cache.
 * A trailing LoadingFooter item in the adapter carries the load-more spinner and any later-page
 * error, while the separate loadingView shows first-page errors with a retry button.
 * EndlessScrollListener calls LoadMoreListener.loadMore, which calls reload, which rebinds a copy
 * of the element pointing at nextPageUrl so that provideOperation builds the request for it. reset
 * and state restore put nextPageUrl back to the element's own URL.
 */
package app.news.binder;

import com.annimon.stream.Stream;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.atom.Universe;
import app.basic.ContentController;
import app.basic.ContentElement;
import app.binder.Binder2;
import app.factory2.AtomViews;
import app.factory2.ProfileFlagsImpl;
import app.news.binder.ViewClickListener;
import app.inflate.InflationParam;
import app.net.ApiClient;
import app.sword.listener.Callback;
import app.target.PageElement;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.loading.DefaultLoadingView;
import com.lanravia.nargeel.loading.LoadingMessage;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.adapter.ListAdapter;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.list.DialogPrefs;
import com.lanravia.universe.list.ListData;
import com.lanravia.universe.list.ListSettings;
import com.lanravia.universe.text.TextEntity;
import app.operation.OperationTask;
import loadingfooter.EndlessScrollListener;
import loadingfooter.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class NetworkListController extends ContentController<ListSettings> {

  private DefaultLoadingView loadingView;
  /**
   * Null before onViewCreated and after onDestroyView, so onResponse, onFailure, reload and the
   * load paths check it before use.
   */
  private NewsListBinderBase listView;
  /**
   * Set by reset; the next successful response clears the adapter before binding, so the refreshed
   * first page replaces the old items instead of being appended to them.
   */
  private boolean refreshPending;
  /**
   * URL of the page to request next; it starts as the element's URL and then takes
   * pagination().next() from each response. A null value stops further paging in tryRequestNext.
   */
  private String nextPageUrl;


  public NetworkListController(int id, ContentElement element) {
    super(id, element);
    this.nextPageUrl = element.url();
  }

  /**
   * This constructor leaves nextPageUrl null; onRestoreInstanceState assigns it.
   */
  public NetworkListController(Bundle args) {
    super(args);
  }

  @Override
  protected void onViewCreated(View view) {
    loadingView = new DefaultLoadingView(view.findViewById(R.id.loading));
    loadingView.stop();
    ViewGroup root = (ViewGroup) view;

    // The binder comes from the element's networkAtom, or the "List" atom when that is null, and
    // is cast to NewsListBinderBase, so the atom must produce that binder type. New items are
    // added before the last item so the footer stays at the end.
    listView = (NewsListBinderBase) AtomViews.binder(notifyTargetController(), InflationParam.noAttach(LayoutInflater.from(view.getContext()), root));
    listView.setAddBeforeLastItem(true);

    // Inserted at index 0, so it is drawn beneath the loading view and any other children already
    // in root.
    root.addView(listView.view(), 0);
    listView.recyclerView().addOnScrollListener(new EndlessScrollListener(new LoadMoreListener(listView.adapter())));

    applyBinder(listView);
  }

  private Atom notifyTargetController() {
    Atom target = this.getElement().networkAtom();
    return target == null ? Universe.atom("List") : target;
  }

  @Override
  public void onResponse(ListSettings response) {
    // A null response is handled exactly like a failed request.
    if (response == null) {
      onFailure(new Exception("null response"));
      return;
    }

    // Privileged users get the page with ad elements removed by isNotAd; the filtered copy is also
    // what gets bound and cached.
    if (UserManager.get().getUserRole() == Role.PRIVILEGED) {
      response = (ListSettings) response.toBuilder()
          .elements(Stream.of(response.elements())
              .filter(element -> isNotAd(element))
              .toList())
          .build();
    }

    // The key is recorded right after navigating, so later checks through
    // DialogPrefs.dialogShowBefore can skip a dialog that was already shown.
    if (shouldShowDialog(response)) {
      Universe.navigator(response.attributes().get("dialog")).navigate();
      final TextEntity dialogKey = ((TextEntity) response.attributes().get("dialogKey"));
      DialogPrefs.saveDialogKey(getActivity(), dialogKey.text());
    }

    // After onDestroyView a response can still open the dialog, but it is neither bound nor
    // cached.
    if (listView == null) {
      return;
    }

    nextPageUrl = response.pagination().next();

    if (refreshPending) {
      listView.adapter().clear();
      listView.adapter().addData(LoadingFooter.builder().build());
      listView.adapter().notifyDataSetChanged();
      refreshPending = false;
    }

    // Makes sure the adapter holds a footer before binding, so the last slot is always the footer.
    if (listView.adapter().getItemCount() == 0) {
      listView.adapter().addData(LoadingFooter.builder().build());
    }

    // A positionStart of 1 means only the footer was present, so this was the first page and the
    // loading view is stopped. Otherwise the last slot gets a footer with its spinner off, which
    // ends the load-more indicator. For example, 20 rows plus the footer give positionStart 21 and
    // take the else branch.
    final int positionStart = listView.adapter().getItemCount();
    listView.bind((ListData) response);

    if (positionStart == 1) {
      loadingView.stop();
    } else {
      listView.adapter().setData(listView.adapter().getItemCount() - 1, LoadingFooter.builder().showLoading(false).build());
      listView.adapter().notifyItemChanged(listView.adapter().getItemCount() - 1);
    }
    // append the new page to the cached list
    ListSettings old = getCache();
    // Pages are merged by identity: when the cache holds a different object, its elements and the
    // new page's elements are joined and the new pagination is kept. So 20 cached rows plus a
    // 20-row page cache 40 rows with the latest next URL. An empty cache stores the page as it is.
    if (old != response) {
      if (old != null) {
        List list = new ArrayList(old.elements());
        list.addAll(response.elements());
        response = (ListSettings) old.toBuilder()
            .pagination(response.pagination())
            .elements(list)
            .build();
      }
    } else {
      response = old;
    }
    setCache(response);
  }

  /**
   * Drops elements whose atom id is one of the four listed ad ids; every other element passes.
   */
  private static boolean isNotAd(PageElement element) {
    return !element.atom().id().equals("Advertise") &&
        !element.atom().id().equals("tapsell_banner") &&
        !element.atom().id().equals("google_banner") &&
        !element.atom().id().equals("google_native");
  }

  /**
   * Requires non-null attributes with non-null "dialog" and "dialogKey" entries; dialogKey is cast
   * to TextEntity, and the result is true only when DialogPrefs reports that key as not shown
   * before.
   */
  private boolean shouldShowDialog(ListSettings settings) {
    if (settings == null)
      return false;
    if (settings.attributes() == null || settings.attributes().size() == 0
        || !settings.attributes().containsKey("dialogKey")
        || settings.attributes().get("dialogKey") == null
        || !settings.attributes().containsKey("dialog")
        || settings.attributes().get("dialog") == null) {
      return false;
    }

    return !DialogPrefs.dialogShowBefore(
        getActivity(),
        ((TextEntity) settings.attributes()
            .get("dialogKey")).text()
    );
  }


  @Override
  public void onFailure(Exception exception) {
    // Ignored once the view is destroyed or the controller has no activity.
    if (listView != null && getActivity() != null) {
      final ListAdapter adapter = listView.adapter();
      // With nextPageUrl still equal to the element's own URL, or with an empty adapter, a
      // full-screen message with a retry button appears on loadingView; a later-page failure
      // instead turns the footer into an inline error with its own retry.
      if (isLastPage() || adapter.getItemCount() == 0) {
        adapter.notifyDataSetChanged();

        LoadingMessage.LoadingMessageBuilder fm = getMessage(exception);

        // getMessage may supply a ready builder; otherwise one is made with an image picked for
        // the exception.
        if (fm == null) {
          fm = LoadingMessage.builder()
              .image(getImage(view().getContext(), exception));
        }

        fm.button(getActivity().getString(R.string.mdl_st_common_phrase_try_again));
        fm.message(AppServices.ErrorMessages.getMessageString(exception));
        fm.buttonClick(this::onRetryClicked);

        loadingView.message(fm.build());
      } else {
        adapter.setData(adapter.getItemCount() - 1, LoadingFooter.builder()
            .message(LoadingFooter.Message2.create(
                AppServices.ErrorMessages.getMessageString(exception),
                getActivity().getString(R.string.mdl_st_common_phrase_try_again),
                RetryClickListener.create(this)))
            .build());
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
      }
      // The skeleton is hidden in both branches.
      listView.skeletonHidden();
    }
  }

  private void onRetryClicked(View view) {
    reload(true);
  }

  /**
   * error=true shows the skeleton first, as both retry paths do; load-more passes false. Either
   * way the request targets nextPageUrl through a copy of the element carrying that URL.
   */
  private void reload(boolean error) {
    if (error && listView != null) {
      listView.skeletonShow();
    }
    bind((ContentElement) getElement().toBuilder().url(nextPageUrl).build());
  }

  @Override
  public void reset() {
    // Set before super.reset so the flag is already in place for the next response; nextPageUrl is
    // then rewound to the first page.
    this.refreshPending = true;
    super.reset();
    nextPageUrl = element().url();
  }

  @Override
  protected OperationTask<ListSettings> provideOperation(ContentElement element, Callback<ListSettings> callback) {
    // Only adjusts indicators before the request. With a usable cache, or while nextPageUrl equals
    // the element's URL, the loading view is stopped. Otherwise the footer is shown with its
    // spinner on: inserted when the adapter is empty, or replacing the last item.
    if (loadFromCache(getCache())) {
      loadingView.stop();
    } else if (isLastPage()) {
      loadingView.stop();
    } else if (listView != null) {
      final ListAdapter adapter = listView.adapter();
      if (adapter.getItemCount() == 0) {
        adapter.addData(LoadingFooter.builder().showLoading(true).build());
        adapter.notifyItemInserted(0);
      } else {
        adapter.setData(adapter.getItemCount() - 1, LoadingFooter.builder().showLoading(true).build());
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
      }
    }

    // The URL comes from the element passed in, which reload set to nextPageUrl.
    final Sword sword = Sword.<ListSettings>builder()
        .request(ApiClient.getRequest(element.url()))
        .type(PageElement.class)
        .callback(callback)
        .build();

    return new OperationTask<>(getInstanceId(), sword);
  }

  /**
   * True only while nextPageUrl equals the element's own URL, which holds after construction,
   * reset and state restore; tryRequestNext and onFailure both depend on this test.
   */
  private boolean isLastPage() {
    return getElement().url().equals(nextPageUrl);
  }

  @Override
  protected void onDestroyView(View view) {
    super.onDestroyView(view);
    loadingView = null;
    listView = null;
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // nextPageUrl is not read from the bundle, so after restore paging starts again from the
    // element's URL.
    nextPageUrl = getElement().url();
  }


  private static final String KEY_LIST_STATE = "universe_networklistcontroller_list_state";

  @Override
  protected void onSaveViewState(View view, Bundle outState) {
    super.onSaveViewState(view, outState);
    // Saves the layout manager's scroll position; onRestoreViewState reads it back under the same
    // key.
    if (listView != null && listView.recyclerView().getLayoutManager() != null) {
      outState.putParcelable(KEY_LIST_STATE, listView.recyclerView().getLayoutManager().onSaveInstanceState());
    }
  }

  @Override
  protected void onRestoreViewState(View view, Bundle savedViewState) {
    super.onRestoreViewState(view, savedViewState);
    if (listView != null) {
      Parcelable listState = savedViewState.getParcelable(KEY_LIST_STATE);
      if (listState != null) {
        RecyclerView.LayoutManager layoutManager = listView.recyclerView().getLayoutManager();
        if (layoutManager != null) {
          layoutManager.onRestoreInstanceState(listState);
        }
      }
    }

  }

  @Override
  protected boolean loadFromCache(ListSettings cache) {
    // The cache is offered only when it exists, the view exists and the adapter holds at most one
    // item (nothing, or the footer alone).
    if (cache == null) {
      return false;
    } else if (listView == null) {
      return false;
    } else if (listView.adapter().getItemCount() > 1) {
      return false;
    }
    return true;
  }

  @Override
  protected void applyToolbarHeight(Binder2 binder, int toolbarHeight) {
    super.applyToolbarHeight(binder, toolbarHeight);
    // Pads the loading view's content down by the toolbar height.
    loadingView.view().setPadding(0, toolbarHeight, 0, 0);
  }

  @Override
  protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
    // This controller supplies no toolbar of its own.
    return null;
  }


  public void onItemChanged() {
    // Rebinds every row; it needs the view to exist.
    listView.adapter().notifyDataSetChanged();
  }

  private class LoadMoreListener implements EndlessScrollListener.LoadMoreListener {

    private ListAdapter adapter;

    private LoadMoreListener(ListAdapter adapter) {
      this.adapter = adapter;
    }

    @Override
    public boolean loadMore() {

      final boolean requested = tryRequestNext();
      final int footerIndex = getFooterIndex();
      if (requested) {
        // Assumes the last adapter item is a LoadingFooter; a copy with the spinner on replaces
        // it.
        final LoadingFooter item = ((LoadingFooter) adapter.getItem(footerIndex)).toBuilder().showLoading(true).build();
        adapter.setData(footerIndex, item);
        // The change notification is posted to the main looper so it runs after the current scroll
        // callback returns, because RecyclerView rejects adapter notifications made from inside a
        // scroll callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
          @Override
          public void run() {
            adapter.notifyItemChanged(footerIndex);
          }
        });
      }

      return requested;

    }

    boolean tryRequestNext() {
      // Example: element URL "a" with nextPageUrl "b" requests "b"; a nextPageUrl of null or still
      // "a" requests nothing and returns false.
      if (nextPageUrl != null && !isLastPage()) {
        reload(false);
        return true;
      }
      return false;
    }

    public int getFooterIndex() {
      return adapter.getItemCount() - 1;
    }

  }

  /**
   * Retry action for the inline footer error; create returns a RetryClickListenerImpl bound to the
   * given controller.
   */
  abstract static class RetryClickListener implements ViewClickListener, ProfileFlagsImpl {

    private NetworkListController controller;

    public static RetryClickListener create(NetworkListController listController) {
      return new RetryClickListenerImpl().controller(listController);
    }

    @Override
    public void onClick(View view) {
      // Passes error=true so the skeleton shows while the same page is requested again.
      controller.reload(true);
    }

    protected RetryClickListener controller(NetworkListController controller) {
      this.controller = controller;
      return this;
    }
  }
}
