/*
 * Adapts ResponseHandler to a PaymentCheckListener, so a parsed FlowBundle reaches onCheckResult
 * and any failure reaches onFailed, both on the handler thread.
 */
package api2;

import app.league.flow.FlowBundle;
import payment.sdk.PaymentChecker.PaymentCheckListener;

public class CheckResultHandler extends ResponseHandler<FlowBundle> {

    private final PaymentCheckListener listener;

    public CheckResultHandler(PaymentCheckListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onObject(FlowBundle object) {
        listener.onCheckResult(object);
    }

    @Override
    protected void onError(Exception error) {
        listener.onFailed(error);
    }
}
