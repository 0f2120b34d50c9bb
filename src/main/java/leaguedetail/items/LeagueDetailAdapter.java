package leaguedetail.items;

import android.arch.lifecycle.LifecycleOwner;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.group.LifecycleAwarePagingAdapter;
import app.group.FooterItem;
import app.group.PagingAdapter;

import app.league.RoundStatus;

import league.ads.FinishedFirstAdViewHolder;
import league.ads.FinishedSecondAdViewHolder;
import league.ads.FinishedThirdAdViewHolder;
import league.ads.UpcomingFirstAdViewHolder;
import league.ads.UpcomingSecondAdViewHolder;
import league.ads.UpcomingThirdAdViewHolder;

import app.league.detail.MatchesSection;

import app.match.MatchRow;

import app.league.favorites.MatchRowUpdater;

import app.livedata.ObservableStore;

import app.leaguematches.LeagueMatchesCallback;

import app.model3.Match;
import app.model3.MatchItem;

import app.push3.PushChannel;

import android.support.v7.util.DiffUtil;

import league.rows.AdTypesHolder;
import league.rows.MatchRowListBuilder;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.smmatch.MatchUpdater;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds a mixed list. A String becomes a header, a FooterItem a progress row, an AdTypesHolder an
 * ad, and any other item a match row.
 */
public class LeagueDetailAdapter extends LifecycleAwarePagingAdapter<Object> {

    private Disposable matchSubscription;
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public LeagueDetailAdapter(LifecycleOwner owner, List<Object> items) {
        super(owner, items);
        // Live match updates are observed for the initial items as soon as the adapter is built.
        subscribeLiveMatches(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These codes must match getItemViewType: 0 header, 2 progress, 3 to 5 finished ads, 6 to
        // 8 upcoming ads, and anything else (1) a match row.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_league_detail_header, parent, false);

            return new HeaderViewHolder(headerView);
        } else if (viewType == 2) {
            return new PagingAdapter.ProgressViewHolder(parent);
        } else if (viewType == 3) {
            return new FinishedFirstAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        } else if (viewType == 4) {
            return new FinishedSecondAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        } else if (viewType == 5) {
            return new FinishedThirdAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        } else if (viewType == 6) {
            return new UpcomingFirstAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        } else if (viewType == 7) {
            return new UpcomingSecondAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        } else if (viewType == 8) {
            return new UpcomingThirdAdViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false));
        } else {
            View matchItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.m_league_detail_match_item, parent, false);
            return new MatchRowViewHolder(matchItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = data.get(position);

        if (object instanceof String) {
            return 0;
        } else if (object instanceof FooterItem) {
            return 2;
        } else if (object instanceof AdTypesHolder) {
            if (((AdTypesHolder) object).getLeagueAdsTypes() == RoundStatus.UP_COMING_FIRST) {
                return 6;
            } else if (((AdTypesHolder) object).getLeagueAdsTypes() == RoundStatus.UP_COMING_SECOND) {
                return 7;
            } else if (((AdTypesHolder) object).getLeagueAdsTypes() == RoundStatus.UP_COMING_THIRD) {
                return 8;
            } else if (((AdTypesHolder) object).getLeagueAdsTypes() == RoundStatus.FINISHED_FIRST) {
                return 3;
            } else if (((AdTypesHolder) object).getLeagueAdsTypes() == RoundStatus.FINISHED_THIRD) {
                return 5;
            } else {
                return 4;
            }
        } else {
            return 1;
        }
    }

    @Override
    protected void addNewData(List list) {
        if (list == null) {
            return;
        }
        // Loads match favorites off the main thread, then marks and appends the list on the main
        // thread. onFavoritesLoaded disposes this subscription after the first emission.
        matchSubscription = App.environment().favoriteService().favoriteIO().listBySubscribeType(PushChannel.MATCH.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorites -> onFavoritesLoaded(list, favorites), error -> addUpdatedData(list));
    }

    /**
     * The first argument is the incoming list and the second the loaded favorites. The list is
     * updated in place before it is appended.
     */
    private void onFavoritesLoaded(List favorites, List favorites2) throws Exception {
        MatchRowUpdater.updateWeekMatch(favorites2, favorites);
        addUpdatedData(favorites);
        if (matchSubscription != null) matchSubscription.dispose();
    }

    private void subscribeLiveMatches(List favorites) {
        // Earlier live subscriptions are cleared first, so only rows in the given list stay
        // observed.
        subscriptions.clear();
        for (Object row : favorites) {

            if (row instanceof MatchRow) {
                ObservableStore<MatchItem> observableStore = App.environment().matchLiveDataSystem();
                MatchRow matchRow = (MatchRow) row;
                MatchItem matchItem = observableStore.lastValue(matchRow.id);
                // When the live store has no value yet, a MatchItem is seeded from the row's own
                // id, play time, status and forecast, with order 0.0.
                if (matchItem == null) {
                    matchItem = MatchItem.builder()
                            .smBasicMatch(Match.builder()
                                    .id(matchRow.id)
                                    .pushId(matchRow.id)
                                    .playTime(matchRow.data.getPlayTime())
                                    .status(matchRow.data.getStatus())
                                    .build())
                            .forecast(matchRow.data.getForecast())
                            .order(0.0)
                            .build();
                }
                matchItem = MatchUpdater.INSTANCE.updateMatchInfo(matchItem, matchRow).second;

                Disposable subscription = App.environment().matchLiveDataSystem().observe(matchItem, this::onForecastChanged, true);
                // observe can return null, and only non-null subscriptions are kept for later
                // clearing.
                if (subscription != null) {
                    subscriptions.add(subscription);
                }
            }

        }
    }

    private void onForecastChanged(MatchItem matchItem) {
        // Each live update rebuilds the list with the new forecast and diffs it against the shown
        // data.
        updateItems(MatchRowUpdater.updateMatchForecast(matchItem, data));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setTitle((String) data.get(position));
        } else if (holder instanceof MatchRowViewHolder) {
            ((MatchRowViewHolder) holder).bind((MatchRow) data.get(position));
        } else if (holder instanceof FinishedFirstAdViewHolder) {
            ((FinishedFirstAdViewHolder) holder).bind();
        } else if (holder instanceof FinishedSecondAdViewHolder) {
            ((FinishedSecondAdViewHolder) holder).bind();
        } else if (holder instanceof FinishedThirdAdViewHolder) {
            ((FinishedThirdAdViewHolder) holder).bind();
        } else if (holder instanceof UpcomingFirstAdViewHolder) {
            ((UpcomingFirstAdViewHolder) holder).bind();
        } else if (holder instanceof UpcomingSecondAdViewHolder) {
            ((UpcomingSecondAdViewHolder) holder).bind();
        } else if (holder instanceof UpcomingThirdAdViewHolder) {
            ((UpcomingThirdAdViewHolder) holder).bind();
        }
    }

    public void updateItem(MatchRow item) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof MatchesSection) {
                for (int j = 0; j < ((MatchesSection) data.get(i)).matchRows().size(); j++) {
                    if (item.id.equals(((MatchesSection) data.get(i)).matchRows().get(j).id)) {
                        ((MatchesSection) data.get(i)).matchRows().set(j, item);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }

    public void updateItems(List<Object> favorites) {
        // The diff must be computed against the old contents before data is replaced.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new LeagueMatchesCallback(data, favorites));
        data.clear();
        data.addAll(favorites);
        diffResult.dispatchUpdatesTo(this);
    }

    public void addUpdatedData(List<MatchesSection> matchesList) {
        // Sections are flattened with both flags false and appended through the parent class,
        // which skips this class's favorites load.
        super.addNewData(MatchRowListBuilder.getList(matchesList, false, false));
        // Live updates are resubscribed over the full data once the new rows are appended.
        subscribeLiveMatches(data);
    }

    /**
     * Stops the live updates and any pending favorites load.
     */
    public void removeObserver() {
        subscriptions.clear();
        if (null != matchSubscription && !matchSubscription.isDisposed()) {
            matchSubscription.dispose();
        }
    }
}
