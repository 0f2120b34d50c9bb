/*
 * Turns the response to an OTP start request into listener calls. A response with no flow info
 * counts as a failure, and its description becomes the error message. Every error that reaches
 * onError ends in OtpInitializeFailed.
 */
package verification2;

import api2.ResponseHandler;

import payment.sdk.OtpVerifier;

import verification.OtpFlowInfoHolder;

public class OtpInitiateCallback extends ResponseHandler<OtpFlowInfoHolder> {

    private final OtpVerifier.OtpInitListener listener;

    public OtpInitiateCallback(OtpVerifier.OtpInitListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onObject(OtpFlowInfoHolder value) {
        if (value.getOtpFlowInfo() == null) {
            onError(new IllegalArgumentException(value.description()));
            return;
        }
        listener.onOtpInitiateResult(value.getOtpFlowInfo());
    }

    @Override
    protected void onError(Exception e) {
        listener.OtpInitializeFailed(e);
    }
}
