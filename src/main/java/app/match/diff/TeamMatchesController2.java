/*
 * Shows a team's matches as a paged list inside a tab. bind receives a page of match rows: an
 * empty or null list pushes an EmptyController into a child router, the first non-empty bind first
 * fetches the user's favorite match subscriptions off the main thread and marks the rows, and
 * later binds build the paged adapter directly. While the controller is attached, favorite clicks
 * from the shared FavoriteClickStore switch a match's subscription on or off and log analytics.
 * The scroll position and the empty-view type survive view recreation through the saved view
 * state. setTabPosition must run before the adapter is built to affect ads and the tab-two flag.
 */
package app.match.diff;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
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
import app.match.Match;
import app.match.MatchRow;
import app.push3.PushChannel;
import app.team.TeamInfoPage;
import app.teamdetail.ads.FakeAdMatch;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.ContentItem;
import com.lanravia.nargeel.sword.Sword;

import io.reactivex.disposables.CompositeDisposable;
import com.google.gson.reflect.TypeToken;
import okhttp3.Request;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TeamMatchesController2 extends TabContentFragment<PageResponse<MatchRow>>
{
    /**
     * Bundle keys shared by onSaveViewState and onRestoreViewState.
     */
    static final String LINEAR_LAYOUT_MANAGER_STATE = "linear_layout_manager_state";
    static final String EMPTY_VIEW_TYPE = "empty_view_type";
    /**
     * Stays true until the favorites request succeeds; while it is true, bind goes through
     * loadFavorites instead of building the list at once. An error leaves it true.
     */
    private boolean firstLoad = true;
    private boolean refreshing = false;
    private RecyclerView recyclerView;
    /**
     * Scroll state read back from the saved view state and applied after every adapter build; null
     * when nothing was saved.
     */
    private Parcelable layoutManagerState;
    private EmptyType emptyViewType;
    /**
     * Holds the pending favorites request, at most one at a time.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private boolean adsEnabled = false;
    private boolean isTabTwo = false;
    private TeamInfoPage teamInfo;

    public TeamMatchesController2(Bundle bundle)
    {
        super(bundle);
    }

    /**
     * teamInfo is read only to pass the team id to analytics; with the Bundle constructor it stays
     * null and analytics receive a null id.
     */
    TeamMatchesController2(@NonNull ContentItem<PageResponse<MatchRow>> contentItem, int position, TeamInfoPage teamInfo)
    {
        super(contentItem, position);
        this.teamInfo = teamInfo;
    }

    void setEmptyViewType(EmptyType emptyViewType)
    {
        this.emptyViewType = emptyViewType;
    }

    /**
     * The TypeToken makes the response parse as a page of MatchRow.
     */
    @Override
    public Sword<PageResponse<MatchRow>> getSwordObject(Request initialRequest) {
        return Sword.builder(initialRequest, new TypeToken<PageResponse<MatchRow>>() {
        }.getType(), this).build();
    }

    /**
     * Does nothing once the view is gone; each call pushes another EmptyController.
     */
    @Override
    public void showEmptyView()
    {
        View view = getView();
        if (view == null)
        {
            return;
        }
        ViewGroup rootView = (ViewGroup) view;
        Router childRouter = getChildRouter(rootView);
        childRouter.pushController(RouterTransaction.with(new EmptyController(emptyViewType)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bind(final PageResponse<MatchRow> data)
    {
        if (getView() == null)
        {
            return;
        }
        // Null or empty rows show the empty view and leave the recycler untouched.
        if ((data.data() == null) || (data.data().size() == 0))
        {
            showEmptyView();
            return;
        }
        recyclerView = getView().findViewById(R.id.recycler);
        // A fresh layout manager is set on every bind, so the scroll position only returns through
        // layoutManagerState.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (firstLoad)
        {
            loadFavorites(data);
            return;
        }
        setupPagination(data);
    }

    /**
     * Fetches favorite match subscriptions on the IO scheduler and handles them on the main
     * thread, either marking the rows before the first adapter build or re-marking an adapter that
     * already exists.
     */
    private void loadFavorites(final PageResponse<MatchRow> data)
    {
        // Drops any earlier pending request so two responses cannot both build an adapter.
        subscriptions.clear();
        subscriptions.add(
                App.environment().favoriteService().favoriteIO()
                        .listBySubscribeType(PushChannel.MATCH.getValue())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(favorites -> {
                            firstLoad = false;
                            if ((favorites == null) || (data.data() == null) || (recyclerView == null)) {
                                return;
                            }
                            // No adapter yet: the favorite flags are set on the rows in place,
                            // then the list is built. Otherwise the adapter's current items are
                            // recomputed against the new favorites and replaced.
                            if (recyclerView.getAdapter() == null) {
                                MatchRowUpdater.updateMatchRowList(favorites, data.data());
                                this.setupPagination(data);
                            } else {
                                MatchListAdapter matchListAdapter = (MatchListAdapter) recyclerView.getAdapter();
                                matchListAdapter.updateItems(MatchRowUpdater.getUpdatedMatchList(favorites, matchListAdapter.getData()));
                            }
                        }, throwable -> {
                            // Without favorites the list is still built, unmarked.
                            if ((recyclerView != null) && (recyclerView.getAdapter() == null)) {
                                this.setupPagination(data);
                            }
                        }));
    }

    /**
     * Builds a new MatchListAdapter, possibly with an ad row, and a Paginator that loads from
     * nextPageUrl and reports each page to appendPage. The scroll state is restored only after the
     * adapter is attached, so there are items for it to scroll to.
     */
    private void setupPagination(PageResponse<MatchRow> data)
    {
        Type type = new TypeToken<PageResponse<MatchRow>>(){}.getType();
        Paginator paginator = new Paginator<>(new MatchListAdapter(this, addFakeAds(data.data()), isTabTwo), recyclerView,
                data.nextPageUrl(), type, this::appendPage);
        paginator.handle();
        recyclerView.getLayoutManager().onRestoreInstanceState(layoutManagerState);
    }

    /**
     * Paginator callback: appends the loaded rows to the inherited data page and records the next
     * page path, so the held response covers every page loaded so far. Returns early when no page
     * or list is held.
     */
    private void appendPage(List<MatchRow> list, String path)
    {
        if (data == null)
        {
            return;
        }
        PageResponse<MatchRow> matchPage = data;
        if (matchPage.data() == null)
        {
            return;
        }
        matchPage.data().addAll(list);
        matchPage.nextPageUrl(path);
    }

    /**
     * With ads off, returns the same list instance. Otherwise returns a copy with one FakeAdMatch:
     * 5 rows put the ad at index 3, after the third row, giving 6; 3 rows append it as the fourth;
     * 0 rows return an empty copy with no ad; null returns null.
     */
    private List<MatchRow> addFakeAds(List<MatchRow> data) {
        if (!adsEnabled) {
            return data;
        }
        if (data == null) {
            return null;
        }
        List<MatchRow> matchRows = new ArrayList<>(data);
        if (matchRows.size() == 0) {
            return matchRows;
        }
        Match fakeMatch = new Match();
        fakeMatch.setMatchId("fake_ads_id");
        if (matchRows.size() > 3) {
            matchRows.add(3, new FakeAdMatch("fake_ads", fakeMatch));
        } else {
            matchRows.add(new FakeAdMatch("fake_ads", fakeMatch));
        }
        return matchRows;
    }

    /**
     * The favorite-click observer is bound to this controller's lifecycle. If a page is already
     * held, for example when the tab is attached again, favorites are reloaded so the flags match
     * the current subscriptions.
     */
    @Override
    protected void onAttach(@NonNull View view)
    {
        super.onAttach(view);
        FavoriteClickStore.get().getMatchRowFavoriteClick().observe(this, this::changeFavoriteStatus);
        if (this.data != null)
        {
            loadFavorites(this.data);
        }
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Removes the observer added in onAttach so repeated attaches do not stack observers.
        FavoriteClickStore.get().getMatchRowFavoriteClick().removeObservers(this);
    }

    /**
     * Rows without favorite data are ignored. A selected row is unsubscribed and an unselected one
     * subscribed; the row's own flag is not changed here.
     */
    public void changeFavoriteStatus(MatchRow matchRow)
    {
        if (matchRow == null)
        {
            return;
        }

        if (matchRow.favorite == null)
        {
            return;
        }

        if (isFavorite(matchRow))
        {
            App.environment().analytics().favorite().favoriteMatch().unFavoriteMatchInTeamPage(matchRow,
                    teamInfo != null ? teamInfo.teamInfo().team().id() : null);
            App.environment().favoriteService().favoriteIO()
                    .doUnFavorite(SubscriptionFactory.INSTANCE.create(matchRow, false), null);
        } else
        {
            App.environment().analytics().favorite().favoriteMatch().favoriteMatchInTeamPage(matchRow,
                    teamInfo != null ? teamInfo.teamInfo().team().id() : null);
            App.environment().favoriteService().favoriteIO()
                    .doFavorite(SubscriptionFactory.INSTANCE.create(matchRow, true), null);
        }
    }

    /**
     * A null flag counts as not a favorite.
     */
    private boolean isFavorite(MatchRow matchRow) {
        Boolean isSelected = null;
        if (matchRow.favorite != null)
        {
            isSelected = matchRow.favorite.isSelected();
        }
        return (isSelected != null) && isSelected;
    }

    @Override
    protected void onSaveViewState(@NonNull View view, @NonNull Bundle outState) {
        // recyclerView is null until a non-empty page has been bound; then no scroll state is
        // stored and the restore reads null.
        if (recyclerView != null) {
            outState.putParcelable(LINEAR_LAYOUT_MANAGER_STATE, recyclerView.getLayoutManager().onSaveInstanceState());
        }
        // Stored as an ordinal, so reordering EmptyType constants changes what a restored
        // state means. emptyViewType must be set before the view state is saved.
        outState.putInt(EMPTY_VIEW_TYPE, emptyViewType.ordinal());
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(@NonNull View view, @NonNull Bundle savedViewState)
    {
        layoutManagerState = savedViewState.getParcelable(LINEAR_LAYOUT_MANAGER_STATE);
        int position = savedViewState.getInt(EMPTY_VIEW_TYPE);
        // A missing key reads as 0 and gives the first EmptyType constant.
        emptyViewType = EmptyType.values()[position];
        super.onRestoreViewState(view, savedViewState);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Stops the pending favorites request so its callback cannot touch the list after detach;
        // onAttach starts it again.
        subscriptions.clear();
    }

    /**
     * Position 1 gives no ads and no tab-two flag, 2 gives ads and the tab-two flag, and any other
     * value gives ads only. This takes effect at the next adapter build.
     */
    public void setTabPosition(int position) {
        adsEnabled = position != 1;
        isTabTwo = position == 2;
    }
}
