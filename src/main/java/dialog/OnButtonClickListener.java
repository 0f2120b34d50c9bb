/*
 * Callback that receives a dialog interface, an int i and a request code.
 */
package dialog;

import android.content.DialogInterface;

public interface OnButtonClickListener {
    void onButtonClick(DialogInterface dialogInterface, int i, int requestCode);
}
