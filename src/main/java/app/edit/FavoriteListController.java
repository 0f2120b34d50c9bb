/*
 * Shows one tab of the user's favorites, where the tab type comes from getType(). It reads the
 * stored favorites of that type, puts their ids as a JSON array into the tab's content URL and
 * fetches the full items, pruning stored favorites the server no longer returns. Whenever the view
 * is bound or attached, it reloads the stored favorites and their notification channels, merges
 * them into the inherited data list and rebuilds the adapter. Removals made in edit mode only
 * change the adapter until finishEditMode commits them. Notification changes go through a
 * NotificationConfigController. Both loads share one CompositeDisposable, which every new load
 * clears.
 */
package app.edit;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.channel.ChannelFollowState;
import app.channels2.SubscribableItem;
import app.channels2.SubscribedChannel;
import app.channels2.SubscriptionCallback;
import app.conductor.tabs.ListFragment;
import app.conductor.tabs.PagedResult;
import app.net.ApiClient;
import app.push3.PushChannel;
import app.sword.listener.Callback;
import app.target.PageElement;
import app.theme.AndroidUtils;
import app.atom.Universe;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyContentRefreshable;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigController;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigItem;
import com.fenvidor.smx.misc.favoriterepository.notificationconfigs.NotificationConfigKt;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.LineItemDecoration;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import app.operation.OperationTask;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;
import favorites2.BaseFavoriteAdapter;

import io.reactivex.disposables.CompositeDisposable;

import okhttp3.Request;

import sports.model.ChannelItem;
import sports.model.Team;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public abstract class FavoriteListController<T extends ChannelFollowState> extends ListFragment<T>
        implements BaseFavoriteAdapter.ItemActionListener<T>, EmptyContentRefreshable,
        NotificationConfigController.NotificationConfigSelectionListener {

    /**
     * Holds scroll state across view recreation; the RecyclerView gets its own new manager, and
     * this one only passes its saved state on.
     */
    private LinearLayoutManager layoutManager;
    protected Router router;
    protected BaseFavoriteAdapter<T, ? extends BaseFavoriteAdapter.BaseViewHolder> adapter;
    protected RecyclerView recyclerView;
    /**
     * Adapter row chosen by onNotificationClick; onNotificationConfigSelect reads it back, so it
     * stays -1 until a notification click happens.
     */
    private int selectedPosition = -1;
    /**
     * Pending removals keyed by the item's index in data, so removing the same item twice stores
     * it once; committed by finishEditMode.
     */
    private Map<Integer, SubscribableItem> removedItems = new HashMap<>();
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean hasLoadedFavorites = false;
    /**
     * True until the server list has been fetched, and set again by syncItems when stored
     * favorites appear that data does not yet hold.
     */
    private boolean shouldRequestFavorites = true;

    public FavoriteListController(Bundle bundle) {
        super(bundle);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    public FavoriteListController(PagedResult<T> tabContent) {
        super(tabContent, R.layout.m_favorite_list_controller);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        initializeRecyclerView(view);
        router = getChildRouter((ViewGroup) view);
        return view;
    }

    /**
     * May run again from bindData when the view was created before this controller set up its
     * list.
     */
    protected void initializeRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(Universe.get().context());
        }
        // The saved position is copied from the field manager, so a restore done by
        // onRestoreViewState is applied here when the view is next created.
        recyclerView.setLayoutManager(new LinearLayoutManager(Universe.get().context()));
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutManager.onSaveInstanceState());
        recyclerView.addItemDecoration(new LineItemDecoration(recyclerView.getContext(),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(recyclerView.getContext(), android.R.attr.divider), 0.5f));
        // Only checked when Java assertions are enabled.
        assert getParentController() != null;
    }


    @Override
    protected void sendRequest() {
        // Leaves edit mode and resets adapter rows to data before the new load, then disposes any
        // load still running.
        resetLoadingIfNeeded();
        isTabContentEmpty();
        subscriptions.clear();
        subscriptions.add(
                App.environment()
                        .favoriteService()
                        .favoriteIO()
                        .listBySubscribeType(getType().getValue())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onFavoritesLoaded,
                                this::onFavoritesLoadFailed
                        )
        );
    }

    private void onFavoritesLoaded(List<SubscribableItem> favorites) throws Exception {
        // An empty store shows the empty view and leaves both flags unchanged, so the next sync
        // calls this method again.
        if (favorites == null || favorites.size() == 0) {
            showEmptyView();

        } else {
            List<SubscribableItem> actualFavorites = new ArrayList<>();
            List<String> favoritesToSend = new ArrayList<>();
            actualFavorites.clear();
            for (SubscribableItem subscribableItem : favorites) {
                favoritesToSend.add(subscribableItem.id());
                actualFavorites.add(subscribableItem);

            }
            // Ids "a" and "b" become the query value ["a","b"] under the subclass's parameter
            // name.
            String finalUrl = ApiClient.setQueryParameter(
                    tabContent.contentUrl(),
                    getRequestParamsName(),
                    new JSONArray(favoritesToSend).toString());
            sendFavoriteRequest(finalUrl, actualFavorites);
            // Later syncs now show data instead of fetching again, unless syncItems finds new
            // favorites.
            shouldRequestFavorites = false;
            hasLoadedFavorites = true;
            // Disposes the finished subscription that delivered this list.
            subscriptions.clear();
        }
    }

    private void onFavoritesLoadFailed(Throwable error) throws Exception {
        error.printStackTrace();
        // Falls back to the plain content URL with no favorites, so the controller itself handles
        // the response and nothing is pruned.
        sendFavoriteRequest(ApiClient.setQueryParameter(tabContent.contentUrl()), null);
    }

    private void sendFavoriteRequest(String url, List<SubscribableItem> favorites) {
        Request request = ApiClient.getRequest(url);
        // A non-null favorites list selects ChannelSyncCallback, which may unfavorite missing
        // items before passing the response on.
        new OperationTask<>(getInstanceId(),
                getSwordObject(request, favorites != null ? new ChannelSyncCallback(favorites) : this)
        ).start();
    }

    @Override
    public Sword<List<T>> getSwordObject(Request request) {
        // Requests are built through the two-argument overload, which also takes the response
        // listener.
        return null;
    }

    protected abstract Sword<List<T>> getSwordObject(Request request, Callback<List<T>> networkListener);

    @Override
    public void onNotificationConfigSelect(List<NotificationConfigItem> channels) {
        T item = adapter.getItems().get(selectedPosition);
        List switches = NotificationConfigKt.convertToSubscribeItemList(getItemId(item), getType().getValue(), channels);
        App.environment()
                .favoriteService()
                .subscriptionIO()
                .updateChannels(
                        getItemId(item),
                        switches,
                        new ChannelUpdateCallback(selectedPosition, switches)
                );

        logNotificationAnalytics(getType(), getItemId(item));
    }

    private void logNotificationAnalytics(PushChannel type, String itemId) {
        // Only the four tab types log an event; any other PushChannel logs nothing.
        switch (type) {
            case MATCH:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInMatchTab(itemId);
                break;
            case TEAM:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInTeamTab(itemId);
                break;
            case PLAYER:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInPlayerTab(itemId);
                break;
            case LEAGUE:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemNotificationInLeagueTab(itemId);
                break;
        }
    }

    @Override
    public void onItemClick(final int position, T item) {


        PageElement target = getTarget(item);

        // The click is logged before the target check, so clicks on items without a usable target
        // are still counted.
        logItemSelectAnalytics(getItemId(item));

        if (target == null || Universe.navigator(target) == null) {
            return;
        }

        // The target only guards navigation; the screen opened is chosen by the item's runtime
        // type, and any other type opens nothing.
        if (item instanceof ChannelItem) {
            AppNavigation.PlayerDetailNavigation.playerDetailNavigator((ChannelItem) item);
        } else if (item instanceof Team) {
            Team team = (Team) item;
            AppNavigation.TeamDetailNavigation.teamDetailNavigator(team.target(), team.logo(), team.name());
        } else if (item instanceof app.geo.ChannelItem) {
            app.geo.ChannelItem channelItem = (app.geo.ChannelItem) item;
            AppNavigation.LeagueDetailNavigation.leagueDetailNavigator(channelItem.target(), channelItem.coverUrl());
        }
    }

    private void logItemSelectAnalytics(String itemId) {
        switch (getType()) {
            case MATCH:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemInMatchTab(itemId);
                break;
            case TEAM:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemInTeamTab(itemId);
                break;
            case PLAYER:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemInPlayerTab(itemId);
                break;
            case LEAGUE:
                App.environment().analytics().home().favoriteTab().FavoritePageSelectItemInLeagueTab(itemId);
                break;
        }
    }

    @Override
    public void onNotificationClick(final int position, T item) {
        selectedPosition = position;
        NotificationConfigController channelSelector = NotificationConfigController
                .Companion
                .getInstance(getType().getValue(), getItemId(item), false);
        // Makes this controller the target, which is how onNotificationConfigSelect is reached.
        channelSelector.setTargetController(this);
        RouterTransaction transaction = RouterTransaction.with(channelSelector);
        transaction.pushChangeHandler(new HorizontalChangeHandler(false));
        pushRouterController(transaction);
    }

    // Tries the outermost available router first, falling back to nearer ones.
    private void pushRouterController(RouterTransaction transaction) {
        // Any exception, including a NullPointerException from a missing parent, moves on to the
        // next router; if the last one throws as well, nothing opens and nothing is reported.
        try {
            getParentController().getParentController().getRouter().pushController(transaction);
        } catch (Exception e) {
            try {
                getParentController().getRouter().pushController(transaction);
            } catch (Exception e1) {
                try {
                    getRouter().pushController(transaction);
                } catch (Exception e2) {
                }
            }

        }
    }

    @Override
    public final void bindData(List<T> favorites) {

        if (recyclerView == null) {
            initializeRecyclerView(getView());
        }
        loadAllData();
    }

    public void showData(final List<T> favorites) {
        // Setting the adapter to null makes canEnterEditMode false while the tab is empty.
        if (favorites.size() == 0) {
            adapter = null;
            showEmptyView();
        } else {
            removeEmptyViewIfExist();
            // A new adapter is built for each call, keeping the edit mode of the previous one.
            applyAdapter(favorites, adapter != null && adapter.isInEditMode());
            setEditButtonVisibility(true);

        }
    }

    public abstract void setEditButtonVisibility(boolean b);

    private void updateItemsWithChannels(
            List<? extends SubscribedChannel> channels) {

        // Each item gets the channels whose subscribed id equals its id, or an empty list when
        // none match, so stale channels are cleared.
        for (int i = 0; i < data.size(); i++) {
            if (hasMatchingChannel(channels, data.get(i))) {
                List<? extends SubscribedChannel> subs = channelsForItem(data.get(i), channels);
                data.set(i, updateItem(data.get(i), subs, true));
            } else {
                data.set(i, updateItem(data.get(i), new ArrayList<>(), true));
            }
        }
    }

    private boolean matchesSubscription(T item, SubscribedChannel sub) {
        // getItemId must not return null, or this comparison throws.
        return getItemId(item).equals(sub.subscribedItemId());
    }

    private List<? extends SubscribedChannel> channelsForItem(
            T item, List<? extends SubscribedChannel> channels) {
        return Stream.of(channels)
                .filter(sub -> matchesSubscription(item, sub))
                .toList();
    }

    private boolean hasMatchingChannel(List<? extends SubscribedChannel> channels, T item) {
        return Stream.of(channels)
                .anyMatch(channel -> isSubscriptionOf(item, channel));
    }

    private boolean isSubscriptionOf(T item, SubscribedChannel sub) {
        return getItemId(item).equals(sub.subscribedItemId());
    }

    private void loadAllData() {
        // Starts two independent loads whose callbacks each call showData, and they may arrive in
        // either order.
        subscriptions.clear();
        subscriptions.add(
                App.environment()
                        .favoriteService()
                        .favoriteIO()
                        .listBySubscribeType(getType().getValue())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onFavoritesLoadedForSync,
                                Throwable::printStackTrace
                        )
        );

        // The channel query uses the ids in data when the call is made, so data must not be null;
        // onAttach checks this.
        List<String> itemsToQuery = Stream.of(data)
                .map(this::getItemId)
                .toList();
        subscriptions.add(
                App.environment()
                        .favoriteService()
                        .subscriptionIO()
                        .channelList(itemsToQuery)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::onChannelListLoaded,
                                Throwable::printStackTrace
                        )
        );
    }

    private void onFavoritesLoadedForSync(List<SubscribableItem> items) throws Exception {
        // syncItems already shows the merged list; it also decides whether the server must be
        // asked again.
        syncItems(data, items);
        if (shouldRequestFavorites) {
            sendRequest();
        } else {
            showData(data);
        }
    }

    private void onChannelListLoaded(
            List<? extends SubscribedChannel> channels) throws Exception {
        updateItemsWithChannels(channels);
        showData(data);
    }

    private void applyAdapter(List<T> favorites, boolean editMode) {
        adapter = getAdapter(favorites);
        adapter.setEditMode(editMode);
        adapter.setEventListener(this);
        recyclerView.setAdapter(adapter);
        // Lets a FavoriteController parent know that a new adapter is in place.
        if (getParentController() != null && getParentController() instanceof FavoriteController) {
            ((FavoriteController) getParentController()).notifyTargetController();
        }
    }

    public abstract BaseFavoriteAdapter getAdapter(List<T> favorites);

    @Override
    public void onRemoveClick(final int position) {

        // Positions out of range are ignored.
        if (position > -1 && position < adapter.getItems().size()) {
            T item = adapter.getItems().get(position);
            String favoriteName = getItemId(item);
            // The key is the item's index in data, not its adapter row, because deleting rows
            // shifts adapter positions; an id missing from data is stored under -1.
            removedItems.put(indexOfItem(favoriteName),
                    getFavorableItem(item, false));
            // Only the adapter loses the row; data keeps it until the removal is committed or
            // undone.
            adapter.deleteItem(position);

        }
    }

    private int indexOfItem(String itemName) {
        // Linear scan that returns the first item with that id, or -1.
        for (int i = 0; i < data.size(); i++) {
            String tempName = getItemId(data.get(i));
            if (tempName.equals(itemName)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        if (recyclerView != null) {
            // Drops the adapter from the view so the detached view does not keep it alive.
            recyclerView.setAdapter(null);
        }
    }

    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        super.onSaveViewState(view, outState);
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // Read back under the same key by onRestoreViewState.
            outState.putParcelable("layoutManagerBundle", recyclerView.getLayoutManager().onSaveInstanceState());
        }
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        super.onRestoreViewState(view, savedViewState);
        final Parcelable mListState = savedViewState.getParcelable("layoutManagerBundle");
        if (mListState != null) {
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(view.getContext());
            }
            // Applied to the list by initializeRecyclerView, not here.
            layoutManager.onRestoreInstanceState(mListState);
        }
    }

    @Override
    protected void resetLoadingIfNeeded() {
    }

    /**
     * Returns true when it consumed the back press by leaving edit mode; otherwise the base back
     * handling decides.
     */
    boolean hideRefreshing() {
        if (FavoriteEvents.editElementBinder.getValue() != null
                && FavoriteEvents.editElementBinder.getValue().isInEditMode()) {
            if (adapter != null) {
                adapter.setEditMode(false);
            }
            FavoriteEvents.editElementBinder.getValue().setEditMode(false);
            return true;
        } else {
            return super.handleBack();
        }
    }

    /**
     * Undoes removals shown in the adapter by refilling it from data; removedItems is left as it
     * is.
     */
    void isTabContentEmpty() {
        if (FavoriteEvents.editElementBinder.getValue() != null) {
            FavoriteEvents.editElementBinder.getValue().setEditMode(false);
        }

        if (adapter == null) {
            return;
        }
        adapter.setEditMode(false);
        if (adapter.getItems() != null) {
            adapter.getItems().clear();
            adapter.getItems().addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    void stopLoadingIfAttached() {
        if (adapter != null) {
            adapter.setEditMode(true);

        }
    }

    /**
     * Removals are unfavorited in one call, with duplicates by id dropped; with no adapter nothing
     * happens, not even leaving edit mode on the binder.
     */
    void finishEditMode(EditElement binder) {
        if (adapter != null) {

            adapter.setEditMode(false);
            if (removedItems.size() > 0) {
                App.environment()
                        .favoriteService()
                        .favoriteIO()
                        .doUnFavorite(Stream.of(new ArrayList<>(removedItems.values()))
                                .distinctBy(SubscribableItem::id).toList(), null);
                removedItems.clear();

                binder.setEditMode(false);
            } else {
                binder.setEditMode(false);
            }

        }

    }

    public abstract PageElement getTarget(T model);

    public abstract PushChannel getType();

    public abstract String getItemId(T item);


    protected abstract SubscribableItem getFavorableItem(T item, boolean isFavorite);

    protected abstract T createItemFromFavorable(SubscribableItem favorableItem);

    boolean canEnterEditMode() {
        // Edit mode needs an adapter with at least one row and must not already be active.
        return adapter != null && adapter.getItems().size() > 0 && !adapter.isInEditMode();
    }

    private void refreshItemAt(int position, List<? extends SubscribedChannel> channels) {
        // Updates data and the adapter row together so both lists hold the same item.
        T item = updateItem(data.get(position), channels, true);
        data.set(position, item);
        adapter.updateItem(position, item);

    }

    protected abstract T updateItem(T item, List<? extends SubscribedChannel> channels, boolean isFavorite);

    protected abstract void removeEmptyViewIfExist();

    protected abstract String getRequestParamsName();

    protected abstract Class getItemClassType();

    public class ChannelUpdateCallback implements SubscriptionCallback {

        private int position;
        private List<? extends SubscribedChannel> channels;

        ChannelUpdateCallback(int position, List<? extends SubscribedChannel> channels) {
            this.position = position;
            this.channels = channels;
        }

        @Override
        public void onFailed(Exception error) {
            // No toast once the controller has no activity.
            if (getActivity() == null) {
                return;
            }

            Toast.makeText(getActivity(), App.get().getString(R.string.mdl_st_common_sentence_error_try_again), Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public void onSuccess() {
            // Posts to the main thread because the result may arrive on another thread and the
            // work below touches views.
            AppServices.Schedulers.main(this::applyChannelChange);
        }

        private void applyChannelChange() {
            // Skips work once the controller is going away, since the view and adapter may be
            // gone.
            if (isBeingDestroyed() || isDestroyed()) {
                return;
            }
            refreshItemAt(position, channels);
            logAnalyticNotificationEvent(data.get(position));
            // Pending removals are dropped and data takes the adapter's current rows, so rows
            // deleted in edit mode count as removed without being unfavorited.
            removedItems.clear();
            data.clear();
            data.addAll((List) adapter.getItems());
            // Deleting every row in edit mode and then changing a notification leaves data empty,
            // which shows the empty view.
            if (data.size() == 0) {

                showEmptyView();
            }
            if (FavoriteEvents.editElementBinder.getValue() != null
                    && FavoriteEvents.editElementBinder
                    .getValue().isInEditMode()) {
                FavoriteEvents.editElementBinder
                        .getValue().setEditMode(false);
            }
        }

    }

    protected abstract void logAnalyticNotificationEvent(T favorite);


    @Override
    public void refreshContent() {
        refreshData();
    }

    private List<T> newItemsFrom(List<T> existing, List<SubscribableItem> favorites) {
        List<T> newOnes = new ArrayList<>();
        for (SubscribableItem sub : favorites) {
            // Keeps favorites with no item of the same id; with existing ids [a,b] and favorites
            // [b,c] this returns an item made from c.
            if (Stream.of(existing)
                    .filter(model -> sameChannelItem(sub, model))
                    .findFirst()
                    .equals(Optional.empty())) {
                newOnes.add(createItemFromFavorable(sub));
            }
        }
        return newOnes;
    }

    private boolean sameChannelItem(SubscribableItem item, T model) {
        return getItemId(model).equals(item.id());
    }

    /**
     * Items whose id is missing from favorites; with existing [a,b] and favorites [b,c] this
     * returns a.
     */
    private List<T> itemsMissingFromServer(List<T> existing, List<SubscribableItem> favorites) {
        List<T> missing = new ArrayList<>();
        for (T item : existing) {
            if (Stream.of(favorites)
                    .filter(sub -> matchesFavorable(item, sub))
                    .findFirst()
                    .equals(Optional.empty())) {
                missing.add(item);
            }
        }
        return missing;
    }

    private boolean matchesFavorable(T item, SubscribableItem sub) {
        return sub.id().equals(getItemId(item));
    }

    // Drops items no longer favorited, adds newly favorited ones and refreshes their channels.
    private void syncItems(List<T> existing, List<SubscribableItem> favorites) {
        List<T> missing = itemsMissingFromServer(existing, favorites);
        List<T> newOnes = newItemsFrom(existing, favorites);
        // Any new favorite means their full data must come from the server, so
        // onFavoritesLoadedForSync then calls sendRequest.
        shouldRequestFavorites = newOnes.size() > 0;
        for (T item : missing) {
            // Removes by equals, so an item equal to one still favorited would also be removed.
            existing.remove(item);
        }
        existing.addAll(newOnes);
        for (int i = 0; i < existing.size(); i++) {
            // Each item left here matches a favorite, because missing ones were removed and the
            // others came from favorites; this holds only if createItemFromFavorable keeps the
            // favorite's id.
            List<SubscribedChannel> channel = channelsOf(favorites, existing.get(i));
            T changed = updateItem(existing.get(i), channel, true);
            existing.set(i, changed);
        }
        showData(existing);
    }

    private List<SubscribedChannel> channelsOf(List<SubscribableItem> favorites, T item) {
        return Stream.of(favorites)
                .filter(favorite -> sameChannelItem(item, favorite))
                .findFirst()
                .get()
                .channels();
    }

    /**
     * Same test as the other overload with the arguments swapped, used by channelsOf.
     */
    private boolean sameChannelItem(T item, SubscribableItem favorite) {
        return favorite.id().equals(getItemId(item));
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // Stops both loads so no callback updates the list while it is detached.
        subscriptions.clear();
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // data stays null until content has been received, so a first attach does not load.
        if (data != null) {
            loadAllData();
        }
    }

    @Override
    public void onFailure(Exception exc) {

        // An error screen is shown only when there is nothing already on screen.
        if (data == null || data.size() == 0) {
            super.onFailure(exc);
        }
    }

    public class ChannelSyncCallback implements Callback<List<T>> {

        List<SubscribableItem> favorites;

        ChannelSyncCallback(List<SubscribableItem> favorites) {
            this.favorites = favorites;
        }

        @Override
        public void onResponse(List<T> response) {
            // Only the counts are compared; equal sizes skip pruning even if different ids came
            // back.
            if (response == null || response.size() == favorites.size()) {
                FavoriteListController.this.onResponse(response);
                return;
            }
            // Unfavorite items the server no longer returns.
            for (SubscribableItem fav : favorites) {
                // A favorite is kept when any returned item has its id; with stored a, b, c and
                // returned a, c, only b is unfavorited.
                if (Stream.of(response)
                        .filter(channel -> matchesChannel(fav, channel))
                        .toList().size() == 0) {
                    App.environment()
                            .favoriteService()
                            .favoriteIO()
                            .doUnFavorite(fav, null);
                }
            }
            // The response is then handled as usual, with or without pruning.
            FavoriteListController.this.onResponse(response);
        }

        private boolean matchesChannel(SubscribableItem item, ChannelFollowState channel) {
            // Uses channelItemId instead of getItemId, unlike the other matchers.
            return channel.channelItemId().equals(item.id());
        }

        @Override
        public void onFailure(Exception exc) {
            // Passes errors on, so they show only when data is empty.
            FavoriteListController.this.onFailure(exc);
        }
    }
}
