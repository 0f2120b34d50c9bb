package com.lorredex.push;

import android.os.AsyncTask;

/**
 * Takes the push token (or the reason there is none) into the installation record and saves the
 * installation, off the main thread. A token of "disabled" means push notifications are off; a
 * failed token request is saved with its error as the token status.
 */
final class DeviceTokenTask extends AsyncTask<Void, Void, Void> {

    final AdpPushClient client;
    final TokenInfo tokenInfo;
    final ResponseData.MessageRecord record;

    DeviceTokenTask(AdpPushClient client, TokenInfo tokenInfo, ResponseData.MessageRecord record) {
        this.client = client;
        this.tokenInfo = tokenInfo;
        this.record = record;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String token = tokenInfo.getToken();
        if (token != null && !"---".equals(token)) {
            record.setDeviceToken(token);
            client.getSharedPreferences().edit().putString("deviceToken", token).apply();
        }
        if (tokenInfo.getTokenStatus() != null) {
            record.setTokenStatus(tokenInfo.getTokenStatus());
        } else if (tokenInfo.getTokenErr() != null) {
            record.setTokenStatus("ERROR: " + tokenInfo.getTokenErr());
        }
        client.saveInstallation(record, !client.isForeground());
        return null;
    }
}
