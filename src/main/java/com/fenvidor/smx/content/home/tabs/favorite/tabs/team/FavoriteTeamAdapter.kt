/*
 * Builds the favorite-teams list with ad rows placed among team rows, and keeps the user's chosen
 * order. addAds inserts FavoriteAdsItem markers between team controllers. getItemViewType maps
 * those markers to view-type codes, and onCreateViewHolder inflates the matching holder for each
 * code. clearAdsItems takes the markers back out to recover the team rows. The order is written as
 * comma-joined ids under FAVORITE_TEAM_ORDER and read back through userSelectedOrder.
 */
package com.fenvidor.smx.content.home.tabs.favorite.tabs.team

import android.view.LayoutInflater
import android.view.ViewGroup
import app.favorable.FavorableItemAdapter
import app.favorable.FavorableViewHolder
import ads.favorites.FavoriteAdsItem
import ads.favorites.CompetitorSlot
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import io.reactivex.subjects.BehaviorSubject
class FavoriteTeamAdapter(
    stateSubject: BehaviorSubject<Boolean>?
) : FavorableItemAdapter<FavoriteTeamController>(
    stateSubject
) {
    companion object {
        const val FAVORITE_TEAM_ORDER = "favorite.team.order"

        /**
         * View-type codes. The value 3 is returned for every row that is not a first or second ad,
         * and onCreateViewHolder treats it as a team row.
         */
        const val FIRST_ADS_ITEM = 1
        const val SECOND_ADS_ITEM = 2
        const val FAVORITE_ADS_ITEM = 3
    }

    /**
     * Turns a controller into the id of its favorableItem, so joinToString in
     * saveUserSelectedOrder can write ids instead of objects.
     */
    private object ItemIdMapper : (FavoriteTeamController) -> String {
        override fun invoke(teamViewModel: FavoriteTeamController): String =
            teamViewModel.favorableItem.id()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavorableViewHolder {
        return when (viewType) {
            FIRST_ADS_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false)
                FirstAdsViewHolder(view)
            }
            SECOND_ADS_ITEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.mdl_ads_view_holder_item, parent, false)
                SecondAdsViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.m_favorite_team_item, parent, false)
                FavoriteTeamViewHolder(view, actionButtonClickSubject, editModeSubject)
            }
        }
    }

    override fun onBindViewHolder(holder: FavorableViewHolder, position: Int) {
        // The entry at this position may be a team controller or an ad marker, and the holder
        // chosen by its view type decides how to use it.
        holder.bind(items[position]!!)
    }

    override fun saveUserSelectedOrder() {
        // Stores the ids of favorableItems() joined by commas, so teams with ids a, b and c are
        // saved as "a,b,c".
        AppServices.prefs().edit().putString(
            FAVORITE_TEAM_ORDER,
            favorableItems().joinToString(",", transform = ItemIdMapper)
        ).apply()
    }

    override val userSelectedOrder: String? get() =
        AppServices.prefs().getString(FAVORITE_TEAM_ORDER, null)

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Markers for the TEAM_FIRST slot map to 1 and markers for TEAM_SECOND map to 2. Any other
        // entry, including a marker for another slot, falls through to 3.
        if (item is FavoriteAdsItem) {
            if (item.favoriteAdsType == CompetitorSlot.TEAM_FIRST) return FIRST_ADS_ITEM
            if (item.favoriteAdsType == CompetitorSlot.TEAM_SECOND) return SECOND_ADS_ITEM
        }
        return FAVORITE_ADS_ITEM
    }

    override fun addAds(list: List<FavoriteTeamController>): List<Any> {
        val outList = arrayListOf<Any>()
        if (list.isEmpty()) return outList
        // With 1 to 3 teams, every team comes first and one first-slot ad goes at the end, so 3
        // teams give [t0, t1, t2, ad1]. An empty input returns an empty list with no ads.
        if (list.size < 4) {
            outList.addAll(list)
            outList.add(FavoriteAdsItem(CompetitorSlot.TEAM_FIRST))
            return outList
        }

        // first ad after the 4th team, second ad after the 10th team
        for (index in list.indices) {
            outList.add(list[index])
            // With 12 teams, ad1 follows t3 and ad2 follows t9, giving 14 entries. With 4 to 10
            // teams, only ad1 is added, and with exactly 4 teams it ends up last.
            if (index == 3) {
                outList.add(FavoriteAdsItem(CompetitorSlot.TEAM_FIRST))
            }
            if (index == 9) {
                outList.add(FavoriteAdsItem(CompetitorSlot.TEAM_SECOND))
            }
        }
        return outList
    }

    /**
     * Collects everything that is not a FavoriteTeamController and removes it from a copy. Only
     * team rows remain, in their original order.
     */
    override fun clearAdsItems(items: MutableList<Any?>): List<FavoriteTeamController> {
        val list = items.toMutableList()
        val result = arrayListOf<Any?>()
        items.filterNotTo(result) { it is FavoriteTeamController }
        // removeAll drops every element equal to a collected one, null entries included. Only
        // controllers remain, which is why the unchecked cast below holds, and the input list is
        // left as it was.
        list.removeAll(result)
        @Suppress("UNCHECKED_CAST")
        return list as List<FavoriteTeamController>
    }
}
