/*
 * initialize builds a VerificationConfig from a URL, headers and parameters, and verify takes that
 * config with a string, headers and parameters.
 */
package payment.sdk;

import verification.VerificationConfig;

import java.util.Map;

public interface OtpVerifier {

    void initialize(String url, Map<String, String> headers, Map<String, String> verifyParams, OtpInitListener initListener);

    void verify(String toString, VerificationConfig config, Map<String, String> headers, Map<String, String> params, OtpVerifyListener verifyListener);

    interface OtpInitListener {
        void OtpInitializeFailed(Exception e);

        void onOtpInitiateResult(VerificationConfig config);
    }

    /**
     * Separates outcomes: accepted with a response string, an invalid code, a server error with a
     * response string, or an exception.
     */
    interface OtpVerifyListener {
        void onFailed(Exception e);

        void onAccept(String response);

        void onInvalidCode();

        void onServerError(String response);
    }
}
