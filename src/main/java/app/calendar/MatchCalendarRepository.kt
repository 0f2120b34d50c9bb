/*
 * Loads the grouped match list for a chosen date and publishes it through one LiveData, then keeps
 * that value current. A response starts two subscriptions. Emissions from the favorites
 * subscription mark team and league favorites and publish the day. Updates from the per-match
 * subscription are merged into the published groups. Each new response clears the previous
 * subscriptions, and release() must be called when the screen ends.
 */
package app.calendar

import android.arch.lifecycle.MutableLiveData
import app.channels2.SubscribableItem
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.universe.smmatch.MatchUpdater
import com.lanravia.nargeel.sword.Sword
import io.reactivex.disposables.CompositeDisposable
import app.league.favorites.FavoriteStatusUpdater
import io.reactivex.functions.Consumer
import app.sword.listener.Callback
import app.match.GroupsConfig
import app.match.MatchGroup
import app.match.Result
import app.prediction.ui.isTodaySelect
import app.prediction.ui.isTomorrowSelect
import app.model3.MatchItem
import app.net.ApiClient
import app.operation.OperationTask
import app.push3.PushChannel
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
class MatchCalendarRepository(val instanceId: String, val url: String) {

    /**
     * Held so a new date can cancel the request still running for the previous date, and release
     * the one still running when the screen closes.
     */
    private var matchListRequest: OperationTask<GroupsConfig>? = null
    /**
     * The one LiveData handed out by every fetch; each update replaces its value with a Result
     * holding either the day's GroupsConfig or an exception.
     */
    private var calendarModelLiveData = MutableLiveData<Result<GroupsConfig>>()
    /**
     * Overwritten by each request; startObservingForChange reads it for the today and tomorrow
     * checks.
     */
    private var selectedDate: Long = AppServices.ServerClock.getCurrentTime()

    /**
     * Cleared when a new response arrives and disposed in release; after disposal, RxJava disposes
     * anything added at once.
     */
    private val favoriteDisposables = CompositeDisposable()
    private val matchDisposables = CompositeDisposable()

    /**
     * Receives live updates for observed matches; they are dropped while the current value carries
     * no data, such as after a failure Result.
     */
    private val matchObserver = Consumer<MatchItem> { matchItem ->
        if (matchItem!= null) {
            val matchGroups = calendarModelLiveData.value?.data?.matchGroups()
            if (matchGroups != null) {
                replaceMatchInGroups(matchGroups, matchItem)
            }
        }
    }

    private inner class CalendarCallback : Callback<GroupsConfig> {
        /**
         * A non-null response is not published here; it appears once the favorites list emits, so
         * favorite flags are set before observers see it.
         */
        override fun onResponse(daily: GroupsConfig?) {
            if (daily!= null) {
                startObservingForChange(daily, true)
            } else {
                calendarModelLiveData.value = Result<GroupsConfig>(Exception("null response"))
            }

        }

        override fun onFailure(exception: Exception) {
            calendarModelLiveData.value = Result<GroupsConfig>(exception)

        }
    }

    /**
     * Returns the same LiveData on every call, so observers see whichever date was requested last.
     */
    fun fetchMatchListForDate(date: Long): MutableLiveData<Result<GroupsConfig>> {
        requestMatchList(date)
        return calendarModelLiveData
    }

    /**
     * Called when the owning screen is destroyed: cancels the running request and ends the
     * favorite and match subscriptions, so the app-wide services no longer hold this repository.
     */
    fun release() {
        matchListRequest?.cancel()
        favoriteDisposables.dispose()
        matchDisposables.dispose()
    }

    private fun requestMatchList(date: Long) {
        selectedDate = date
        matchListRequest?.cancel()
        // The time parameter is in seconds, so 90_500 ms becomes 90; the base url stays unchanged
        // for the next call.
        val url = ApiClient.setQueryParameter(url, "time", (date / 1000).toString())
        val sword = Sword.builder<GroupsConfig>(ApiClient.getRequest(url), GroupsConfig::class.java, CalendarCallback()).build()
        matchListRequest = OperationTask<GroupsConfig>(instanceId, sword)
        matchListRequest?.start()
    }

    fun startObservingForChange(daily: GroupsConfig, showLiveResults: Boolean) {
        observeFavoriteUpdates(daily)

        if (isTodaySelect(selectedDate) || isTomorrowSelect(selectedDate)) {
        }
        observeMatches(daily.matchGroups(), showLiveResults)
    }

    private fun observeFavoriteUpdates(daily: GroupsConfig) {
        favoriteDisposables.clear()
        val types = listOf<String>(PushChannel.LEAGUE.value, PushChannel.TEAM.value)
        // The list is read on the io scheduler and delivered on the main thread, where
        // LiveData.value may be set; each emission re-marks and republishes the same day.
        favoriteDisposables.add(App.environment().favoriteService().favoriteIO().list(types).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<List<SubscribableItem>> {
            override fun accept(items: List<SubscribableItem>) {
                applyTeamStatus(daily, items.filter { item -> item.type() == PushChannel.TEAM.value })
                applyLeagueStatus(daily, items.filter { item -> item.type() == PushChannel.LEAGUE.value })
                calendarModelLiveData.value = Result(daily)
            }
        }))
    }

    private fun applyTeamStatus(daily: GroupsConfig, subscribableItems: List<SubscribableItem>) {
        FavoriteStatusUpdater.INSTANCE.updateMatchTeamStatus(subscribableItems, daily.matchGroups())
    }

    private fun applyLeagueStatus(daily: GroupsConfig, subscribableItems: List<SubscribableItem>) {
        FavoriteStatusUpdater.INSTANCE.updateLeagueStatus(subscribableItems, daily.matchGroups())
    }

    private fun observeMatches(matchGroups: List<MatchGroup>, showLiveResults: Boolean) {
        // Ends the previous day's match subscriptions before subscribing to every match of the new
        // one; when observe returns null, nothing is tracked.
        matchDisposables.clear()
        for (group in matchGroups) {
            group.matchList()?.forEach { item ->
                val match = App.environment().matchLiveDataSystem().observe(item as MatchItem, matchObserver, showLiveResults)
                match?.let { matchDisposables.add(it) }
            }
        }
    }

    private fun replaceMatchInGroups(matchGroups: List<MatchGroup>, matchItem: MatchItem) {
        matchGroups.forEachIndexed { index, matchGroup ->
            val matchList = matchGroup.matchList()
            if (matchList!= null) {
                replaceMatchInGroup(matchList, matchItem, index)
            }

        }
    }

    private fun replaceMatchInGroup(matches: List<MatchItem>, matchItem: MatchItem, groupIndex: Int) {
        matches.forEachIndexed { index, match ->
            if (matchItem.smBasicMatch().id() == match.smBasicMatch().id()) {
                // An equal item needs no replacement; the return leaves at the first differing
                // match with the same id, while other groups are still scanned.
                if (matchItem != match) {
                    replaceMatch(groupIndex, index, matchItem)
                    return
                }
            }
        }
    }

    private fun replaceMatch(groupIndex: Int, matchIndex: Int, match: MatchItem) {
        val matches = calendarModelLiveData.value?.data?.matchGroups()?.get(groupIndex)?.matchList()
        if (matches != null) {
            // The pair's first member tells whether anything changed; only then is the stored
            // match swapped, keeping its subscription so earlier favorite flags survive.
            val matchWithUpdatedInfo = MatchUpdater.INSTANCE.updateMatchInfo(matches[matchIndex], match)
            if (matchWithUpdatedInfo.first) {
                val m = matchWithUpdatedInfo.second.toBuilder().subscription(matches[matchIndex].subscription()).build()
                matches[matchIndex] = m
            }
            // Rebuilds the GroupsConfig around the same groups and publishes it as a new Result,
            // even when nothing was swapped.
            val dailyWithNewMatches = calendarModelLiveData.value?.data?.toBuilder()?.matchGroups(calendarModelLiveData.value?.data?.matchGroups())?.build()
            if (dailyWithNewMatches != null) {
                val result = Result(dailyWithNewMatches)
                calendarModelLiveData.value = result
            }
        }
    }
}
