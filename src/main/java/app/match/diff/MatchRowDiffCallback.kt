package app.match.diff

import android.support.v7.util.DiffUtil
import app.match.MatchRow

internal class MatchRowDiffCallback(
        private val oldList: List<Any>,
        val newList: List<Any>
) : DiffUtil.Callback() {
    /**
     * Only two MatchRows are told apart, by id; a MatchRow is never the same item as a
     * non-MatchRow, and any other pair of positions counts as the same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when {
        oldList[oldItemPosition] is MatchRow && newList[newItemPosition] is MatchRow -> (oldList[oldItemPosition] as MatchRow).id == (newList[newItemPosition] as MatchRow).id
        oldList[oldItemPosition] is MatchRow || newList[newItemPosition] is MatchRow -> false
        else -> true
    }

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * A row is redrawn only when its id or its favorite selection changes; two null favorites
     * compare equal.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = when {
        oldList[oldItemPosition] is MatchRow && newList[newItemPosition] is MatchRow -> (oldList[oldItemPosition] as MatchRow).id == (newList[newItemPosition] as MatchRow).id && (oldList[oldItemPosition] as MatchRow).favorite?.isSelected == (newList[newItemPosition] as MatchRow).favorite?.isSelected
        else -> true
    }
}
