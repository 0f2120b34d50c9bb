/*
 * Binds a match row during half time. It draws the goal, penalty and own-goal incidents from the
 * first 90 minutes on the live progress bar, and pins the bar at 45 with the label "HT". bind
 * calls super.bind first, then records minute 45 in smMatchListAdapter. The getTime and
 * getPercentTime overrides swap in "HT" and 45 for whatever value arrives, so later callbacks keep
 * the half-time display.
 */
package matchrowholder

import android.view.View
import com.fenvidor.smx.content.matchrow.CalendarMatchItem
import com.fenvidor.smx.content.matchrow.live.progress.LiveProgressView
import com.lanravia.medal.R
import incident.IncidentType
import sports.model.Incident2

internal open class HalfTimeViewHolder(view: View) : LiveMatchViewHolder(view) {
    private val liveProgress = view.findViewById<LiveProgressView>(R.id.v_live_progress)

    override fun bind(calendarMatchItem: CalendarMatchItem) {
        val match = calendarMatchItem.match
        super.bind(calendarMatchItem)
        val matchEvents = match.liveMatchProperties()
        if (matchEvents != null) {
            // Keeps incidents whose minute, after toInt, is 90 or less; a null incident list
            // becomes null here, and filterGoalIncidents turns that into an empty list.
            val list = matchEvents.incidents()?.filter { inc -> inc.time().toInt() <= 90 }
            val selectedList = filterGoalIncidents(list)
            liveProgress.incidentBind(selectedList)
        }

        // Stores 45 as this match's minute in the adapter, whatever live time the match carried.
        smMatchListAdapter.updateItems(calendarMatchItem.match, 45)
        if (matchListIsValid()) {
            val item = smMatchListAdapter.items[position!!] as CalendarMatchItem
            val matchItem = item.match.liveTime()
            if (matchItem != null) {
                liveProgress.setNumberNormal(matchItem)
            }
        }
        // This runs after the stored live time is applied, so the bar always ends at 45; a stored
        // 47, for example, is overwritten.
        liveProgress.setNumberNormal(45)
        liveProgress.setTextTime("HT")
    }

    /**
     * Returns the scoring incidents in their original order, and an empty list for null input.
     */
    private fun filterGoalIncidents(list: List<Incident2>?): List<Incident2> {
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


    /**
     * Ignores the given time and passes "HT" on.
     */
    override fun getTime(time: String) {
        super.getTime("HT")
    }

    /**
     * Ignores the given percent and passes 45 on.
     */
    override fun getPercentTime(percent: Int) {
        super.getPercentTime(45)
    }
}
