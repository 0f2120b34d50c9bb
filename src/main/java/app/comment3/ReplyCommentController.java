/*
 * Shows a reply input with a send button for one comment. `createView` inflates the layout into
 * `rootView3`, and `bind` then looks up the input and button from it, so `createView` must run
 * first. Tapping send hides the keyboard and passes the typed text, the bound comment id, request
 * code 1011 and reply type 1 to this controller's own `onCommentButtonClick`. That method relays
 * the call to the target controller when the target implements `CommentActionListener`. The nested
 * factory builds controllers from a `ReplyComment` model.
 */
package app.comment3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.comment2.CommentActionListener;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;

import app.controller.ToolbarController;

import controllers.ControllerFactory;

import app.factory2.ViewUtils;

import com.lanravia.nargeel.rtlizer.RtlUtils;

public class ReplyCommentController extends ToolbarController<ReplyComment> implements CommentActionListener {


    private View rootView3;
    private SMImageView sendButton;
    private EditText commentInput;
    private CommentActionListener commentListener;

    public ReplyCommentController(Bundle bundle) {
        super(bundle);
    }


    public ReplyCommentController(ReplyComment model){
        super(model);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        rootView3 = inflater.inflate(R.layout.m_reply_comment, container, false);
        return rootView3;
    }

    @Override
    public void bind(ReplyComment model) {
        super.bind(model);
        // The listener is the controller itself, so a send tap goes through `onCommentButtonClick`
        // below and from there to the target controller.
        commentListener = this;
        // Finds `sendButton` and `commentInput`; it must come before the next line, because
        // `sendButton` is null until this lookup runs.
        notifyTargetController();
        sendButton.setOnClickListener(new CommentSendClickListener(model.commentId()));
    }

    private void notifyTargetController() {
        commentInput = rootView3.findViewById(R.id.et_input);
        sendButton = rootView3.findViewById(R.id.iv_send);
        // The send icon is turned 180 degrees in left-to-right layouts and left unrotated in
        // right-to-left ones.
        sendButton.setRotation(RtlUtils.isRtl() ? 0 : 180);
    }

    @Override
    public void showLoading(boolean visibility) {

    }

    @Override
    public void onCommentButtonClick(String input, String _pId, int requestCode, int replyType) {

        Controller targetController = getTargetController();
        // If there is no target, or the target does not implement the interface, the typed text is
        // dropped without any feedback.
        if(targetController instanceof CommentActionListener){
            ((CommentActionListener) targetController).onCommentButtonClick(input, _pId, requestCode, replyType);
        }
    }

    private class CommentSendClickListener implements View.OnClickListener {

        private String commentId;

        public CommentSendClickListener(String commentId) {
            this.commentId = commentId;
        }

        @Override
        public void onClick(View view) {
            ViewUtils.hideKeyboard(rootView3.getContext(),commentInput);
            if(commentListener != null) {
                // The text is read when the tap happens, so an untouched field sends an empty
                // string.
                commentListener.onCommentButtonClick(commentInput.getText().toString(), commentId, 1011, 1);
            }
        }
    }

    public static class ReplyCommentFactory extends ControllerFactory<ReplyComment> {


        /**
         * Shared, mutable static instance; `create` returns a new controller on each call.
         */
        public static ReplyCommentFactory INSTANCE = new ReplyCommentFactory();


        @Override
        public Controller create(ReplyComment replyComment) {
            return new ReplyCommentController(replyComment);
        }
    }
}
