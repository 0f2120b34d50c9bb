/*
 * Shows a tab of league players as a paged list. Binding data sets up the recycler view, restores
 * any saved scroll position, then asks the favorite service for player favorites on an io thread.
 * Back on the main thread it merges them into the page and hands the list to a paginator with a
 * player adapter. If the favorites request fails, the list is built without favorite state, and
 * the empty view is pushed if that build throws. Pending requests are cleared before each new
 * request and on detach.
 */
package app.leagueplayers;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import app.group.Paginator;
import app.group.PageResponse;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

import io.reactivex.disposables.CompositeDisposable;

import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import app.sports.ChannelItem;

import app.conductor.tabs.TabContentFragment;
import app.conductor.tabs.TabContent;

import app.push3.PushChannel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.theme.AndroidUtils;

public class LeaguePlayersController extends TabContentFragment<PageResponse<ChannelItem>> {

    private RecyclerView recyclerView;
    private Parcelable layoutState;
    /**
     * Holds the pending favorites request so a rebind or detach can cancel it before its result
     * reaches a stale view.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LeaguePlayersController(Bundle args) {
        super(args);
    }

    public LeaguePlayersController(TabContent<PageResponse<ChannelItem>> tabContent, int layoutRes) {
        super(tabContent, layoutRes);
    }

    @Override
    public Sword<PageResponse<ChannelItem>> getSwordObject(Request request) {
        return null;
    }

    @Override
    public void showEmptyView() {
        ViewGroup view = (ViewGroup) getView();
        if (view == null)
            return;

        // The empty view is pushed on a child router hosted inside this controller's own view,
        // which is why a missing view returns early.
        getChildRouter(view).pushController(
                RouterTransaction.with(new EmptyController(EmptyType.PLAYER_DETAIL))
        );

    }

    @Override
    public void bind(PageResponse<ChannelItem> data) {
        if (data == null)
            return;

        if (getView() == null)
            return;

        recyclerView = getView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        // Adds a line divider coloured from the current theme's divider attribute.
        recyclerView.addItemDecoration(
                new LineItemDecoration(getView().getContext(),
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(
                                getView().getContext(),
                                android.R.attr.divider), 1f));

        // The saved scroll state is applied once and then dropped, so a later bind does not jump
        // back to the old position.
        if (layoutState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(layoutState);
            layoutState = null;
        }
        loadFavoritePlayers(data);
    }

    private void loadFavoritePlayers(final PageResponse<ChannelItem> data) {
        // Clearing first cancels a request still pending from an earlier bind, so only the latest
        // page gets merged and shown.
        disposables.clear();
        disposables.add(App.environment()
                .favoriteService()
                .favoriteIO()
                .listBySubscribeType(PushChannel.PLAYER.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((favoriteItems) -> fetchPage(data, favoriteItems),
                        (throwable) -> onFavoritesFailed(data)));
    }

    private void onFavoritesFailed(PageResponse<ChannelItem> data) {
        // Without the favorite state the list is still built; the empty page covers a failed build.
        try {
            fetchPage(data, null);
        } catch (Exception e) {
            showEmptyView();
        }
    }

    /**
     * Merges favorites into the page's own list in place, so the adapter is built over items that
     * already carry their favorite state.
     */
    private void fetchPage(PageResponse<ChannelItem> data, List favoriteItems) throws Exception {

        if (favoriteItems != null)
            FavoriteStateMerger.mergeFavorites(favoriteItems, data.data());

        // The anonymous TypeToken subclass keeps the full generic type PageResponse<ChannelItem>
        // at runtime, and the paginator receives it with the next page url.
        Type itemType = new TypeToken<PageResponse<ChannelItem>>() {
        }.getType();
        new Paginator<>(
                new PlayerAdapter(this, data.data()),
                recyclerView,
                data.nextPageUrl(), itemType,
                (pageResponse, url) -> appendPage(pageResponse, url)).handle();

    }

    /**
     * Appends a loaded page to the held data and stores the next page token; it does nothing while
     * no data or no list is held.
     */
    private void appendPage(List<ChannelItem> items, String nextPageToken) {
        if (data != null && data.data() != null) {
            data.data().addAll(items);
            data.nextPageUrl(nextPageToken);
        }

    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        // Saves the layout manager's scroll state under the key that onRestoreViewState reads
        // back.
        if (recyclerView != null && recyclerView.getLayoutManager() != null)
            outState.putParcelable("linear_layout_state", recyclerView.getLayoutManager().onSaveInstanceState());
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        // The state is only stored here; bind applies it after it has set a layout manager on the
        // recycler view.
        if (savedViewState.containsKey("linear_layout_state"))
            layoutState = (Parcelable) savedViewState.get("linear_layout_state");
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        disposables.clear();
    }


}
