/*
 * Sends HTTP requests through Sword to load, post, like and report comments, and passes each
 * outcome to an attached CommentStatusListener. Each call builds an OkHttp request with ApiClient,
 * pairs it with a Gson type token and gives it to an inner callback. Callbacks read the shared
 * view field when the response arrives, so attach must come before any request whose result should
 * be delivered. After detach, results are silently dropped. Paging state lives in offset, which
 * only non-empty load responses advance.
 */
package com.fenvidor.smx.content.richnews.comment

import app.net.ApiClient
import app.sword.listener.Callback
import com.google.gson.reflect.TypeToken
import com.lanravia.nargeel.sword.Sword
import okhttp3.FormBody
import response.ApiResponse

internal class CommentsPresenterImpl : CommentPresenter {

    /* Fields */
    private var offset = 0
    /**
     * One token shared by insert, like and report, whose responses carry no body.
     */
    private val responseType = VoidResponseType().type
    private var view: CommentStatusListener? = null

    /* Overrides */
    override fun load(url: String) {
        // Asks for LIMIT comments from the current offset; after two full pages the query is
        // limit=25&offset=50.
        val request = ApiClient.newRequest(ApiClient.setQueryParameter(url, "limit", LIMIT.toString(), "offset", offset.toString())).build()
        Sword.builder<ApiResponse<Comments>>(request, CommentsResponseType().type, LoadCallback()).build().start()
    }

    override fun insert(url: String, comment: String) {
        val body = FormBody.Builder().add("body", comment).build()
        Sword.builder<ApiResponse<Void>>().request(ApiClient.newRequest(url).post(body).build()).callback(InsertCallback(comment))
                .type(responseType).build().start()
    }

    override fun like(url: String, id: String) {
        val body = FormBody.Builder().add("comment_id", id).build()
        // The action is appended with '&', so url must already carry a query string.
        Sword.builder<ApiResponse<Void>>().request(ApiClient.newRequest("$url&action=like").post(body).build()).callback(LikeCallback(id))
                .type(responseType).build().start()
    }

    override fun report(url: String, id: String) {
        val body = FormBody.Builder().add("comment_id", id).build()
        Sword.builder<ApiResponse<Void>>().request(ApiClient.newRequest("$url&action=report").post(body).build()).callback(ReportCallback(id))
                .type(responseType).build().start()
    }

    override fun attach(view: CommentStatusListener) {
        this.view = view
    }

    override fun detach() {
        view = null
    }

    internal class VoidResponseType : TypeToken<ApiResponse<Void>>()

    /**
     * Type token for parsing the comment list response
     */
    internal class CommentsResponseType : TypeToken<ApiResponse<Comments>>()

    /**
     * Callbacks
     */
    private inner class LoadCallback : Callback<ApiResponse<Comments>> {

        override fun onResponse(response: ApiResponse<Comments>?) {
            // A result that arrives after detach is dropped.
            if (view == null)
                return
            response ?: return

            // A missing payload or missing list becomes an empty list and is reported as 404.
            val list = response.data()?.data ?: arrayListOf()
            if (list.isEmpty()) {
                view!!.loadStatusChanged(404)
                return
            }

            handleList(list)
        }

        private fun handleList(list: ArrayList<Comment>) {
            when {
                // a first page shorter than the limit is the whole list
                offset == 0 && list.size < LIMIT -> view!!.loadStatusChanged(201, list)
                else -> {
                    // A first page of 25 moves offset to 25, so the next load asks for offset=25;
                    // a first page of 10 reports 201 and leaves offset at 0.
                    offset += list.size
                    view!!.loadStatusChanged(200, list)
                }
            }
        }

        override fun onFailure(e: Exception) {
            if (view == null)
                return
            view!!.loadStatusChanged(500, null, e)
        }
    }

    private inner class InsertCallback(private val comment: String) : Callback<ApiResponse<Void>> {

        override fun onResponse(response: ApiResponse<Void>?) {
            if (view == null)
                return
            // A null response is reported as code 500 through onFailure.
            response ?: kotlin.run { onFailure(Exception("empty response")); return }
            view!!.insertStatusUpdate(response.message(), comment, response.code(), null)
        }

        override fun onFailure(e: Exception) {
            if (view == null)
                return
            view!!.insertStatusUpdate(null, comment, 500, e)
        }
    }

    private inner class LikeCallback(private val id: String) : Callback<ApiResponse<Void>> {

        override fun onResponse(response: ApiResponse<Void>?) {
            if (view == null)
                return
            val res = response ?: kotlin.run { view!!.likeStatusUpdate(id, 500, Exception("empty response")); return }
            when (res.code()) {
                // Code 471 is passed on like 200; any other code is reported as 500 with the
                // server message.
                200, 471 -> view!!.likeStatusUpdate(id, res.code(), null)
                else -> onFailure(Exception(res.message() ?: "unknown error"))
            }
        }

        override fun onFailure(e: Exception) {
            if (view == null)
                return
            view!!.likeStatusUpdate(id, 500, e)
        }
    }

    private inner class ReportCallback(val id: String) : Callback<ApiResponse<Void>> {

        override fun onResponse(response: ApiResponse<Void>?) {
            if (view == null)
                return
            val res = response ?: kotlin.run { onFailure(Exception("null response")); return }
            // Unlike likes, every non-null response code is forwarded unchanged.
            view!!.reportStatusUpdate(id, res.code(), null)
        }

        override fun onFailure(e: Exception) {
            if (view == null)
                return
            view!!.reportStatusUpdate(id, 500, e)
        }
    }

    companion object {
        /**
         * Page size sent with each load request.
         */
        const val LIMIT = 25
    }
}
