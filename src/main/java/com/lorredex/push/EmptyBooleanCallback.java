/*
 * Accepts a Boolean result and ignores both success and failure, for calls whose outcome needs no
 * handling.
 */
package com.lorredex.push;

final class EmptyBooleanCallback implements Callback<Boolean> {

    final PushServiceManager client;

    EmptyBooleanCallback(PushServiceManager client) {
        this.client                    = client;
    }

    public void onSuccess(Boolean value) {
        // do nothing
    }

    public void onFailure(Throwable error) {
    }

}
