/*
 * Adapter for the favorite-players list that places ad rows among player rows and saves the order
 * the user picks. addAds builds the list that is shown, getItemViewType tells the two ad slots
 * apart by CompetitorSlot, and onCreateViewHolder picks the matching holder. clearAdsItems removes
 * the ads again to give back only players. The order is saved as comma-joined ids in preferences
 * under FAVORITE_PLAYER_ORDER and read back through userSelectedOrder.
 */
package app.favorite5

import ads.favorites.CompetitorSlot
import ads.favorites.FavoriteAdsItem
import android.view.LayoutInflater
import android.view.ViewGroup
import app.favorable.FavorableItemAdapter
import app.favorable.FavorableViewHolder
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import io.reactivex.subjects.BehaviorSubject

internal class FavoritePlayerAdapter(editModeSubject: BehaviorSubject<Boolean>?) : FavorableItemAdapter<FavoritePlayerFetcher>(editModeSubject) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavorableViewHolder {
        return when (viewType) {
            // Both ad slots inflate the same layout, and only their holders differ.
            FIRST_ADS_ITEM -> PlayerFirstAdsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mdl_ads_view_holder_item, parent, false))
            SECOND_ADS_ITEM -> PlayerSecondAdsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.mdl_ads_view_holder_item, parent, false))
            else ->
                FavoritePlayerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.m_favorite_player_item, parent, false), actionButtonClickSubject, editModeSubject)
        }
    }

    override fun onBindViewHolder(holder: FavorableViewHolder, position: Int) {
        // The assertion requires every position to hold an item.
        holder.bind(items[position]!!)
    }

    override fun saveUserSelectedOrder() {
        // For example, players with ids a, b and c are saved as "a,b,c".
        AppServices.prefs()
                .edit()
                .putString(FAVORITE_PLAYER_ORDER, favorableItems()
                        .joinToString(separator = ",", transform = { it.favorableItem.id() }))
                .apply()
    }

    override val userSelectedOrder: String? get() = AppServices.prefs().getString(FAVORITE_PLAYER_ORDER, null)

    /**
     * An ad item with any slot other than the two player slots falls through to FAVORITE_ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is FavoriteAdsItem) {
            if (item.favoriteAdsType == CompetitorSlot.PLAYER_FIRST)
                return FIRST_ADS_ITEM
            if (item.favoriteAdsType == CompetitorSlot.PLAYER_SECOND)
                return SECOND_ADS_ITEM
        }
        return FAVORITE_ITEM
    }

    override fun addAds(list: List<FavoritePlayerFetcher>): List<Any> {
        val finalList = mutableListOf<Any>()
        // No players means no ads, so the result is an empty list.
        if (list.isEmpty()) {
            return finalList
        }
        // With fewer than four players, the first ad goes last; for example, 3 players give 4 rows
        // with the ad at position 3.
        if (list.size < 4) {
            finalList.addAll(list)
            finalList.add(FavoriteAdsItem(CompetitorSlot.PLAYER_FIRST))
            return finalList
        }
        // The first ad follows the fourth player and the second follows the tenth. For 12 players,
        // the ads land at positions 4 and 11 of 14 rows, and 4 to 9 players get only the first ad.
        list.forEachIndexed { index, items ->
            finalList.add(items)
            if (index == 3) {
                //add first ads item
                finalList.add(FavoriteAdsItem(CompetitorSlot.PLAYER_FIRST))
            }
            if (index == 9) {
                //add second ads item
                finalList.add(FavoriteAdsItem(CompetitorSlot.PLAYER_SECOND))
            }
        }

        return finalList
    }

    /**
     * This undoes addAds by removing every row that is not a FavoritePlayerFetcher, which is
     * what makes the unchecked cast below hold.
     */
    override fun clearAdsItems(items: MutableList<Any?>): MutableList<FavoritePlayerFetcher> {
        // The input is copied so it stays unchanged, and nulls are removed too because null is not
        // a FavoritePlayerFetcher.
        val finalList = items.toMutableList()
        finalList.removeAll(items.filterNot { it is FavoritePlayerFetcher })
        @Suppress("UNCHECKED_CAST")
        return finalList as MutableList<FavoritePlayerFetcher>
    }

    companion object {

        /**
         * Preferences key for the saved comma-separated order.
         */
        const val FAVORITE_PLAYER_ORDER = "favorite.player.order"
        /**
         * View type numbers, kept distinct so each row type gets its own holder.
         */
        const val FIRST_ADS_ITEM = 1
        const val SECOND_ADS_ITEM = 2
        const val FAVORITE_ITEM = 3
    }
}
