/*
 * Wires the like, dislike and report buttons inside one comment's view to server actions, and does
 * so at construction. Each click first checks login and shows a login prompt dialog when the user
 * is signed out. Each action POSTs the comment id to the comment's URL with an "&action=…" suffix,
 * running through Sword with loading shown through the controller. A successful or status-change
 * reply rebuilds the comment with adjusted counts and hands it to the controller as a
 * CommentResetListener, then logs analytics when a match id exists. Any other status, and any
 * network failure, goes to CommentErrorHandler.
 */
package app.comment2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.atom.Universe;
import app.color2.ColorValue;
import app.comment.CommentResetListener;
import dialog.DialogConfig;
import dialog.DialogController;
import app.flag.Flag;
import app.flag.Flags;
import app.forecast.ResponseModel;
import app.net.ApiClient;
import app.sword.listener.Callback;
import app.target.PageFlag;
import app.theme.AndroidUtils;
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.UserManager;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.conductor.base.ConductorActivity;

import analytics3.UserPropertiesManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class CommentActions {
    Controller controller;
    Comment comment;
    View view;
    Context context;
    Resources resources;
    /**
     * May be null; it only gates the analytics calls, not the actions themselves.
     */
    String matchId;

    /**
     * Listeners are attached right away, replacing any earlier listeners on the same buttons. The
     * comment passed in is a snapshot: later count updates are computed from it, not from what the
     * screen shows.
     */
    public CommentActions(Controller controller, Comment comment, View view, String matchId) {
        this.controller = controller;
        this.comment = comment;
        this.view = view;
        this.context = view.getContext();
        this.resources = context.getResources();
        this.matchId = matchId;
        handleLike();
        handleDislike();
        handleReport();
    }

    private void report() {
        // Without a URL there is nothing to post to, so the generic saving-failed error is shown
        // and no request is sent.
        if (comment.commentUrl() == null) {
            new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(), view).handleError();
            return;
        }
        // Each callback path below turns loading off again, whether on success, error status or
        // failure.
        showLoading(true);
        FormBody body = new FormBody.Builder()
                .add("comment_id", comment.id())
                .build();
        // The action is passed by appending "&action=report" to the stored URL, so the URL is used
        // with its existing query kept intact.
        Sword.<ResponseModel>builder()
                .request(ApiClient.newRequest(comment.commentUrl() + "&action=report").post(body).build())
                .callback(new Callback<ResponseModel>() {
                    @Override
                    public void onResponse(ResponseModel responseModel) {
                        showLoading(false);
                        // Only the success status shows the toast; any other status string is
                        // passed to the error handler as its code.
                        if (responseModel.status().equals(ResponseModel.RESPONSE_SUCCESS)) {
                            Toast.makeText(context, resources.getString(R.string.mdl_st_common_sentence_your_report_sent_successfully), Toast.LENGTH_LONG).show();

                            // Analytics needs both the match and the comment id; without either
                            // the event is skipped silently.
                            if (matchId != null && comment.id() != null)
                                App.environment().analytics().comment().reportInMatch(matchId, comment.id());
                        } else {
                            new CommentErrorHandler(responseModel.status(), view).handleError();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showLoading(false);
                        // Network failures map to the same generic saving-failed code as a missing
                        // URL.
                        new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(), view).handleError();
                    }
                })
                .type(ResponseModel.class)
                .build()
                .start();
    }

    private void dislike() {
        if (comment.commentUrl() == null) {
            new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(), view).handleError();
            return;
        }
        showLoading(true);
        FormBody body = new FormBody.Builder()
                .add("comment_id", comment.id())
                .build();
        Sword.<ResponseModel>builder()
                .request(ApiClient.newRequest(comment.commentUrl() + "&action=dislike").post(body).build())
                .callback(new Callback<ResponseModel>() {
                    @Override
                    public void onResponse(ResponseModel responseModel) {
                        showLoading(false);
                        // Null counts count as zero, so a first dislike on a comment with no count
                        // becomes 1.
                        int dislikeCount = comment.dislikeCount() != null ? comment.dislikeCount() : 0;
                        if (responseModel.status().equals(ResponseModel.RESPONSE_SUCCESS)) {
                            // The screen only refreshes when the controller implements
                            // CommentResetListener; otherwise the server change is not reflected
                            // locally.
                            if (controller instanceof CommentResetListener) {
                                ((CommentResetListener) controller).reset(comment.toBuilder().dislikeCount(dislikeCount + 1).build());
                            }
                            if (matchId != null && comment.id() != null)
                                App.environment().analytics().comment().disLikeInMatch(matchId, comment.id());

                        } else if (responseModel.status().equals(CommentErrorHandler.Companion.getCOMMENT_CHANGE_STATUS())) {
                            // This status moves the vote: dislikes go up by one and likes down by
                            // one, never below zero. Example: likes 3, dislikes 1 become likes 2,
                            // dislikes 2; likes 0 stays 0.
                            if (controller instanceof CommentResetListener) {
                                int likeCount = comment.likeCount() != null ? comment.likeCount() : 0;
                                likeCount = likeCount >= 1 ? likeCount - 1 : likeCount;

                                ((CommentResetListener) controller).reset(comment.toBuilder()
                                        .dislikeCount(dislikeCount + 1)
                                        .likeCount(likeCount)
                                        .build());
                            }

                            if (matchId != null && comment.id() != null)
                                App.environment().analytics().comment().disLikeInMatch(matchId, comment.id());
                        } else {
                            new CommentErrorHandler(responseModel.status(), view).handleError();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showLoading(false);
                        new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(), view).handleError();
                    }
                })
                .type(ResponseModel.class)
                .build()
                .start();
    }

    private void like() {
        if (comment.commentUrl() == null) {
            new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(), view).handleError();
            return;
        }
        showLoading(true);
        FormBody body = new FormBody.Builder()
                .add("comment_id", comment.id())
                .build();
        Sword.<ResponseModel>builder()
                .request(ApiClient.newRequest(comment.commentUrl() + "&action=like").post(body).build())
                .callback(new Callback<ResponseModel>() {
                    @Override
                    public void onResponse(ResponseModel responseModel) {
                        // This user-property event is sent for every response, before the status
                        // is checked, including error statuses.
                        UserPropertiesManager.INSTANCE.sendByUserAction(UserPropertiesManager.ActionTypes.NewsAction.LIKED_COMMENT);
                        showLoading(false);
                        // Example: a like count of 4 becomes 5 on success; null becomes 1.
                        int likeCount = comment.likeCount() != null ? comment.likeCount() : 0;
                        if (responseModel.status().equals(ResponseModel.RESPONSE_SUCCESS)) {
                            if (controller instanceof CommentResetListener) {
                                ((CommentResetListener) controller).reset(comment.toBuilder().likeCount(likeCount + 1).build());
                            }

                            if (matchId != null && comment.id() != null)
                                App.environment().analytics().comment().likeInMatch(matchId, comment.id());

                        } else if (responseModel.status().equals(CommentErrorHandler.Companion.getCOMMENT_CHANGE_STATUS())) {
                            // Mirror of the dislike case: likes go up by one and dislikes drop by
                            // one, floored at zero, e.g. likes 2, dislikes 1 become likes 3,
                            // dislikes 0.
                            if (controller instanceof CommentResetListener) {
                                int dislikeCount = comment.dislikeCount() != null ? comment.dislikeCount() : 0;
                                dislikeCount = dislikeCount > 0 ? dislikeCount - 1 : dislikeCount;

                                ((CommentResetListener) controller).reset(comment.toBuilder()
                                        .likeCount(likeCount + 1)
                                        .dislikeCount(dislikeCount)
                                        .build());
                            }

                            if (matchId != null && comment.id() != null)
                                App.environment().analytics().comment().likeInMatch(matchId, comment.id());
                        } else {
                            new CommentErrorHandler(responseModel.status(), view).handleError();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        showLoading(false);
                        new CommentErrorHandler(CommentErrorHandler.Companion.getCOMMENT_SAVING_DATA_WAS_FAILED(), view).handleError();
                    }
                })
                .type(ResponseModel.class)
                .build()
                .start();
    }

    /**
     * Uses a lambda that delegates, so the login check lives in one place shared with the
     * view-level tests in onLikeClicked.
     */
    public void handleLike() {
        view.findViewById(R.id.iv_like).setOnClickListener((View.OnClickListener) v -> onLikeClicked(v));
    }

    private void onLikeClicked(View v) {
        // Signed-out users get the login prompt instead of a request; no vote is queued for later.
        if (UserManager.get().isLogin()) {
            like();
        } else {
            showLoginDialog(v);
        }
    }

    /**
     * Builds a themed overlay dialog without toolbar whose layout follows the light or dark theme,
     * and pushes it on the activity's Conductor router. The accept button carries id 1 and the
     * cancel button id 2.
     */
    private void showLoginDialog(View v) {
        List<Flag> flags = new ArrayList<>();
        flags.add(PageFlag.OVERLAY);
        flags.add(PageFlag.NO_TOOLBAR);
        DialogConfig dialogConfig = DialogConfig.builder()
                .atom(Universe.atom("LocalDialog"))
                .cancelable(true)
                .cancelOnTouchOutSide(true)
                .layoutResourceId(AppServices.ThemeManager.isLight() ? R.layout.m_dialog_local_promt_dialog_light : R.layout.m_dialog_local_prompt_dialog_dark)
                .requestCode(1000)
                .title("")
                .requestCode(1001)
                .message(v.getContext().getResources().getString(R.string.mdl_st_common_sentence_login_account_alert))
                .endButton(DialogConfig.Button.create(v.getContext().getResources().getString(R.string.mdl_st_common_cancel),
                        ColorValue.create(AndroidUtils.SystemUtils.ThemeUtils.readColor(v.getContext(), android.R.attr.textColorSecondary)),
                        null,
                        true,
                        2))
                .startButton(DialogConfig.Button.create(v.getContext().getResources().getString(R.string.mdl_st_common_accept),
                        ColorValue.create(v.getContext().getResources().getColor(R.color.mdl_nc_generic_green)),
                        null,
                        true,
                        1)).flags(Flags.create(flags))
                .build();

        // The comments controller is set as the dialog's target, so the dialog is tied to the
        // screen that opened it.
        Controller dialogController = new DialogController(dialogConfig);
        dialogController.setTargetController(controller);
        RouterTransaction channelTransaction = RouterTransaction.with(dialogController);
        channelTransaction.pushChangeHandler(new HorizontalChangeHandler(false));
        ((ConductorActivity) controller.getActivity()).getRouter().pushController(channelTransaction);
    }

    public void handleDislike() {
        view.findViewById(R.id.iv_dislike).setOnClickListener(new View.OnClickListener() {
            // The click parameter is named view and hides the field, so the login dialog reads its
            // context from the clicked button.
            @Override
            public void onClick(View view) {
                if (UserManager.get().isLogin()) {
                    dislike();
                } else {
                    showLoginDialog(view);
                }
            }
        });
    }

    public void handleReport() {
        view.findViewById(R.id.iv_report).setOnClickListener((View.OnClickListener) v -> onReportClicked(v));
    }

    private void onReportClicked(View v) {
        if (UserManager.get().isLogin()) {
            report();
        } else {
            showLoginDialog(v);
        }
    }

    private void showLoading(boolean show) {
        // A no-op unless the controller implements CommentActionListener.
        if (controller instanceof CommentActionListener)
            ((CommentActionListener) controller).showLoading(show);
    }
}
