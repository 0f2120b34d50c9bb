/*
 * Lets a target controller hear that the dialog with a given request code closed.
 */
package dialog;

import android.content.DialogInterface;

public interface DialogCallback {
    void onDismiss(DialogInterface dialog, int requestCode);

    void onCanceled(DialogInterface dialog, int requestCode);
}
