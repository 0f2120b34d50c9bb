// Stand-in for the in-app billing helper (com.android.billingclient.util, the IabHelper family that
// the Iranian markets' billing SDK ships), which no registry serves: the outcome of a billing call,
// a response code (0 = OK) and a message.
package com.android.billingclient.util;

public class IabResult {

    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message + " (response: " + response + ")";
    }
}
