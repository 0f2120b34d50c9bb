/*
 * Single-method callback interface whose implementers receive a no-argument onDissmissDialog
 * notification.
 */
package app.dialog;

public interface DismissDialogListener
{
    void onDissmissDialog();
}
