package com.lorredex.push;

import java.util.HashMap;

/**
 * After a login registered the user, sets the user attributes given with the login; a failed
 * registration goes to the caller's callback.
 */
final class LoginMapCallback implements Callback<String> {

    final AdpPushClient client;
    final HashMap<String, Object> attributes;
    final Callback<String> callback;

    LoginMapCallback(AdpPushClient client, HashMap<String, Object> attributes, Callback<String> callback) {
        this.client = client;
        this.attributes = attributes;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String userId) {
        client.setUserAttributes(attributes, callback);
    }

    @Override
    public void onFailure(Throwable error) {
        if (callback != null) callback.onFailure(error);
    }
}
