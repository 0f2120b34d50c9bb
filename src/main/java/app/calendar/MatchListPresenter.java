/*
 * Drives a match list screen for one selected day. attachView stores the view, watches network and
 * visibility status, and fetches the list for the last selected day, or for the server time if
 * none is set yet. Results reach matchListObserver through a single repository LiveData; it caches
 * them in matchData, shows them filtered, and schedules a main-thread auto refresh. That refresh
 * re-fetches after the pull trigger's interval, but only when today is selected. The flags
 * dataMustBeReset, firstFetch and viewPaused are shared between observers and public calls. They
 * decide whether a fetch runs, whether it subscribes, and whether a refresh is scheduled;
 * detachView resets them so the next attach refetches and subscribes again.
 */
package app.calendar;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;

import app.language.AppLanguage;
import app.match.GroupsConfig;
import app.match.MatchFilter;
import app.match.PullTrigger;
import app.match.Result;
import app.model3.MatchItem;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.misc.platform.AppStateMonitor;
import com.fenvidor.smx.misc.platform.AppVisibility;
import com.fenvidor.smx.misc.platform.NetworkState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MatchListPresenter {
    /**
     * Set when the network drops, the app goes to background, a status change arrives while
     * paused, or the view detaches. It forces the next fetchMatchesList to refetch even for the
     * same day, and makes refreshIfStale ignore freshness.
     */
    private boolean dataMustBeReset = true;
    /**
     * True until the first fetch after attaching has subscribed matchListObserver; detachView sets
     * it back to true.
     */
    private boolean firstFetch = true;
    private MatchFilter filterModel = new MatchFilter();
    /**
     * True only when the selected day is today or tomorrow; the filter receives it so the
     * live-match filter applies only then.
     */
    private boolean liveFilterAllowed = true;
    /**
     * Server time of the last delivered result; refreshIfStale compares the elapsed time against
     * the pull trigger's interval.
     */
    private long lastFetchTime = AppServices.ServerClock.getCurrentTime();
    private Long lastSelectedDate;
    private GroupsConfig matchData;
    private LiveData<Result<GroupsConfig>> matchListSource;
    private final Observer<Result<GroupsConfig>> matchListObserver = new Observer<Result<GroupsConfig>>() {
        @Override
        public void onChanged(Result<GroupsConfig> state) {
            // Cleared before handling so showFilteredMatches displays this result;
            // fetchMatchesList sets it while a new day's data is pending.
            MatchListPresenter.this.selectedDateChanged = false;
            MatchListView view = MatchListPresenter.this.view;
            // Results that arrive after detachView are dropped.
            if (view != null) {
                if (state != null && state.getData() != null) {
                    MatchListPresenter.this.handleMatchData(state);
                    // A refresh is scheduled only while the view is resumed, so each delivered
                    // result chains the next periodic run.
                    if (!MatchListPresenter.this.viewPaused) {
                        MatchListPresenter.this.scheduleAutoRefresh();
                    }
                    return;
                }
                // A null state or null data counts as an error; with a null state the view
                // receives a null exception.
                view.showError(state != null ? state.getException() : null);
            }
        }
    };
    private final AutoRefreshTask refreshTask = new AutoRefreshTask();
    private boolean selectedDateChanged;
    private AppLanguage selectedLanguage;
    private final Observer<Pair<NetworkState, AppVisibility>> appStatusObserver = new Observer<Pair<NetworkState, AppVisibility>>() {
        @Override
        public void onChanged(Pair<NetworkState, AppVisibility> status) {
            if (status != null) {
                // The lost test runs first, so a mixed status such as (NET_DISCONNECT, FOREGROUND)
                // cancels the refresh instead of refetching.
                if (MatchListPresenter.this.isNetworkLostOrBackground(status)) {
                    MatchListPresenter.this.cancelScheduledRefresh();
                    MatchListPresenter.this.dataMustBeReset = true;
                } else if (MatchListPresenter.this.isNetworkOkOrForeground(status)) {
                    if (!MatchListPresenter.this.viewPaused) {
                        MatchListPresenter.this.refreshIfStale();
                    } else {
                        // While paused, no fetch happens; the reset flag makes the next fetch
                        // after resuming or reattaching reload the data.
                        MatchListPresenter.this.dataMustBeReset = true;
                    }
                }
            }
        }
    };
    private final MatchCalendarRepository repository;
    private Disposable scheduledJob;
    private MatchListView view;
    private boolean viewPaused;

    private final class AutoRefreshTask implements Runnable {
        public AutoRefreshTask() {
        }

        @Override
        public void run() {
            Disposable subscription = MatchListPresenter.this.scheduledJob;
            if (subscription != null && subscription.isDisposed()) {
                return;
            }
            if (MatchListPresenter.this.view != null) {
                // refresh(false) re-fetches the last selected day without a loading indicator; the
                // result flows back through matchListObserver, which schedules the next run.
                MatchListPresenter.this.refresh(false);
            }
        }
    }

    public MatchListPresenter(MatchCalendarRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public void fetchMatchesList(long selectedDate) {
        // Normalizing to 08:00 lets the day comparison and the repository see one fixed time per
        // day.
        long dateMillis = startOfMatchDay(selectedDate);
        MatchListView localView = this.view;
        if (localView != null) {
            AppLanguage newLanguage = App.environment().language().getSelectedLanguage();
            // Refetches when nothing is cached, the day changed, the language changed, or a reset
            // is pending; otherwise it only redraws the filter view with the current filter.
            if (!(this.matchData == null || app.prediction.ui.MatchFilter.differentDaySelected(this.lastSelectedDate, dateMillis) || this.selectedLanguage != newLanguage || this.dataMustBeReset)) {
                if (this.matchData != null) {
                    MatchListView view = this.view;
                    if (view != null) {
                        view.setupFilterView(this.filterModel);
                    }
                }
            } else {
                this.selectedDateChanged = true;
                // The loading indicator is skipped when a reset is pending, such as on the first
                // fetch after attaching.
                if (!this.dataMustBeReset) {
                    localView.showLoading();
                }
                this.lastSelectedDate = Long.valueOf(dateMillis);
                // Clearing the cache makes applyFilter, refreshIfStale and scheduleAutoRefresh do
                // nothing until new data arrives.
                this.matchData = null;
                this.dataMustBeReset = false;
                updateLiveFilterState(dateMillis);
                LiveData<Result<GroupsConfig>> source;
                // Only the first fetch after attaching subscribes. Later fetches ignore the returned
                // LiveData, so results arrive only through this first source. Removing the observer before
                // observing prevents double registration.
                if (this.firstFetch) {
                    this.matchListSource = this.repository.fetchMatchListForDate(dateMillis);
                    source = this.matchListSource;
                    if (source != null) {
                        source.removeObserver(this.matchListObserver);
                    }
                    source = this.matchListSource;
                    if (source != null) {
                        source.observe((LifecycleOwner) localView, this.matchListObserver);
                    }
                    this.firstFetch = false;
                } else {
                    // The result of this fetch is delivered through the source observed on the
                    // first fetch.
                    this.repository.fetchMatchListForDate(dateMillis);
                }
                this.selectedLanguage = newLanguage;
            }
        }
    }

    // Moves the given time to 08:00:00.000 of the same day.
    private final long startOfMatchDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTime(new Date(timeMillis));
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so 23:15:42 on a day
        // becomes 08:00:00.000 that day in the default time zone.
        calendar.set(11, 8);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public Long getLastSelectedDate() {
        return this.lastSelectedDate;
    }

    /**
     * Enables the live filter, keeping its current on or off state, for today or tomorrow; it
     * disables the filter for any other day. Nothing changes when no view is attached.
     */
    private final void updateLiveFilterState(long dateMillis) {
        MatchListView view = this.view;
        if (view != null) {
            if (app.prediction.ui.MatchFilter.isTodaySelect(dateMillis) || app.prediction.ui.MatchFilter.isTomorrowSelect(dateMillis)) {
                view.enableLiveFilter(this.filterModel.isLiveMatchFilterEnable());
                this.liveFilterAllowed = true;
                return;
            }
            this.liveFilterAllowed = false;
            view.disableLiveFilter();
        }
    }

    public void filterMatchList(MatchFilter filterModel) {
        Intrinsics.checkParameterIsNotNull(filterModel, "filterModel");
        // Falls back to the server time when a filter is applied before any fetch has set a day.
        if (this.lastSelectedDate == null) {
            this.lastSelectedDate = Long.valueOf(AppServices.ServerClock.getCurrentTime());
        }
        applyFilter(filterModel);
    }

    private final void applyFilter(MatchFilter filterModel) {
        // The new filter is stored only when data is cached and a day is set; otherwise it is
        // dropped and the previous filter stays.
        GroupsConfig it = this.matchData;
        if (it != null) {
            Long lastSelectedDate = this.lastSelectedDate;
            if (lastSelectedDate != null) {
                lastSelectedDate.longValue();
                this.filterModel = filterModel;
                showFilteredMatches(it, filterModel);
            }
        }
    }

    private final void showFilteredMatches(GroupsConfig it, MatchFilter filterModel) {
        List<MatchItem> matches = app.prediction.ui.MatchFilter.matchList(it.matchGroups(), filterModel, this.liveFilterAllowed);
        // Output is suppressed while a new day's fetch is pending, so the old day's rows are not
        // shown under the new date.
        if (!this.selectedDateChanged) {
            if (matches.isEmpty()) {
                MatchListView view = this.view;
                if (view != null) {
                    view.showEmptyView(filterModel.getEmptyMessage());
                }
            } else if (filterModel.isPlayTimeFilterEnable()) {
                MatchListView view = this.view;
                if (view != null) {
                    view.showMatchList(matches, false, filterModel);
                }
            } else {
                MatchListView view = this.view;
                if (view != null) {
                    view.showMatchList(matches, true, filterModel);
                }
            }
        }
    }

    private final void handleMatchData(Result<GroupsConfig> state) {
        this.lastFetchTime = AppServices.ServerClock.getCurrentTime();
        this.matchData = state.getData();
        showMatchDataState(state);
    }

    private final void showMatchDataState(Result<GroupsConfig> state) {
        // An empty unfiltered result calls absolutelyEmptyList; showEmptyView covers the case
        // where only the filter leaves nothing.
        if (state.getData().matchGroups().isEmpty()) {
            MatchListView view = this.view;
            if (view != null) {
                view.absolutelyEmptyList(this.filterModel.getEmptyMessage());
                return;
            }
            return;
        }
        applyFilter(this.filterModel);
    }

    public void pauseView() {
        // Stops status updates and any pending refresh; fetches wait until resumeView and a later
        // status change.
        stopObservingAppStatus();
        cancelScheduledRefresh();
        this.viewPaused = true;
    }

    public void resumeView() {
        this.viewPaused = false;
        MatchListView view = this.view;
        if (view != null) {
            // Observing again lets appStatusObserver receive the current status, which can trigger
            // refreshIfStale now that viewPaused is false.
            observeAppStatus(view);
        }
    }

    public void attachView(MatchListView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Only the first view is stored; attaching again while one is held keeps the old view but
        // still fetches.
        if (this.view == null) {
            this.view = view;
            if (!this.viewPaused) {
                observeAppStatus(view);
            }
        }
        if (!this.viewPaused) {
            Long l = this.lastSelectedDate;
            fetchMatchesList(l != null ? l.longValue() : AppServices.ServerClock.getCurrentTime());
        }
    }

    private final void observeAppStatus(MatchListView matchListView) {
        AppStateMonitor.INSTANCE.getAppStatus().observe((LifecycleOwner) matchListView, this.appStatusObserver);
    }

    public void detachView() {
        this.view = null;
        stopObservingAppStatus();
        cancelScheduledRefresh();
        // With the reset flag and firstFetch set, the next attach refetches and subscribes a fresh
        // observer.
        this.dataMustBeReset = true;
        this.firstFetch = true;
    }

    public void destroy() {
        this.repository.release();
    }

    private final void stopObservingAppStatus() {
        AppStateMonitor.INSTANCE.getAppStatus().removeObserver(this.appStatusObserver);
    }

    public void refresh(boolean loading) {
        MatchListView it = this.view;
        if (it != null) {
            // Either way, the result arrives through the source subscribed in fetchMatchesList.
            if (loading) {
                it.showLoading();
            }
            MatchCalendarRepository matchCalendarRepository = this.repository;
            Long l = this.lastSelectedDate;
            matchCalendarRepository.fetchMatchListForDate(l != null ? l.longValue() : AppServices.ServerClock.getCurrentTime());
            this.selectedLanguage = App.environment().language().getSelectedLanguage();
        }
    }

    private final void refreshIfStale() {
        GroupsConfig data = this.matchData;
        if (data != null) {
            // intervalSecond converted to milliseconds, e.g. 30 seconds gives 30000.
            long stalePeriod = data.pullTrigger().intervalSecond() * 1000;
            // Data fetched 10 s ago with a 30 s interval and no reset pending only reschedules; at
            // 30 s or more, or with a reset pending, it fetches now.
            if (AppServices.ServerClock.getCurrentTime() - this.lastFetchTime < stalePeriod && !this.dataMustBeReset) {
                scheduleAutoRefresh();
                return;
            }
            MatchCalendarRepository matchCalendarRepository = this.repository;
            Long l = this.lastSelectedDate;
            matchCalendarRepository.fetchMatchListForDate(l != null ? l.longValue() : AppServices.ServerClock.getCurrentTime());
            this.dataMustBeReset = false;
            this.selectedLanguage = App.environment().language().getSelectedLanguage();
        }
    }

    /**
     * Compares only the favorite, play-time and live flags of the stored filter with the given
     * one.
     */
    public boolean isFilterChange(MatchFilter filterModel) {
        Intrinsics.checkParameterIsNotNull(filterModel, "filterModel");
        return (this.filterModel.isFavoriteFilterEnable() != filterModel.isFavoriteFilterEnable()) || (this.filterModel.isPlayTimeFilterEnable() != filterModel.isPlayTimeFilterEnable()) || (this.filterModel.isLiveMatchFilterEnable() != filterModel.isLiveMatchFilterEnable());
    }

    private final boolean isNetworkOkOrForeground(Pair<? extends NetworkState, ? extends AppVisibility> status) {
        return status.getFirst() == NetworkState.NET_CONNECTED || status.getSecond() == AppVisibility.FOREGROUND;
    }

    private final boolean isNetworkLostOrBackground(Pair<? extends NetworkState, ? extends AppVisibility> status) {
        return status.getFirst() == NetworkState.NET_DISCONNECT || status.getSecond() == AppVisibility.BACKGROUND;
    }

    private final void scheduleAutoRefresh() {
        GroupsConfig it = this.matchData;
        if (it != null) {
            PullTrigger pt = it.pullTrigger();
            Intrinsics.checkExpressionValueIsNotNull(pt, "data.pullTrigger()");
            if (pt.isEnable()) {
                // Any earlier job is cancelled so at most one refresh is pending.
                if (this.scheduledJob != null) {
                    cancelScheduledRefresh();
                }
                Long l = this.lastSelectedDate;
                // Refreshes run only for today; a past or future day is never auto-refreshed.
                if (app.prediction.ui.MatchFilter.isTodaySelect(l != null ? l.longValue() : AppServices.ServerClock.getCurrentTime())) {
                    this.scheduledJob = AndroidSchedulers.mainThread().scheduleDirect(this.refreshTask, (long) it.pullTrigger().intervalSecond(), TimeUnit.SECONDS);
                }
            }
        }
    }

    private final void cancelScheduledRefresh() {
        Disposable job = this.scheduledJob;
        if (job != null) {
            job.dispose();
            this.scheduledJob = null;
        }
    }
}
