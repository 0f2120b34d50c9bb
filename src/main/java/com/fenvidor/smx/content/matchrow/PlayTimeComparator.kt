/*
 * Compares the basic match play times of two matches, earliest first.
 */
package com.fenvidor.smx.content.matchrow

import app.model3.MatchItem

/**
 * Sorts matches into chronological order.
 */
internal object PlayTimeComparator : java.util.Comparator<MatchItem> {
    override fun compare(lhs: MatchItem, rhs: MatchItem): Int {
        val aTime = lhs.smBasicMatch().playTime()
        val bTime = rhs.smBasicMatch().playTime()
        return when {
            aTime < bTime -> -1
            // Equal times return 0, so the stable sortWith keeps their incoming order.
            aTime == bTime -> 0
            else -> 1
        }
    }
}
