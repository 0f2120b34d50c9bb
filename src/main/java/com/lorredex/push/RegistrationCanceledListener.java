package com.lorredex.push;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * The Firebase token request was cancelled: reported like a failed token request, so the
 * client's onEvent(TokenInfo) goes on without a token.
 */
final class RegistrationCanceledListener implements OnCanceledListener {

    final AdpPushClient client;

    RegistrationCanceledListener(AdpPushClient client) {
        this.client = client;
    }

    @Override
    public void onCanceled() {
        PushLogger.e(AdpPushClient.TAG, "Device token request was cancelled");
        org.greenrobot.eventbus.EventBus.getDefault().post(new TokenInfo("---", "Token request cancelled.", 201));
    }
}
