/*
 * Shows the user's favorite leagues in a list and stores their chosen order. Each row is a
 * FavoriteLeagueViewHolder that shares the base adapter's action-button subject and edit-mode
 * subject. The order is saved to app preferences as comma-joined ids under FAVORITE_LEAGUE_ORDER
 * and read back from the same key.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.league

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lanravia.medal.R
import com.fenvidor.smx.misc.platform.AppServices

import app.favorable.FavorableItemAdapter
import app.favorable.FavorableViewHolder

class FavoriteLeagueAdapter(editModeSubject: io.reactivex.subjects.BehaviorSubject<Boolean>?) : FavorableItemAdapter<FavoriteLeagueModel>(editModeSubject) {

    companion object {
        const val FAVORITE_LEAGUE_ORDER = "favorite.league.order"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteLeagueViewHolder {
        return FavoriteLeagueViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.m_favorite_league_item, parent, false),
                actionButtonClickSubject, editModeSubject)
    }

    override fun onBindViewHolder(holder: FavorableViewHolder, position: Int) {
        // The non-null assertion throws if the slot at this position holds null.
        holder.bind(items[position]!!)
    }

    override fun saveUserSelectedOrder() {
        // Ids are joined in current list order, so models with ids "a" and "b" are stored as
        // "a,b"; apply() writes without blocking.
        AppServices.prefs().edit().putString(FAVORITE_LEAGUE_ORDER, favorableItems().joinToString(",") { it.favorableItem.id() }).apply()
    }

    override val userSelectedOrder: String? get() {
        // Null means no order has been saved yet.
        return AppServices.prefs().getString(FAVORITE_LEAGUE_ORDER, null)
    }

    /**
     * Works on a copy, so the caller's list keeps its other entries; every element that is not a
     * FavoriteLeagueModel is dropped.
     */
    override fun clearAdsItems(items: MutableList<Any?>): List<FavoriteLeagueModel> =
            items.toMutableList().apply { removeAll(items.filter { it !is FavoriteLeagueModel }) } as MutableList<FavoriteLeagueModel>
}
