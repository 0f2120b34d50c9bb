/*
 * Loads a leaderboard from a URL and moves a ScoreTableModel view through its loading, data and
 * empty states. fetchSegmentData sets the URL on the shared dataProvider, hides the empty view,
 * starts loading and then hands the provider a ScoreTableCallback. On both success and failure the
 * callback stops loading, and it shows data only when hasWinners accepts the response.
 */
package com.fenvidor.smx.content.quizpackage.scoretable

import app.mvp.BasePresenter
import provider.DataProvider
import app.quiz.Leaderboard
import response.ApiResponse
import response.DataProvider as ResponseDataProvider

open class ScoreTablePresenterImpl(private val dataProvider: DataProvider<ApiResponse<Leaderboard>>)
    : BasePresenter(), ScoreTableListener {

    override fun fetchSegmentData(url: String) {

        // The attached view must be a ScoreTableModel, or this cast throws a ClassCastException.
        val model = view as ScoreTableModel

        dataProvider.setUrl(url)
        model.hideEmptyView()
        model.startLoadingData()

        dataProvider.provideData(ScoreTableCallback(model, this@ScoreTablePresenterImpl, url))
    }

    /**
     * Returns true only for status 200 with a non-null board and a non-empty winners list. For
     * example, a 200 response with an empty list, or with null winners (through the elvis),
     * returns false and the empty view is shown.
     */
    private fun hasWinners(response: ApiResponse<Leaderboard>): Boolean {
        val statusCode = response.code()
        val board = response.data()

        return statusCode != null
                && (statusCode == 200)
                && board != null
                && board.winners()?.data()?.isEmpty()?.not() ?: false
    }

    class ScoreTableCallback(
            private val model: ScoreTableModel,
            private val presenter: ScoreTablePresenterImpl,
            private val url: String) : ResponseDataProvider.Callback<ApiResponse<Leaderboard>> {

        override fun onSuccess(data: ApiResponse<Leaderboard>) {
            model.stopLoadingData()
            if (presenter.hasWinners(data))
                model.setData(data)
            else {
                model.showEmptyView()
            }
        }

        override fun onFailed(e: Exception) {
            model.stopLoadingData()
            model.showEmptyView()
        }
    }
}
