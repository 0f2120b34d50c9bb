/*
 * Orders matches by play time, earliest first, with equal times as equal; both items must be
 * non-null or the !! throws.
 */
package app.prediction.ui

import app.model3.MatchItem
import java.util.Comparator

internal object PlayTimeAscComparator : Comparator<MatchItem?> {
    override fun compare(matchItem: MatchItem?, t1: MatchItem?): Int {
        val date1 = matchItem!!.smBasicMatch().playTime()
        val date2 = t1!!.smBasicMatch().playTime()
        if (date1 < date2) {
            return -1
        }
        return if (date1 == date2) 0 else 1
    }
}
