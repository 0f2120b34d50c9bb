/*
 * Loads one page of archived quizzes for a named segment and shows it in the attached view.
 * fetchSegmentData points the provider at the URL, hides the empty view and shows loading, then
 * starts the request. The callback always ends the loading state, then sets the segment type and
 * data on success or shows the empty view on failure.
 */
package questions.archive

import app.mvp.BasePresenter
import provider.DataProvider
import app.quiz.Quiz
import app.group.PageResponse
import response.ApiResponse

class ArchiveSegmentLoader(private val dataProvider: DataProvider<ApiResponse<PageResponse<Quiz>>>) : BasePresenter(), SegmentFetcher {
    /**
     * The cast throws if the attached view is not a QuizPackageArchiveView. The URL is set on
     * the provider before the request starts.
     */
    override fun fetchSegmentData(url: String, type: String) {
        val view = view as StreamSource
        dataProvider.url = url
        view.hideEmptyView()
        view.startLoadingData()
        // Each call gets a new callback bound to the view and segment name current at that moment.
        dataProvider.provideData(ArchiveDataCallback(view, this, url, type))
    }

    private class ArchiveDataCallback(
        private val view: StreamSource,
        private val segmentFetcher: ArchiveSegmentLoader,
        private val url: String,
        private val segmentName: String
    ) : response.DataProvider.Callback<ApiResponse<PageResponse<Quiz>>> {

        override fun onSuccess(data: ApiResponse<PageResponse<Quiz>>) {
            view.stopLoadingData()
            view.setType(segmentName)
            view.setData(data)
        }

        /**
         * The exception is not shown to the user; an empty view appears instead.
         */
        override fun onFailed(error: Exception) {
            view.stopLoadingData()
            view.showEmptyView()
        }
    }
}
