/*
 * Fetches player-versus-player stats through a Sword request and turns the outcome into calls on
 * the view contract passed to the constructor. getPlayerStat checks connectivity first; when
 * offline, it shows a no-internet error page and reports failure with null, without sending a
 * request. Otherwise the request carries limit and offset parameters, and the body is parsed with
 * PlayerStatTypeToken. PlayerStatCallback always stops loading first, then passes the data on for
 * code 200 or shows a retry error page otherwise.
 */
package com.lanravia.medal.universe.playerdetail.playervs

import android.widget.Toast
import app.net.ApiClient
import app.sword.listener.Callback
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.sword.Sword
import com.google.gson.reflect.TypeToken
import response.ApiResponse

class PlayerVsPlayerPresenter {
    private var viewContract: PlayerVsView2
    fun getPlayerStat(url: String) {
        if (isInternetConnection()) {
            // The query is fixed at limit 20 and offset 0, so only the first page is requested.
            Sword.builder(ApiClient.newRequest(ApiClient.setQueryParameter(url, "limit", 20.toString(), "offset", 0.toString())).build(), PlayerStatTypeToken().type, PlayerStatCallback(true)).build().start()
        } else {
            val loadingMessage = LoadingMessage.builder()
                    .message(App.get().resources.getString(R.string.mdl_st_common_sentence_error_no_internet))
                    .button(App.get().resources.getString(R.string.mdl_st_common_phrase_try_again))
                    .image(R.drawable.mdl_net_error)
                    .build()
            viewContract.showErrorPage(loadingMessage)
            viewContract.onFailurePlayerStat(null)
        }
    }

    constructor(playerVsViewContract: PlayerVsView2) {
        viewContract = playerVsViewContract
    }

    fun isInternetConnection(): Boolean {
        if (!AppServices.NetworkUtils.isNetworkConnected()) {
            // Going offline also shows a toast, so the user sees it alongside the error page.
            Toast.makeText(App.get(), App.get().resources.getString(R.string.errNoInternetConnection), Toast.LENGTH_LONG).show()
            return (false)
        }
        return (true)
    }

    /**
     * Subclassing TypeToken captures the generic type ApiResponse<PlayerVs?>? so Gson can parse
     * the body into it.
     */
    internal class PlayerStatTypeToken : TypeToken<ApiResponse<PlayerVs?>?>()

    private inner class PlayerStatCallback internal constructor(val showEmptyView: Boolean) : Callback<ApiResponse<PlayerVs?>?> {
        override fun onResponse(pageApiResponse: ApiResponse<PlayerVs?>?) {
            // Stopping loading first removes the skeleton before either the data or the error page
            // is shown.
            viewContract.stopLoading()
            // A null response ends here after loading stops, with no further call to the view.
            if (pageApiResponse == null) {
                return
            }
            val code = pageApiResponse.code()
            // Any code other than 200, including a missing code, is treated as a failure.
            if (code == null || code != 200) {
                val loadingMessage = LoadingMessage.builder()
                        .message(App.get().resources.getString(R.string.mdl_st_common_sentence_error_try_again))
                        .button(App.get().resources.getString(R.string.mdl_st_common_phrase_try_again))
                        .image(R.drawable.mdl_net_error)
                        .build()
                viewContract.showErrorPage(loadingMessage)
                viewContract.onFailurePlayerStat(pageApiResponse)
            } else {
                // With code 200, the data must be non-null, because the cast to PlayerVs does not
                // accept null.
                viewContract.onResponsePlayerStat(pageApiResponse.data() as PlayerVs)
            }
        }

        /**
         * A thrown exception shows the same retry page as a non-200 code, but it does not call
         * onFailurePlayerStat.
         */
        override fun onFailure(e: Exception) {
            viewContract.stopLoading()
            val loadingMessage = LoadingMessage.builder()
                    .message(App.get().resources.getString(R.string.mdl_st_common_sentence_error_try_again))
                    .button(App.get().resources.getString(R.string.mdl_st_common_phrase_try_again))
                    .image(R.drawable.mdl_net_error)
                    .build()
            viewContract.showErrorPage(loadingMessage)
        }

    }
}
