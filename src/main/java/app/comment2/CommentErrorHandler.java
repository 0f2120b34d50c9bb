/*
 * Maps a server error code for a comment action to feedback shown from a view's context: a login
 * dialog, a profile-completion dialog or a toast. The codes live in static fields that the
 * Companion's getters and setters read and write, so a change made through Companion applies to
 * every handler. A null code, or one that matches no branch, shows nothing. The String overload
 * adds the full-name-required case, which the no-argument overload does not handle.
 */
package app.comment2;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import app.atom.Universe;
import app.basic.ContentElement;
import app.forecast.ResponseModel;
import app.target.PageElement;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentErrorHandler {
    /**
     * Shared accessor for the static code fields below; it holds no state of its own.
     */
    public static final ErrorCodes Companion = new ErrorCodes(null);
    /**
     * Default codes. They can be changed, and handleError compares against their values at call
     * time.
     */
    private static int savingDataFailedCode = 466;
    private static int fullNameRequiredCode = 467;
    private static int commentBannedCode = 468;
    private static int operationExistsCode = 471;
    private static int changeStatusCode = 472;
    /**
     * Used for its context and as the anchor for dialogs.
     */
    private final View view;

    public CommentErrorHandler(Integer num, View view) {
        // Kotlin runtime check that throws when view is null.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.errorCode = num;
        this.view = view;
    }

    /**
     * Nullable; when it is null, both handleError overloads return without doing anything.
     */
    private final Integer errorCode;

    public final void handleError() {
        if (errorCode == null) {
            return;
        }
        Context c = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "c");
        Resources r = c.getResources();

        // Unauthorized is tested first, so it wins even if a setter gives another code the same
        // value. With the default codes, 471 shows the already-did-that toast and 472 matches no
        // branch, so nothing is shown.
        if ((errorCode != null
                && errorCode == ResponseModel.RESPONSE_UNAUTHORIZED)) {
            AppServices.DialogHelper.showLoginLocalDialog(1001, view);
        } else if (errorCode != null
                && errorCode == commentBannedCode) {
            Toast.makeText(c, r.getString(R.string.mdl_st_common_sentence_error_something_is_not_right),
                    Toast.LENGTH_LONG).show();
        } else if (errorCode != null
                && errorCode == operationExistsCode) {
            Toast.makeText(c, r.getString(R.string.mdl_st_common_sentence_already_did_that_alert),
                    Toast.LENGTH_LONG).show();
        } else if (errorCode != null
                && errorCode == savingDataFailedCode) {
            Toast.makeText(c, r.getString(R.string.mdl_st_common_sentence_error_problem_connecting_to_server),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs the same checks as handleError(), plus a dialog that sends the user to the profile page
     * when the code equals fullNameRequiredCode.
     */
    public final void handleError(String str) {
        if (errorCode == null) {
            return;
        }
        Context c = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(c, "c");
        Resources r = c.getResources();

        if ((errorCode != null
                && errorCode == ResponseModel.RESPONSE_UNAUTHORIZED)) {
            AppServices.DialogHelper.showLoginLocalDialog(1001, view);
        } else if (errorCode != null
                && errorCode == fullNameRequiredCode) {
            // The dialog's target is the "Profile" atom at the profile-info URL, passed on as a
            // PageElement.
            ContentElement.ContentElementValue element = ContentElement.ContentElementValue.builder()
                    .url("/user/profile/info")
                    .atom(Universe.atom("Profile"))
                    .build();
            AppServices.DialogHelper
                    .showDialog(view, App.get().getString(R.string.mdl_st_common_sentence_complete_profile_enter_your_name_alert),
                            (PageElement) element,
                            App.get().getString(R.string.mdl_st_common_ok), true);
        } else if (errorCode != null
                && errorCode == commentBannedCode) {
            Toast.makeText(c, r.getString(R.string.mdl_st_common_sentence_error_something_is_not_right),
                    Toast.LENGTH_LONG).show();
        } else if (errorCode != null
                && errorCode == operationExistsCode) {
            Toast.makeText(c, r.getString(R.string.mdl_st_common_sentence_already_did_that_alert),
                    Toast.LENGTH_LONG).show();
        } else if (errorCode != null
                && errorCode == savingDataFailedCode) {
            Toast.makeText(c, r.getString(R.string.mdl_st_common_sentence_error_problem_connecting_to_server),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Kotlin-style companion with no state; each accessor reads or writes the matching static
     * field of the outer class.
     */
    public static final class ErrorCodes {
        private ErrorCodes() {
        }

        public ErrorCodes(DefaultConstructorMarker marker) {
            this();
        }

        public final int getCOMMENT_SAVING_DATA_WAS_FAILED() {
            return savingDataFailedCode;
        }

        /**
         * Changes the code for every handler, including handlers already constructed.
         */
        public final void setCOMMENT_SAVING_DATA_WAS_FAILED(int i) {
            savingDataFailedCode = i;
        }

        public final int getCOMMENT_FULL_NAME_REQUIRED() {
            return fullNameRequiredCode;
        }

        public final void setCOMMENT_FULL_NAME_REQUIRED(int i) {
            fullNameRequiredCode = i;
        }

        public final int getCOMMENT_YOUR_COMMENT_IS_BAN() {
            return commentBannedCode;
        }

        public final void setCOMMENT_YOUR_COMMENT_IS_BAN(int i) {
            commentBannedCode = i;
        }

        public final int getCOMMENT_YOUR_OPERATION_EXIST() {
            return operationExistsCode;
        }

        public final void setCOMMENT_YOUR_OPERATION_EXIST(int i) {
            operationExistsCode = i;
        }

        /**
         * This code is read and written only here; neither handleError overload checks it.
         */
        public final int getCOMMENT_CHANGE_STATUS() {
            return changeStatusCode;
        }

        public final void setCOMMENT_CHANGE_STATUS(int i) {
            changeStatusCode = i;
        }

    }
}
