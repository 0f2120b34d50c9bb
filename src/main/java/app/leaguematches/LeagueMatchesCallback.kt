/*
 * Tells DiffUtil how to match an old and a new list of league match entries that mix strings,
 * MatchRow entries, AdTypesHolder ads and other objects. Strings match by value, matches by id and
 * ads by their leagueAdsTypes. Any other pair, including two entries of different kinds, matches
 * when the class simple names are equal. areContentsTheSame follows the same cases, but for
 * matches it also compares the favorite selection and the forecast, so a changed favorite or
 * forecast rebinds the row in place.
 */
package app.leaguematches

import android.support.v7.util.DiffUtil
import app.match.MatchRow
import league.rows.AdTypesHolder

class LeagueMatchesCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition] is String && newList[newItemPosition] is String) {
            oldList[oldItemPosition] == newList[newItemPosition]
        } else if (oldList[oldItemPosition] is MatchRow && newList[newItemPosition] is MatchRow) {
            compareMatchRowIds(oldList[oldItemPosition] as MatchRow,
                    newList[newItemPosition] as MatchRow)
        } else if (oldList[oldItemPosition] is AdTypesHolder && newList[newItemPosition] is AdTypesHolder) {
            compareLeagueAds(oldList[oldItemPosition] as AdTypesHolder,
                    newList[newItemPosition] as AdTypesHolder)
        } else {
            // A String paired with a MatchRow lands here and fails on class name, while two
            // objects of the same other class always match, in both identity and content.
            oldList[oldItemPosition].javaClass.simpleName == newList[newItemPosition].javaClass.simpleName
        }
    }

    private fun compareLeagueAds(oldAds: AdTypesHolder, newAds: AdTypesHolder): Boolean {
        return oldAds.leagueAdsTypes == newAds.leagueAdsTypes


    }

    private fun compareMatchRowIds(oldItem: MatchRow, newItem: MatchRow): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition] is String && newList[newItemPosition] is String) {
            oldList[oldItemPosition] == newList[newItemPosition]
        } else if (oldList[oldItemPosition] is MatchRow && newList[newItemPosition] is MatchRow) {
            compareMatchRowContents(oldList[oldItemPosition] as MatchRow,
                    newList[newItemPosition] as MatchRow)
        } else if (oldList[oldItemPosition] is AdTypesHolder && newList[newItemPosition] is AdTypesHolder) {
            compareLeagueAds(oldList[oldItemPosition] as AdTypesHolder,
                    newList[newItemPosition] as AdTypesHolder)
        } else {
            oldList[oldItemPosition].javaClass.simpleName == newList[newItemPosition].javaClass.simpleName
        }
    }

    private fun compareMatchRowContents(oldItem: MatchRow, newItem: MatchRow): Boolean {
        // favorite can be null: null on both sides counts as equal, and null on only one side
        // counts as a change.
        return oldItem.id == newItem.id
                && oldItem.favorite?.isSelected() == newItem.favorite?.isSelected()
                && oldItem.data.forecast == newItem.data.forecast


    }
}
