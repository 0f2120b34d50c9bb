package winners

import app.group.Paginator
import app.mvp.CachedDataPresenter
import app.quiz.TargetWinners
import app.quiz.WinnersGroup
import provider.DataProvider
import response.ApiResponse

/**
 * Loads the winners table for WinnersListController and keeps it cached. As the Paginator brings
 * further pages of groups, they are appended to the cached table's groups and its next-page URL
 * moves on, so a cached reload shows everything loaded so far.
 */
class WinnersPresenter(dataProvider: DataProvider<ApiResponse<TargetWinners>>) :
    CachedDataPresenter<ApiResponse<TargetWinners>>(dataProvider), Paginator.OnNewDataListener<WinnersGroup> {

    override fun onNewData(items: List<WinnersGroup>?, nextPage: String?) {
        val groups = cache?.data()?.winnersGroups() ?: return
        items?.let { groups.data()?.addAll(it) }
        groups.nextPageUrl(nextPage)
    }
}
