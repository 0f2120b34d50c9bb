/*
 * Maps a verification response to one listener call by its status: 1 accepts, 2 reports an invalid
 * code, and any other status reports a server error with the description. If there is no
 * description, the outcome goes through onError and ends in onFailed with a generic exception.
 */
package verification2;

import api2.ResponseHandler;

import com.lanravia.coffin.services.Helpers;

import payment.sdk.OtpVerifier;

import verification3.VerificationState;

public class VerificationCallback extends ResponseHandler<VerificationState> {

    private final OtpVerifier.OtpVerifyListener listener;

    public VerificationCallback(OtpVerifier.OtpVerifyListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onObject(VerificationState value) {
        // status 1: the code was accepted
        if (value.getVerificationStatus() == 1) {
            listener.onAccept(value.appResponse());
        } else {
            dispatchResponse(value);
        }
    }

    private void dispatchResponse(VerificationState value) {
        // status 2: the code was rejected
        if (value.getVerificationStatus() == 2) {
            listener.onInvalidCode();
        } else {
            reportServerError(value);
        }
    }

    /**
     * Reached for every status other than 1 and 2. For example, status 3 with description "busy"
     * calls onServerError("busy"), while an empty description leads to onFailed.
     */
    private void reportServerError(VerificationState value) {
        if (!Helpers.StringUtils.isNullOrEmpty(value.description())) {
            listener.onServerError(value.description());
        } else {
            onError(new RuntimeException("unknown error: 0x00a"));
        }
    }

    @Override
    protected void onError(Exception e) {
        listener.onFailed(e);
    }
}
