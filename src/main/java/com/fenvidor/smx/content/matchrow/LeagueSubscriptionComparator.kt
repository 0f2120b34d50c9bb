/*
 * Orders leagues so a selected subscription precedes an unselected one when both leagues have a
 * subscription, and otherwise puts trending before non-trending; a null league ties with every
 * other league.
 */
package com.fenvidor.smx.content.matchrow

import app.model3.League

internal object LeagueSubscriptionComparator: java.util.Comparator<League?> {

    override fun compare(a: League?, b: League?): Int {
        val aSub = a?.league()?.subscription()
        val bSub = b?.league()?.subscription()
        return when {
            (aSub!=null && !aSub.isSelected && bSub!=null && bSub.isSelected)    -> 1
            (aSub!=null && aSub.isSelected    && b!=null && bSub!=null && !bSub.isSelected)    -> -1
            (a!=null && !a.isTrend    && b!=null && b.isTrend)                   -> 1
            (a!=null && a.isTrend     && b!=null && !b.isTrend)                  -> -1
            else -> 0
        }
    }

}
