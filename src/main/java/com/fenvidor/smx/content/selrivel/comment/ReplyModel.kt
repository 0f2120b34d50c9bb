package com.fenvidor.smx.content.selrivel.comment

/**
 * Holds only a CommentData, with no like or report state.
 */
data class ReplyModel(
        val data: CommentData
)
