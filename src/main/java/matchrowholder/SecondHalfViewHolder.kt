/*
 * Adds a second bar, v_live_progress_extra, for play beyond minute 90. After super.bind has filled
 * the main bar, bind pins the main bar at 90 and draws the incidents after minute 90 on the extra
 * bar. The extra bar is offset by 90 minutes. halfTime does nothing here, and getPercentTime and
 * getTime skip their super methods and update only the extra bar.
 */
package matchrowholder

import android.view.View
import com.fenvidor.smx.content.matchrow.CalendarMatchItem
import com.fenvidor.smx.content.matchrow.live.progress.LiveProgressView
import com.lanravia.medal.R

open class SecondHalfViewHolder(view: View) : LiveMatchViewHolder2(view) {
    private val liveProgress: LiveProgressView = view.findViewById(R.id.v_live_progress_extra)
    protected val vLiveProgressExtra: LiveProgressView
        get() = liveProgress

    override fun bind(calendarMatchItem: CalendarMatchItem) {
        val match = calendarMatchItem.match
        super.bind(calendarMatchItem)
        val matchEvents = match.liveMatchProperties()
        if (matchEvents != null) {
            // Uses strictly greater than 90, so each incident lands on only one of the two bars.
            val list = matchEvents.incidents()?.filter { inc -> inc.time().toInt() > 90 }
            val selectedList = selectOnlyGoalIncident(list)
            liveProgress.incidentBind(selectedList)
        }

        // Stores 90 as the default minute only when the match has no live time.
        if (match.liveTime() == null) {
            smMatchListAdapter.updateItems(calendarMatchItem.match, 90)
        }
        vLiveProgress.setTextTime("90")
        vLiveProgress.setNumberNormal(90)

        if (matchListIsValid()) {
            val item = smMatchListAdapter.items[position!!] as CalendarMatchItem
            val matchItem = item.match.liveTime()
            if (matchItem != null) {
                // Shows minutes beyond 90: a live time of 93 gives 3.
                liveProgress.setNumberExtra(matchItem - 90)
            }
        }
    }

    /**
     * Left empty so the inherited halfTime does not reset the bar to 45.
     */
    override fun halfTime() {}

    override fun getPercentTime(percent: Int) {
        if (smMatch.liveTime() == null && matchListIsValid()) {
            val item = smMatchListAdapter.items[position!!] as CalendarMatchItem
            smMatchListAdapter.updateItems(item.match, percent)
        }
        // Uses the same offset as bind, so a percent of 95 gives 5.
        liveProgress.setNumberExtra(percent - 90)

    }

    /**
     * Labels only the extra bar; the main bar keeps its "90".
     */
    override fun getTime(time: String) {
        liveProgress.setTextTime(time)
    }
}
