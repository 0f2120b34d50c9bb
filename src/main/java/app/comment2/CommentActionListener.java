/*
 * Callbacks for comment button taps and for toggling a loading indicator.
 */
package app.comment2;

public interface CommentActionListener {

    void onCommentButtonClick(String type, String value, int position, int i);

    void showLoading(boolean enable);

}
