package net.melsafen.jhub.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Message dialogs of the Charkhone SDK screens.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    /**
     * Shows the message with an OK button; the listener runs when the dialog goes away, by the
     * button or by back.
     */
    public static AlertDialog showMessage(Context context, String message, DialogInterface.OnDismissListener onDismiss) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }
}
