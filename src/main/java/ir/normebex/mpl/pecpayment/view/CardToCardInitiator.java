package ir.normebex.mpl.pecpayment.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * The activity that opens the card-to-card dialog: the dialog and its card lists use it as their
 * context, and it owns the progress dialog shown while a payment request is running.
 */
public abstract class CardToCardInitiator extends Activity {

    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }
}
