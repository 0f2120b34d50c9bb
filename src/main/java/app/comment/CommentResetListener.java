/*
 * Callback contract that hands one Comment to a single reset method.
 */
package app.comment;

import app.comment2.Comment;

public interface CommentResetListener {

    void reset(Comment data);

}
