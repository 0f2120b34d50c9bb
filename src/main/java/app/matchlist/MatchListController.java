/*
 * Tab page that shows a paged list of match rows with their favorite state, and lets the user
 * toggle favorites. On the first bind, favorites of the match channel are loaded on an IO thread
 * before the list is built. Later binds show the list directly. Pages loaded by the Paginator are
 * appended to the cached response through appendPage. Favorite clicks arrive through a shared
 * store observed between attach and detach. Scroll position and the empty-view type survive view
 * recreation through the saved view state.
 */
package app.matchlist;
import com.google.gson.reflect.TypeToken;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.calendar.FavoriteClickStore;
import app.conductor.tabs.TabContentFragment;
import app.favorite.data.SubscriptionFactory;
import app.group.PageResponse;
import app.group.Paginator;
import app.league.favorites.MatchRowUpdater;
import app.match.FavoriteItem;
import app.match.MatchRow;
import app.push3.PushChannel;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.nargeel.sword.Sword;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

import java.util.List;

public class MatchListController extends TabContentFragment<PageResponse<MatchRow>> {
    private boolean firstLoad = true;
    private RecyclerView recyclerView;
    private Parcelable layoutManagerState;
    private EmptyType emptyViewType;
    private CompositeDisposable disposables = new CompositeDisposable();


    public MatchListController(Bundle args) {
        super(args);
        emptyViewType = EmptyType.DEFAULT;
    }

    /**
     * Both constructors set emptyViewType to DEFAULT. Restored view state replaces it.
     */
    public MatchListController(ContentItem<PageResponse<MatchRow>> contentItem, int index) {
        super(contentItem, index);
        emptyViewType = EmptyType.DEFAULT;
    }

    @Override
    public Sword<PageResponse<MatchRow>> getSwordObject(Request request) {
        return Sword.builder(request, new TypeToken<PageResponse<MatchRow>>() {}.getType(), this).build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup view = (ViewGroup) getView();
        if (view == null) {
            return;
        }
        // The empty screen is pushed onto a child router hosted in this controller's own view,
        // stacked over the list.
        getChildRouter(view).pushController(RouterTransaction.with(new EmptyController(emptyViewType)));
    }

    @Override
    public void bind(final PageResponse<MatchRow> data) {
        if (getView() == null)
            return;

        // A null or zero-size row list shows the empty view instead of a list, and no favorites
        // are fetched.
        if (data.data() == null || data.data().size() == 0) {
            showEmptyView();
            return;
        }

        // The RecyclerView is looked up again and given a new layout manager on every bind,
        // because the view may have been recreated since the last bind.
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // firstLoad turns false only in onFavoritesReceived. After a failed favorites lookup, the
        // next bind therefore tries the lookup again.
        if (firstLoad) {
            subscribeFavorites(data);

        } else {
            showList(data);
        }
    }

    private void subscribeFavorites(final PageResponse<MatchRow> data) {
        // Any lookup still pending from an earlier bind is disposed first, so only the latest data
        // gets its favorites applied.
        disposables.clear();
        disposables.add(App.environment().favoriteService().favoriteIO().listBySubscribeType(PushChannel.MATCH.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favories -> onFavoritesReceived(data, favories), error -> {
                    // Without favorites the list is still built, unmarked.
                    if (recyclerView.getAdapter() == null) {
                        showList(data);
                    }
                })
        );
    }

    /**
     * Runs on the main thread once favorites arrive. It marks the rows and then builds the list if
     * none exists yet, or replaces the adapter's items if one does.
     */
    private void onFavoritesReceived(PageResponse<MatchRow> data, List favoriteList) throws Exception {
        firstLoad = false;
        if (favoriteList != null && data.data() != null) {
            // The row list is handed to MatchRowUpdater before being shown, so any changes it
            // makes to the rows appear in the first display.
            MatchRowUpdater.updateMatchRowList(favoriteList, data.data());
        }

        if (recyclerView.getAdapter() == null) {
            showList(data);

        } else {
            ((MatchRowAdapter) recyclerView.getAdapter()).updateItems(data.data());
        }
    }

    private void showList(PageResponse<MatchRow> data) {
        // The Paginator gets the first page's rows, the next-page URL and the response type used
        // to parse later pages. It reports each parsed page back through appendPage.
        Paginator<MatchRow> paginator = new Paginator<>(new MatchRowAdapter(this, data.data()),
                recyclerView,
                data.nextPageUrl(),
                new TypeToken<PageResponse<MatchRow>>() {}.getType(),
                this::appendPage);

        paginator.handle();
        // The scroll position restored in onRestoreViewState is applied after the adapter is
        // attached, so it refers to the rows now present.
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
    }

    private void appendPage(List<MatchRow> data, String nextPageUrl) {
        // this.data is the cached response held by the superclass; if it or its rows are missing,
        // the page is dropped from the cache.
        if (this.data == null || this.data.data() == null) {
            return;
        }
        // The cached response grows with each page and takes the newest next-page URL, so a rebind
        // shows every page loaded so far.
        this.data.data().addAll(data);
        this.data.nextPageUrl(nextPageUrl);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);

        // Observed with this controller as owner. The observer is removed in onDetach and onDestroyView.
        FavoriteClickStore.get().getMatchRowFavoriteClick().observe(this, this::changeFavoriteStatus);
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        FavoriteClickStore.get().getMatchRowFavoriteClick().removeObservers(this);
    }

    public void changeFavoriteStatus(MatchRow data) {
        if (data == null)
            return;

        // Rows without a favorite item cannot be toggled and are ignored.
        if (data.favorite == null) {
            return;
        }

        // A selected row sends an unfavorite request, and any other row sends a favorite request.
        // The boolean passed to the factory is the requested new state.
        if (isFavorite(data)) {
            App.environment().favoriteService()
                    .favoriteIO()
                    .doUnFavorite(SubscriptionFactory.INSTANCE.create(data, false), null);

        } else {
            App.environment().favoriteService().favoriteIO().doFavorite(SubscriptionFactory.INSTANCE.create(data, true), null);
        }

        // isFavorite still reads the old state here, so negating it gives the new one. For
        // example, a selected row sends doUnFavorite and becomes FavoriteItem.create(false,
        // sameUrl).
        data.favorite = FavoriteItem.create(!isFavorite(data), data.favorite.url());
    }

    private boolean isFavorite(MatchRow item) {
        // A null favorite item or a null isSelected both count as not favorite.
        Boolean isFavorite = item.favorite != null ? item.favorite.isSelected() : null;

        if (isFavorite != null && isFavorite) {
            return true;
        }

        return false;
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        if (recyclerView != null) {
            outState.putParcelable("linear_layout_manager_state", recyclerView.getLayoutManager().onSaveInstanceState());
        }
        // Stored as the enum ordinal, so reordering the EmptyType constants changes what a
        // restored state means.
        outState.putInt("empty_view_type", emptyViewType.ordinal());
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        layoutManagerState = savedViewState.getParcelable("linear_layout_manager_state");
        int emptyViewConstType = savedViewState.getInt("empty_view_type");
        // A missing key reads as 0 and picks the first constant. A stored ordinal outside the
        // current enum throws ArrayIndexOutOfBoundsException.
        emptyViewType = EmptyType.values()[emptyViewConstType];
        super.onRestoreViewState(view, savedViewState);
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Clearing disposes any pending favorites lookup, so its callback cannot touch the
        // RecyclerView after detach.
        this.disposables.clear();
        FavoriteClickStore.get().getMatchRowFavoriteClick().removeObservers(this);
    }
}
