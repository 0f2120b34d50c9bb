/*
 * Checks a payment by type name and app id, delivering a FlowBundle or an exception to the
 * listener.
 */
package payment.sdk;

import app.league.flow.FlowBundle;

import java.util.Map;

public interface PaymentChecker {
    void check(String typeName, int appId, Map<String, String> clientErrorReportParams, PaymentCheckListener listener);

    interface PaymentCheckListener {

        void onFailed(Exception e);

        void onCheckResult(FlowBundle variables);
    }
}
