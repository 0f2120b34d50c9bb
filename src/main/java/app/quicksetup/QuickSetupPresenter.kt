/*
 * Converts a chosen item list into favorites, hands them to the favorite service, logs analytics
 * and navigates home; a null list only navigates home.
 */
package app.quicksetup

import com.fenvidor.smx.misc.platform.App
import app.quicksetup.adapters.SearchModelAdapter as FavoriteConverter
import app.home.HomeView
import app.mvp.CachedDataPresenter
import response.DataProvider
import app.quicksetup2.ListItem
import app.quicksetup2.QuickSetupData

class QuickSetupPresenter(dataProvider: DataProvider<QuickSetupData>) :
    CachedDataPresenter<QuickSetupData>(dataProvider) {

    /**
     * The attached view must be a HomeView, or each cast throws ClassCastException.
     */
    fun syncData(preferences: ArrayList<ListItem>?) {
        if (preferences == null) {
            (view as HomeView).navigateHome()
            return
        }
        val result = FavoriteConverter.convertSelectableToFavorable(preferences)
        App.environment().favoriteService().favoriteIO().doFavorite(result, null)
        (view as HomeView).addAnalytics()
        (view as HomeView).navigateHome()
    }
}
