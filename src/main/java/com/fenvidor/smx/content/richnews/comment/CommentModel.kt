/*
 * Wraps a comment's data with mutable flags for pending and finished like and report requests.
 */
package com.fenvidor.smx.content.richnews.comment

import com.fenvidor.smx.content.richnews.comment.Comment2 as CommentData

data class CommentModel(
        var data: CommentData,
        var awaitingLike: Boolean = false,
        var liked: Boolean = false,
        var awaitingReport: Boolean = false,
        var reported: Boolean = false
)
