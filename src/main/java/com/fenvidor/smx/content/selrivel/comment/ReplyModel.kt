package com.fenvidor.smx.content.selrivel.comment

import com.fenvidor.smx.content.selrivel.comment.Comment2 as CommentData

/**
 * Holds only a CommentData, with no like or report state.
 */
data class ReplyModel(
        val data: CommentData
)
