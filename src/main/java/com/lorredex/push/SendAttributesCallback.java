/*
 * Wraps a caller's callback for sending attribute data: success saves the userInfo map from the
 * MessageResponse into the client and then forwards the value, failure logs and forwards the
 * error, and a null callback is skipped.
 */
package com.lorredex.push;

import java.util.HashMap;

final class SendAttributesCallback implements Callback {

    final AdpPushClient client;
    final Callback callback;

    SendAttributesCallback(AdpPushClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }


    @Override
    public void onSuccess(Object value) {
        PushLogger.d(AdpPushClient.TAG, "Successfully send attribute data.");

        // If the value is not a MessageResponse or userInfo is not a HashMap, the exception is
        // printed and the caller is still told of success.
        try {
            ResponseData.MessageResponse response = (ResponseData.MessageResponse) value;
            HashMap userInfo = (HashMap) response.get("userInfo");
            client.saveUserAttributes(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback != null) callback.onSuccess(value);
    }


    @Override
    public void onFailure(Throwable error) {
        PushLogger.e(AdpPushClient.TAG, "Fail to send attribute data. ", error);
        if (callback != null) callback.onFailure(error);
    }
}
