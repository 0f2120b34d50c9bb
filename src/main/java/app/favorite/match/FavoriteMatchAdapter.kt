/*
 * Shows favorite matches in a list and keeps the user's chosen order of them. Each row is inflated
 * and given a FavoriteMatchViewHolder that shares the adapter's click subject and edit-mode
 * subject. The order is saved to preferences as comma-joined item ids and read back from the same
 * key. Mixed lists are trimmed so that only match controllers are kept.
 */
package app.favorite.match

import android.view.LayoutInflater
import android.view.ViewGroup
import app.favorable.FavorableItemAdapter
import app.favorable.FavorableViewHolder
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import io.reactivex.subjects.BehaviorSubject

class FavoriteMatchAdapter(editModeSubject: BehaviorSubject<Boolean>?) :
        FavorableItemAdapter<FavoriteMatchController>(editModeSubject) {

    companion object {
        /**
         * Preference key that both saveUserSelectedOrder and userSelectedOrder use.
         */
        const val FAVORITE_MATCH_ORDER = "favorite.match.order"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteMatchViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.m_favorite_match_item, parent, false)
        return FavoriteMatchViewHolder(view, actionButtonClickSubject, editModeSubject)
    }

    override fun onBindViewHolder(holder: FavorableViewHolder, position: Int) {
        // The !! throws if the entry at this position is null.
        holder.bind(items[position]!!)
    }

    override fun saveUserSelectedOrder() {
        // Items with ids "a", "b" and "c" are stored as "a,b,c", and apply() writes the
        // preferences asynchronously.
        AppServices.prefs().edit().putString(FAVORITE_MATCH_ORDER, favorableItems().joinToString(",") { it.favorableItem.id() }).apply()
    }

    override val userSelectedOrder: String? get() {
        // Returns null until an order has been saved.
        return AppServices.prefs().getString(FAVORITE_MATCH_ORDER, null)
    }


    override fun clearAdsItems(items: MutableList<Any?>): MutableList<FavoriteMatchController> {
        // Keeps only the match entries, dropping everything else (ads)
        val filtered = items.toMutableList()
        val removableAds = items.filterNot {
            it is FavoriteMatchController
        }
        filtered.removeAll(removableAds)
        // Only FavoriteMatchController entries remain after the removal, which is what this cast
        // relies on.
        return filtered as MutableList<FavoriteMatchController>
    }

}
