/*
 * Tells DiffUtil how two snapshots of a favorites list differ, where each entry is either a
 * FavoriteAdsItem or, by cast, a FavorableController. Identity uses the favorable item's id and
 * type. Equal contents also need matching channel emptiness and an equal data model.
 */
package app.favorable

import android.support.v7.util.DiffUtil
import ads.favorites.FavorableController
import ads.favorites.FavoriteAdsItem

class FavorableDiffCallback(private val oldList: List<Any?>, private val newList: List<Any?>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        // Both sides are cast only when neither is an ads item; a mixed ads and non-ads pair skips
        // this block and fails the ads check below.
        if (oldList[oldIndex] !is FavoriteAdsItem && newList[newIndex] !is FavoriteAdsItem) {
            val oldItem = oldList[oldIndex] as FavorableController<*>
            val newItem = newList[newIndex] as FavorableController<*>
            return oldItem.favorableItem.id() == newItem.favorableItem.id() && oldItem.favorableItem.type() == newItem.favorableItem.type()
        }
        // an ads item only matches another ads item
        return (oldList[oldIndex] is FavoriteAdsItem && newList[newIndex] is FavoriteAdsItem)
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldIndex: Int, newIndex: Int): Boolean {
        if (oldList[oldIndex] !is FavoriteAdsItem && newList[newIndex] !is FavoriteAdsItem) {
            val oldItem = oldList[oldIndex] as FavorableController<*>
            val newItem = newList[newIndex] as FavorableController<*>
            // Channels are compared only by emptiness: [a] against [a, b] counts as unchanged,
            // while [] against [a] counts as changed.
            return oldItem.favorableItem.id() == newItem.favorableItem.id() && oldItem.favorableItem.type() == newItem.favorableItem.type() &&
                    (oldItem.favorableItem.channels().isEmpty() && newItem.favorableItem.channels().isEmpty() || oldItem.favorableItem.channels().isEmpty().not() && newItem.favorableItem.channels().isEmpty().not()) &&
                    oldItem.dataModel == newItem.dataModel
        }
        // Ads entries carry no identity, so any two ads entries count as unchanged.
        return oldList[oldIndex] is FavoriteAdsItem && newList[newIndex] is FavoriteAdsItem
    }

}
