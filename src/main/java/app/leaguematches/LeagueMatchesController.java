/*
 * Shows one league's matches as a paged list inside a tab. After bind checks that the page has
 * sections, the controller subscribes to the stored favorite matches. The first result marks the
 * favorite rows and builds the adapter and paginator, and later results only refresh the rows
 * already on screen. Further pages are appended to the tab's data through appendPage. The scroll
 * position is saved and restored with the view state, and the subscriptions are cleared on detach.
 */
package app.leaguematches;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.league.LeagueDetail;
import app.league.LeagueDetailCallback;

import app.league.detail.MatchesSection;

import app.match.MatchRow;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.sword.Sword;

import app.group.PageResponse;
import app.group.Paginator;

import app.league.favorites.MatchRowUpdater;

import app.favorite.data.SubscriptionFactory;

import app.push3.PushChannel;

import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;

import leaguedetail.items.LeagueDetailAdapter;

import league.rows.MatchRowListBuilder;

import com.google.gson.reflect.TypeToken;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Request;

import java.lang.reflect.Type;
import java.util.List;

public class LeagueMatchesController extends TabContentFragment<PageResponse<MatchesSection>> implements LeagueDetailCallback {

    private PageResponse<MatchesSection> pageResponse;
    private RecyclerView recycler;
    Paginator paginator;

    /**
     * Set from the saved view bundle and applied after the adapter is built; it is null when no
     * state was saved.
     */
    private Parcelable layoutState;
    private EmptyType emptyViewType;
    private LeagueDetail leagueDetail;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both flags are read only when setupAdapter builds the row list, so setHasAds and setFinished
     * must be called before the first favorites result to have any effect.
     */
    private boolean hasAds = false;
    private boolean finished = false;


    public LeagueMatchesController(Bundle bundle) {
        super(bundle);
    }


    public LeagueMatchesController(TabContent<PageResponse<MatchesSection>> tabContent, int layout_id) {
        super(tabContent, layout_id);
    }


    @Override
    public Sword<PageResponse<MatchesSection>> getSwordObject(Request request) {
        // The anonymous TypeToken subclass keeps the generic arguments at runtime, so the response
        // is parsed as a page of MatchesSection.
        return Sword.<PageResponse<MatchesSection>>builder(request, new TypeToken<PageResponse<MatchesSection>>() {
        }.getType(), this)
                .build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup view = (ViewGroup) getView();
        if (view == null) {
            return;
        }
        // Pushes the empty screen into the child router of this view; the type passed is whatever
        // setEmptyViewType stored, or null if it was never called.
        getChildRouter(view).pushController(RouterTransaction
                .with(new EmptyController(emptyViewType)));
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // The analytics event fires only if applyLeagueDetail ran before attach and the league
        // info is present.
        if (leagueDetail != null
                && leagueDetail.leagueInfo() != null)
            App.environment().analytics()
                    .league()
                    .leagueMatchesTab()
                    .matchTabSelected(
                            leagueDetail.leagueInfo().league().id(),
                            leagueDetail.leagueInfo().league().title());
    }

    @Override
    public void bind(PageResponse<MatchesSection> data) {
        // Stops here when there is no view or no data, and also for an empty section list, in
        // which case hasContent has already shown the empty view.
        if (!hasContent(data)) return;

        this.pageResponse = data;

        this.recycler = getView().findViewById(R.id.recycler);
        this.recycler.setLayoutManager(new LinearLayoutManager(getView().getContext()));

        subscribeFavorites(data);
    }

    private void subscribeFavorites(PageResponse<MatchesSection> data) {
        // Clears earlier subscriptions so that repeated binds leave only one favorites stream
        // live. An error builds the list without the favorite marks, but only if no adapter exists
        // yet.
        disposables.clear();
        disposables.add(App.environment()
                .favoriteService()
                .favoriteIO()
                .listBySubscribeType(PushChannel.MATCH.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> applyFavorites(data, list), error -> {
                    // Without the favorite state the list is still built.
                    if (this.recycler.getAdapter() == null && data.data() != null) setupAdapter(data);
                }));
    }

    // The first result builds the adapter; later results refresh the favorite state of the shown rows.
    private void applyFavorites(PageResponse data, List list) throws Exception {
        if (data.data() != null) {
            // A null adapter means this is the first favorites result, so the rows are marked in
            // place in data.data() and then used to build the list.
            if (this.recycler.getAdapter() == null) {
                MatchRowUpdater.updateWeekMatch(list, data.data());
                setupAdapter(data);
            } else {
                // After the first result, the favorite state is recomputed over the adapter's
                // current items, which include any pages that were appended.
                LeagueDetailAdapter adapter = (LeagueDetailAdapter) this.recycler.getAdapter();
                adapter.updateItems(MatchRowUpdater.getUpdatedMatchList(list, adapter.getData()));
            }
        }
    }


    private void setupAdapter(PageResponse<MatchesSection> data) {
        Type pageType = new TypeToken<PageResponse<MatchesSection>>() {
        }.getType();
        // The paginator takes the first list, the next-page url and the page type, and reports
        // each loaded page to appendPage.
        paginator = new Paginator<MatchesSection>(
                new LeagueDetailAdapter(this, MatchRowListBuilder.getList(data.data(), hasAds, finished)),
                recycler,
                data.nextPageUrl(),
                pageType,
                this::appendPage);

        paginator.handle();
        // Restoring only after the adapter is attached lets the saved scroll position apply to a
        // list that already has items.
        recycler.getLayoutManager().onRestoreInstanceState(this.layoutState);
    }

    // Appends a loaded page to the data held by the tab content base class.
    private void appendPage(List<MatchesSection> matchDays, String nextPageUrl) {
        // Updates the base class's data, not pageResponse, keeping the next-page url in step with
        // the sections added.
        if (this.data != null && this.data.data() != null) {
            this.data.data().addAll(matchDays);
            this.data.nextPageUrl(nextPageUrl);
        }
    }

    private boolean hasContent(PageResponse<MatchesSection> data) {
        if (getView() == null) return false;

        if (data == null) return false;

        // Example: a page whose section list has 0 entries shows the empty view and returns false,
        // while a null page returns false without showing it.
        if (data.data() == null
                || data.data().size() < 1) {
            showEmptyView();
            return false;
        }
        return true;
    }


    public void changeFavoriteStatus(MatchRow matchRow) {
        if (matchRow == null) return;
        // Rows with no favorite object cannot be toggled and are ignored.
        if (matchRow.favorite == null) return;
        // Toggles the state: a selected row is removed from favorites and any other row is added,
        // each with its matching analytics event.
        if (isFavorite(matchRow)) {
            App.environment().favoriteService().favoriteIO()
                    .doUnFavorite(SubscriptionFactory.INSTANCE.create(matchRow, false), null);
            App.environment().analytics()
                    .favorite()
                    .favoriteMatch()
                    .unFavoriteMatchInLeaguePage(matchRow);
        } else {
            App.environment().favoriteService().favoriteIO()
                    .doFavorite(SubscriptionFactory.INSTANCE.create(matchRow, true), null);
            App.environment().analytics()
                    .favorite()
                    .favoriteMatch()
                    .favoriteMatchInLeaguePage(matchRow);
        }
    }

    private boolean isFavorite(MatchRow matchRow) {
        Boolean isFavorite = null;
        if (matchRow.favorite != null)
            isFavorite = matchRow.favorite.isSelected();
        // A row whose favorite is null, or whose selection is null, counts as not favorite.
        return isFavorite != null && isFavorite;
    }

    public void setEmptyViewType(EmptyType emptyViewType) {
        this.emptyViewType = emptyViewType;
    }


    @Override
    protected void onSaveViewState(View view, Bundle outState) {
        // The key must match the one read in onRestoreViewState; nothing is saved if bind never
        // found the recycler.
        if (recycler != null)
            outState.putParcelable("linear_layout_manager_state",
                    recycler.getLayoutManager().onSaveInstanceState());
        super.onSaveViewState(view, outState);
    }

    @Override
    protected void onRestoreViewState(View view, Bundle savedViewState) {
        this.layoutState = savedViewState.getParcelable("linear_layout_manager_state");
        super.onRestoreViewState(view, savedViewState);
    }

    @Override
    public void applyLeagueDetail(LeagueDetail data) {
        this.leagueDetail = data;
    }

    @Override
    protected void onDetach(View view) {
        super.onDetach(view);
        // clear disposes the favorite subscription but keeps the composite usable, so a later bind
        // can subscribe again.
        disposables.clear();
    }

    public void setHasAds(boolean hasAds) {
        this.hasAds = hasAds;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the adapter detach its observer, but only when bind built one.
        if (recycler != null && recycler.getAdapter() != null) {
            LeagueDetailAdapter adapter = (LeagueDetailAdapter) recycler.getAdapter();
            if (adapter != null) {
                adapter.removeObserver();
            }
        }
    }
}
