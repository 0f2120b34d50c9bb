/*
 * Loads data through a DataProvider into a DataLoadingView and keeps the first successful result
 * in memory, so later fetchData calls reuse it until clearCache is called. The view is cast on
 * every use, so it must implement DataLoadingView.
 */
package app.mvp

import app.base.DataLoadingView
import app.presenter.DataPresenter
import response.DataProvider

abstract class CachedDataPresenter<T>(
    val dataProvider: DataProvider<T>
) : BasePresenter(), DataPresenter {
    var cache: T? = null

    override fun fetchData() {
        (view as DataLoadingView<T>).startLoadingData()
        (view as DataLoadingView<T>).hideEmptyView()

        // A failed load leaves cache null, so the next fetch asks the provider again.
        if (cache == null) {
            dataProvider.provideData(object : DataProvider.Callback<T> {
                override fun onSuccess(data: T) {
                    (view as DataLoadingView<T>).stopLoadingData()
                    (view as DataLoadingView<T>).setData(data)
                    cache = data
                }

                override fun onFailed(e: Exception) {
                    (view as DataLoadingView<*>).stopLoadingData()
                    (view as DataLoadingView<*>).showEmptyView()
                }
            })
        } else {
            (view as DataLoadingView<T>).stopLoadingData()
            (view as DataLoadingView<T>).setData(cache!!)
        }
    }

    override fun clearCache() {
        cache = null
    }


}
