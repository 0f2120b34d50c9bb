package com.fenvidor.smx.content.richnews.comment;

/**
 * Receives the comment that a report or like click refers to.
 */
public interface CommentClickListener {
    void onReportClick(Comment2 comment);
    void onLikeClick(Comment2 comment);
}
