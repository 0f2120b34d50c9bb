// Stand-in for the payment activity of the PEC "mpl" payment SDK (ir.normebex.mpl.pecpayment),
// which no registry serves. MplViewImpl starts it for a result with the extras Type, Token,
// TSPEnabled and OrderID; MplFragment hands the result to MplResult. No payment is made: every
// request is answered with REGISTER_PAYMENT_LIB_ERROR (result code 5), carrying the order id, so
// the server-side sync that follows never sees a paid result.
package ir.normebex.mpl.pecpayment.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentInitiator extends Activity {

    /** MplResult.ResultCode.REGISTER_PAYMENT_LIB_ERROR. */
    static final int RESULT_PAYMENT_LIB_ERROR = 5;

    /** errorType sent back: the payment library is not available. */
    static final int ERROR_TYPE_UNAVAILABLE = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent data = new Intent();
        data.putExtra("errorType", ERROR_TYPE_UNAVAILABLE);
        data.putExtra("OrderID", request != null ? request.getIntExtra("OrderID", 0) : 0);
        setResult(RESULT_PAYMENT_LIB_ERROR, data);
        finish();
    }
}
