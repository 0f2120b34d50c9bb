package com.fenvidor.smx.content.richnews.comment

import java.util.ArrayList

/**
 * Presenter response to the view about the status of a comment request
 */
interface CommentStatusListener {

    /**
     * The exception defaults to null, so callers pass it only on failure.
     */
    fun likeStatusUpdate(id: String, status: Int, exception: Exception? = null)

    /**
     * report a comment
     */
    fun reportStatusUpdate(id: String, status: Int, exception: Exception? = null)

    /**
     * insert a comment
     */
    fun insertStatusUpdate(id: String?, newId: String, status: Int, exception: Exception? = null)

    /**
     * Comments and exception default to null when the load status carries neither.
     */
    fun loadStatusChanged(status: Int, comments: ArrayList<Comment>? = null, exception: Exception? = null)

}
