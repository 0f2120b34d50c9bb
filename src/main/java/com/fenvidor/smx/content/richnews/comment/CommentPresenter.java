/*
 * Contract for loading, posting, liking and reporting comments, with a CommentStatusListener
 * attached through attach and released through detach.
 */
package com.fenvidor.smx.content.richnews.comment;

public interface CommentPresenter {

    void insert(String comment, String model);

    void report(String comment, String commentId);

    void like(String comment, String commentId);

    void load(String id);

    void attach(CommentStatusListener delegate);

    void detach();

}
