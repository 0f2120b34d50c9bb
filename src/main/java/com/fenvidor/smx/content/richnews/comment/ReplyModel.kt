/*
 * Wraps one comment's data in an immutable holder.
 */
package com.fenvidor.smx.content.richnews.comment

import com.fenvidor.smx.content.richnews.comment.Comment2 as CommentData

data class ReplyModel(
        val data: CommentData
)
