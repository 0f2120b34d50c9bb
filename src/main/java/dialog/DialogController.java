/*
 * Shows a `DialogConfig` as a separate `AppCompatDialog` rather than inside the controller's own
 * view. `bind` inflates the config's layout, gives it to a `DialogHelper` along with cancel and
 * dismiss listeners and this controller as the click listener, then shows the dialog. On dismiss
 * or cancel, the target controller is told if it implements `DialogCallback`, and this controller
 * is then popped. Button clicks are forwarded to the target if it implements
 * `OnButtonClickListener`. `onDestroy` dismisses the dialog if it is still showing.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Controller;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.dialog.R;

import app.controller.ToolbarController;
import controllers.ControllerFactory;

public class DialogController extends ToolbarController<DialogConfig> implements OnButtonClickListener {

    private DialogHelper helper;
    /**
     * This is copied in `bind` so the inner listeners can report it to the target.
     */
    private int requestCode;

    public DialogController(DialogConfig element) {
        super(element);
    }

    public DialogController(Bundle bundle) {
        super(bundle);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.uv_dialog_controller_local_prompt, container, false);
    }

    @Override
    public void bind(DialogConfig element) {
        // The controller's view is used as parent only for layout parameters; the inflated view is
        // not attached and instead becomes the dialog's content in `DialogHelper`.
        View view = LayoutInflater.from(getActivity()).inflate(element().layoutResourceId(), (ViewGroup) view(), false);
        requestCode = element.requestCode();
        // The helper is recreated on every `bind`, and its constructor creates a new dialog each
        // time.
        helper = new DialogHelper(getActivity(), view, new CancelListener(), new DismissListener(), this);
        helper.bindDialog(element());
        helper.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.dismiss();
        }
    }

    /**
     * If there is no target, or the target does not listen for clicks, the click is dropped.
     */
    @Override
    public void onButtonClick(DialogInterface dialog, int requestCode, int buttonType) {
        Controller callback = getTargetController();
        if (callback instanceof OnButtonClickListener) {
            ((OnButtonClickListener) callback).onButtonClick(dialog, requestCode, buttonType);
        }
    }

    /**
     * Back is always consumed, so the router never pops this controller on back; it leaves only
     * through the dismiss and cancel listeners.
     */
    @Override
    public boolean handleBack() {
        return true;
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        // No toolbar host is provided, in line with the `NO_TOOLBAR` flag set by the config's
        // builders.
        return null;
    }

    /**
     * This fires on any dismiss: a button with dismiss true, a cancel, or `helper.dismiss()` in
     * `onDestroy`. The target is notified before the pop.
     */
    private class DismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            Controller callback = getTargetController();
            if (callback instanceof DialogCallback) {
                ((DialogCallback) callback).onDismiss(dialog, requestCode) ;
            }
            getRouter().popController(DialogController.this);
        }
    }

    /**
     * Android dialogs also dismiss after a cancel, so a target implementing `DialogCallback` gets
     * `onCanceled` first and then `onDismiss`.
     */
    private class CancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            Controller callback = getTargetController();
            if (callback instanceof DialogCallback) {
                ((DialogCallback) callback).onCanceled(dialog, requestCode);
            }
            getRouter().popController(DialogController.this);
        }
    }

    public static class Factory extends ControllerFactory<DialogConfig> {

        /**
         * A single shared factory that creates a new controller for each element.
         */
        public static Factory INSTANCE = new Factory();

        @Override
        public Controller create(@NonNull DialogConfig element) {
            return new DialogController(element);
        }
    }
}
