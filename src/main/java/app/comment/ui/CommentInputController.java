/*
 * Shows a comment-entry screen with the current user's image and name, posts the typed text as a
 * form field to the insert URL of the bound MedalInsertComment, and reports the outcome to the
 * target controller. bind wires the views and click handlers and reads rootView2, so createView
 * must have run before it. A positive click disables the button and calls submitComment, which
 * either starts a Sword request with CommentCallback or shows a toast. Each of those paths turns
 * the button back on. Success and cancel both go through onCommentButtonClick, which forwards them
 * to the target controller when it implements CommentActionListener.
 */
package app.comment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.forecast.ResponseModel;

import app.comment2.CommentActionListener;
import app.comment2.CommentErrorHandler;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.text.TextBinder2;
import com.lanravia.universe.text.TextEntity;

import app.controller.ToolbarController;

import app.factory2.ViewUtils;

import app.atom.Universe;
import app.net.ApiClient;
import app.navigation.ControllerNavigator;
import app.api.ControllerCallback;
import app.basic.ContentElement;
import analytics3.UserPropertiesManager;
import controllers.ControllerFactory;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.nargeel.toolbar.ToolbarHost;

import okhttp3.FormBody;
import okhttp3.Request;

public class CommentInputController extends ToolbarController<MedalInsertComment> implements CommentActionListener{

    private View rootView2;
    private RtlTextView positiveButton;
    private CommentActionListener commentListener;

    public CommentInputController(MedalInsertComment medalInsertComment) {
        super(medalInsertComment);
    }

    public CommentInputController(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Keeps the inflated root so bind and the callback can look up views and hand it to
        // CommentErrorHandler.
        rootView2 = inflater.inflate(R.layout.m_insert_comment, container, false);
        return rootView2;
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void showLoading(boolean isVisible) {

    }


    @Override
    public void bind(MedalInsertComment medalInsertComment) {
        super.bind(medalInsertComment);
        // Layout direction is set on every bind from RtlUtils.isRtl() rather than left to the
        // inflated layout.
        if (RtlUtils.isRtl()) {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Points the listener at this controller, so the null checks in the click handlers pass
        // after bind and every result is routed through onCommentButtonClick to the target
        // controller.
        commentListener = this;
        EditText editText =  rootView2.findViewById(R.id.et_input);
        ImageViewBinder.create(rootView2.findViewById(R.id.iv_image)).bind(ImageSpec.builder()
                .atom(Universe.atom("Image"))
                .transform(1)
                .url(UserManager.get().getUser().getValue().image())
                .build());
        TextBinder2.create(rootView2.findViewById(R.id.tv_text))
                .bind((TextEntity.builder()
                        .atom(Universe.atom("TextTitle")).text(UserManager.get().getUser().getValue().name())
                        .build()));
        positiveButton = ((RtlTextView) rootView2.findViewById(R.id.tv_positive));
        // The lambdas capture this bind call's EditText and element, so each bind replaces the
        // click handlers with ones using the new element's insert URL.
        positiveButton.setOnClickListener(view -> onPositiveClick(editText, medalInsertComment, view));
        rootView2.findViewById(R.id.tv_negative)
                .setOnClickListener(view-> onNegativeClick(editText,view));
    }

    private void onPositiveClick(EditText editText, MedalInsertComment medalInsertComment, View view) {
        ViewUtils.hideKeyboard(rootView2.getContext(),editText);
        // Disabled before the request starts so repeated taps cannot post the same comment twice;
        // submitComment or CommentCallback turns it back on.
        positiveButton.setEnabled(false);
        if(commentListener != null) {
            submitComment(editText.getText().toString(), medalInsertComment.insertUrl());
        }
    }

    private void onNegativeClick(EditText editText,View view) {
        ViewUtils.hideKeyboard(rootView2.getContext(),editText);
        if(commentListener!= null) {
            // Cancel sends no comment or id, with type 1010 and action 2; a successful post sends
            // action 1 with the same type.
            commentListener.onCommentButtonClick(null,null,1010,2);
        }
    }

    @Override
    public void onCommentButtonClick(String comment,String commentId,  int type, int action) {
        // forward the event to the target controller when it listens for comment actions
        Controller targetController = getTargetController();
        // A target that does not implement the interface, or no target at all, receives nothing
        // and the event is dropped.
        if(targetController instanceof CommentActionListener){
            ((CommentActionListener) targetController).onCommentButtonClick(comment,commentId, type, action);
        }
    }

    private void submitComment(String comment, String insertUrl) {
        // Only the trimmed text is sent as the body field, while the untrimmed text goes to
        // CommentCallback; for "  hi " the server gets "hi" and the listener later gets "  hi ".
        // Blank input shows a toast and re-enables the button without any request.
        if (isNotBlank(comment)) {
            FormBody body = new FormBody.Builder().add("body", comment.trim()).build();
            Request past = ApiClient.newRequest(insertUrl).post(body).build();
            Sword.<ResponseModel>builder().request(past).callback(new CommentCallback(this,comment)).type(ResponseModel.class).build().start();
        } else {
            Toast.makeText(getActivity(), App.get().getString(R.string.mdl_st_common_phrase_leave_a_comment), Toast.LENGTH_SHORT).show();
            positiveButton.setEnabled(true);
        }
    }

    private boolean isNotBlank(String comment) {
        // Returns false for null, empty and whitespace-only text such as "   ".
        return comment != null && !comment.trim().isEmpty();
    }

    /**
     * Non-static so it can reach positiveButton, commentListener and rootView2 of the enclosing
     * controller.
     */
    private class CommentCallback extends ControllerCallback<ResponseModel> {

        private final String comment;

        public CommentCallback(ToolbarController target, String comment) {
            super(target);
            this.comment = comment;
        }

        @Override
        protected void onReceivedResponse(ResponseModel responseModel) {
            // Analytics, closing the top controller and re-enabling the button happen before the
            // null check, so they run for any response.
            UserPropertiesManager.INSTANCE.sendByUserAction(UserPropertiesManager.ActionTypes.NewsAction.SEND_COMMENT);
            ControllerNavigator.closeLast();
            positiveButton.setEnabled(true);
            if (responseModel == null) return;

            // Only a status equal to RESPONSE_SUCCESS is forwarded, with the server's message
            // passed on as the comment id.
            if (responseModel.status() != null && responseModel.status().equals(ResponseModel.RESPONSE_SUCCESS)){
                commentListener.onCommentButtonClick(comment,responseModel.message(), 1010,1);
            }
            String errorId = null;
            if(responseModel.target() instanceof ContentElement){
                errorId = ((ContentElement) responseModel.target()).url();
            }

            // Every non-null response, successful or not, reaches CommentErrorHandler with its
            // status; errorId is the target's url only when the target is a ContentElement.
            new CommentErrorHandler(responseModel.status(),rootView2).handleError(errorId);
        }

        @Override
        protected void onReceivedError(Exception e) {
            // On a failed request the screen is closed as well, and the handler gets the fixed
            // saving-failed status instead of a server status.
            ControllerNavigator.closeLast();
            positiveButton.setEnabled(true);
            new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(),rootView2).handleError();
        }
    }

    public static class CommentInputControllerFactory extends ControllerFactory<MedalInsertComment> {

        /**
         * Shared public instance; create builds a fresh controller for each element.
         */
        public static CommentInputControllerFactory INSTANCE = new CommentInputControllerFactory();

        @Override
        public Controller create(MedalInsertComment element) {
            return new CommentInputController(element);
        }
    }
}
