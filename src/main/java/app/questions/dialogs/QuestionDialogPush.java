/*
 * Runnable that QuestionDialogs posts one second late on a visible view. It pushes a result,
 * failure or wait dialog's transaction onto the router of whichever controller is current when it
 * runs.
 */
package app.questions.dialogs;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;

import com.fenvidor.smx.misc.platform.AppServices;

import kotlin.jvm.internal.Intrinsics;

final class QuestionDialogPush implements Runnable {

    public final void run() {
        // The controller is read when the task runs, so the dialog lands above whatever screen is
        // current at that moment rather than the one that posted it.
        Controller visibleController = AppServices.ControllerHolder.getCurrentController();
        // Skips the push if no controller is current when the task runs.
        if (visibleController == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(visibleController, "AppServices.ControllerUt\u2026.getCurrentController()!!");

        visibleController.getRouter().pushController(this.transaction);
    }

    QuestionDialogPush(RouterTransaction transaction) {
        this.transaction = transaction;
    }


    private final RouterTransaction transaction;
}
