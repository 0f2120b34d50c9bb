/*
 * RecyclerView adapter for a team's match list. It mixes match rows, fake ad entries and a footer,
 * and keeps the rows current from two RxJava sources. New pages are first merged with the
 * favourites list fetched off the main thread, then appended. After each append, one live-match
 * subscription is rebuilt per MatchRow in the full data, and each update feeds a forecast refresh
 * that is applied through DiffUtil. The live subscriptions are disposed when the owning lifecycle
 * reaches ON_DESTROY.
 */
package app.match.diff;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.group.FooterItem;
import app.group.LifecycleAwarePagingAdapter;
import app.group.PagingAdapter;
import app.league.favorites.MatchRowUpdater;
import app.match.MatchRow;
import app.model3.Match;
import app.model3.MatchItem;
import app.push3.PushChannel;
import app.team3.TeamMatchHolder;
import app.teamdetail.ads.FakeAdMatch;
import app.teamdetail.ads.FinishedMatchAdHolder;
import app.teamdetail.ads.UpcomingMatchAdHolder;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.smmatch.MatchUpdater;

import java.util.List;
import android.support.v7.util.DiffUtil;

public class MatchListAdapter extends LifecycleAwarePagingAdapter<MatchRow> {
    /**
     * Holds one live subscription per MatchRow. It is cleared and rebuilt on every
     * observeMatchLiveData call, so rows that are gone stop receiving updates. It is disposed when
     * the lifecycle owner is destroyed, so the live feed no longer holds this adapter.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Handle of the most recent favourites lookup. A later addNewData may overwrite it while an
     * earlier lookup is still pending.
     */
    private io.reactivex.disposables.Disposable favoriteDisposable;

    /**
     * Picks which ad holder the ad view type creates.
     */
    private boolean showAds;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    protected static final int ADS_ITEM = 1;
    protected static final int NORMAL_ITEM = 0;
    protected static final int FOOTER_ITEM = 2;

    /**
     * observeMatchLiveData runs before showAds is assigned. It reads only data, which the
     * superclass constructor has already set.
     */
    public MatchListAdapter(LifecycleOwner lifecycleOwner, List<MatchRow> data, boolean showAds) {
        super(lifecycleOwner, data);
        observeMatchLiveData();
        this.showAds= showAds;
        // Only ON_DESTROY is handled. After dispose, the composite also disposes anything added to
        // it later.
        lifecycleOwner.getLifecycle().addObserver((GenericLifecycleObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY)
                disposables.dispose();
        });
    }

    @Override
    protected void addNewData(List newData) {
        // A null page is ignored. No favourites lookup starts and nothing is appended.
        if (newData == null)
            return;

        // A one-element array lets the callback reach its own subscription. The local is assigned
        // after subscribe returns, which a lambda cannot capture from a plain non-final local.
        final io.reactivex.disposables.Disposable[] own = new io.reactivex.disposables.Disposable[1];
        own[0] = favoriteDisposable = App.environment().favoriteService().favoriteIO().listBySubscribeType(PushChannel.MATCH.getValue())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(matchItems -> {
                    // Points the field back at this delivery's subscription, so onFavoritesLoaded
                    // disposes this one and not one started by a newer call.
                    favoriteDisposable = own[0];
                    onFavoritesLoaded(newData, matchItems);
                }, error -> appendItems(newData));
    }

    /**
     * Each favorites subscription is used once: it is disposed after its first delivery. Each
     * delivery restores its own handle here before this runs.
     */
    private void onFavoritesLoaded(List newData, List matchItems) throws Exception {
        // Favourites are merged into the new rows before they reach the list, so the rows show
        // their state on first bind.
        MatchRowUpdater.updateMatchRowList(matchItems, newData);
        appendItems(newData);
        if (favoriteDisposable != null) {
            favoriteDisposable.dispose();
        }
    }

    private void observeMatchLiveData() {
        // clear() disposes every existing subscription, so rows that were removed stop sending
        // updates.
        disposables.clear();

        for (Object datum : data) {
            if (datum instanceof MatchRow) {
                MatchItem smMatch = App.environment().matchLiveDataSystem().lastValue(((MatchRow) datum).id);
                // A missing play time defaults to 0.
                long playTime = ((MatchRow) datum).data.getPlayTime() != null ? ((MatchRow) datum).data.getPlayTime() : 0;

                // No live value yet: start from the row's own basic match data
                if (smMatch == null) {
                    smMatch = MatchItem.builder()
                            .smBasicMatch(Match.builder()
                                    .id(((MatchRow) datum).id)
                                    .pushId(((MatchRow) datum).id)
                                    .playTime(playTime)
                                    .status(((MatchRow) datum).data.getStatus())
                                    .build())
                            .forecast(((MatchRow) datum).data.getForecast())
                            .order(0.0)
                            .build();
                }

                // Only the second element of the returned pair, the updated MatchItem, is kept and
                // observed.
                smMatch = MatchUpdater.INSTANCE.updateMatchInfo(smMatch, (MatchRow) datum).second;
                io.reactivex.disposables.Disposable disposable = App.environment().matchLiveDataSystem().observe(smMatch, this::onMatchUpdated, true);

                // A null handle is not added, so that row has nothing to dispose.
                if (disposable != null)
                    disposables.add(disposable);
            }
        }
    }

    private void onMatchUpdated(MatchItem matchItem) {
        // Each live update produces a new list that replaces data through the diff in updateItems.
        List<Object> newItems = MatchRowUpdater.updateMatchForecast(matchItem, data);
        updateItems(newItems);
    }

    private void appendItems(List newData) {
        // The superclass performs the actual append.
        super.addNewData(newData);
        // Live updates are resubscribed over the full data once the new rows are appended.
        observeMatchLiveData();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first. Any item that is neither a footer nor a FakeAdMatch is
        // treated as a normal match row.
        if (data.get(position) instanceof FooterItem)
            return FOOTER_ITEM;
        if (data.get(position) instanceof FakeAdMatch)
            return ADS_ITEM;
        return  NORMAL_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_ITEM)
            return new PagingAdapter.ProgressViewHolder(parent);
        else if (viewType == NORMAL_ITEM) {
            return new TeamMatchHolder(
                    LayoutInflater.from(parent.getContext()).
                            inflate(R.layout.m_team_detail_match_row, parent, false));
        } else if (viewType == ADS_ITEM) {
            // Both ad holders inflate the same layout and differ only in holder class.
            if (showAds)
                return new FinishedMatchAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false));
            else
                return new UpcomingMatchAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        }
        // Reached only for a view type this adapter never returns.
        return null;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // A row is bound only when the item and the holder types agree. Ad holders bind with
            // no item data.
            if (data.get(position) instanceof MatchRow && holder instanceof TeamMatchHolder) {
                ((TeamMatchHolder) holder).bindData((MatchRow) data.get(position));
            }
        if (holder instanceof FinishedMatchAdHolder) {
            FinishedMatchAdHolder finishedMatchAdHolder = (FinishedMatchAdHolder) holder;
            finishedMatchAdHolder.bind();
        }
        if(holder instanceof UpcomingMatchAdHolder)
        {
            UpcomingMatchAdHolder upcomingMatchAdHolder = (UpcomingMatchAdHolder) holder;
            upcomingMatchAdHolder.bind();
        }
    }

    /**
     * Replaces the first row whose id equals the given row's id and refreshes the whole list.
     * Returns that index, or -1 if no row matches.
     */
    public int updateItem(MatchRow item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof MatchRow && ((MatchRow) data.get(i)).id.equals(item.id)) {
                data.set(i, item);
                notifyDataSetChanged();
                return i;
            }
        }

      return -1;
    }

    public void updateItems(List<Object> newItems) {
        // The diff is calculated before data is cleared and refilled. The notifications are then
        // sent after data already holds the new items.
        DiffUtil.DiffResult diffResults = DiffUtil.calculateDiff(new MatchRowDiffCallback(data, newItems));
        data.clear();
        data.addAll(newItems);
        diffResults.dispatchUpdatesTo(this);
    }
}
