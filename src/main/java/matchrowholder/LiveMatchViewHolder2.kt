/*
 * Binds a live match row during regular play. It draws scoring incidents up to minute 90 on
 * v_live_progress, stores a current minute for the match in smMatchListAdapter, and then moves the
 * bar to the minute read back from the adapter. Subclasses reach the same bar through
 * vLiveProgress and reuse selectOnlyGoalIncident. Each of halfTime, getPercentTime and getTime
 * calls its super method first and then updates the bar.
 */
package matchrowholder

import android.view.View
import com.fenvidor.smx.content.matchrow.CalendarMatchItem
import com.fenvidor.smx.content.matchrow.MatchStatus
import com.fenvidor.smx.content.matchrow.live.progress.LiveProgressView
import com.lanravia.medal.R
import incident.IncidentType
import sports.model.Incident2

open class LiveMatchViewHolder2(view: View) : LiveMatchViewHolder(view) {
    private val liveProgress: LiveProgressView = view.findViewById(R.id.v_live_progress)
    protected val vLiveProgress: LiveProgressView
        get() = liveProgress

    override fun bind(calendarMatchItem: CalendarMatchItem) {
        val match = calendarMatchItem.match
        super.bind(calendarMatchItem)
        val matchEvents = match.liveMatchProperties()
        if (matchEvents != null) {
            val list = matchEvents.incidents()?.filter { inc -> inc.time().toInt() <= 90 }

            val selectedList = selectOnlyGoalIncident(list)
            liveProgress.incidentBind(selectedList)
        }
        // Picks the minute to store. If the first half has ended, it stores 45. Otherwise it
        // stores the match's liveTime, or 10 when there is none. A match at 67 minutes stores 67.
        if (match.smBasicMatch().status() == MatchStatus.FIRST_HALF_ENDED.getKey()) {
            smMatchListAdapter.updateItems(calendarMatchItem.match, 45)
        } else {
            if (match.liveTime() == null) {
                smMatchListAdapter.updateItems(calendarMatchItem.match, 10)
            } else {
                smMatchListAdapter.updateItems(calendarMatchItem.match, match.liveTime()!!)
            }
        }
        if (matchListIsValid()) {
            // Reads back the item at this holder's position, so the bar follows the adapter's
            // stored minute rather than the local match object.
            val item = smMatchListAdapter.items[position!!] as CalendarMatchItem
            val matchItem = item.match.liveTime()
            if (matchItem != null) {
                liveProgress.setNumberNormal(matchItem)
            }
        }
    }

    /**
     * Keeps the GOAL, PENALTY and OWN_GOAL incidents in their original order, and returns an empty
     * list for null input.
     */
    protected fun selectOnlyGoalIncident(list: List<Incident2>?): List<Incident2> {
        if (list == null)
            return emptyList()

        val activeList = mutableListOf<Incident2>()

        for (item in list) {
            if (item.type() == IncidentType.GOAL.value
                    || item.type() == IncidentType.PENALTY.value
                    || item.type() == IncidentType.OWN_GOAL.value) {
                activeList.add(item)
            }
        }
        return activeList
    }

    override fun halfTime() {
        super.halfTime()
        // Returns early when position is past the last index; with 3 items, position 3 stops here.
        if (position!! > smMatchListAdapter.items.size - 1) return
        if (matchListIsValid()) {
            val item = smMatchListAdapter.items[position!!] as CalendarMatchItem
            item.match.toBuilder().liveTime(45).build()
            // The bar is set to 45 whatever live time the item held.
            liveProgress.setNumberNormal(45)
        }
    }

    override fun getPercentTime(percent: Int) {
        super.getPercentTime(percent)
        if (position!! > smMatchListAdapter.items.size - 1) return
        if (smMatchListAdapter.items[position!!] is CalendarMatchItem) {
            // Writes the percent into the adapter only while smMatch has no live time of its own.
            if (smMatch.liveTime() == null && matchListIsValid()) {
                val item = smMatchListAdapter.items[position!!] as CalendarMatchItem
                smMatchListAdapter.updateItems(item.match, percent)
            }
            // Moves the bar to percent even when nothing was stored.
            liveProgress.setNumberNormal(percent)
        }
    }

    override fun getTime(time: String) {
        super.getTime(time)
        liveProgress.setTextTime(time)
    }
}
