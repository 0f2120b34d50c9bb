package com.lorredex.push;

import android.os.AsyncTask;

/**
 * Sends an installation update (the values of response, built from the record and the changed
 * parameters) off the main thread; the callback gets the record on success, the error otherwise.
 */
final class UpdateInstallationTask extends AsyncTask<Void, Void, Void> {

    final AdpPushClient client;
    final ResponseData.MessageResponse response;
    final Callback<ResponseData.MessageRecord> callback;
    final ResponseData.MessageRecord record;

    UpdateInstallationTask(AdpPushClient client, ResponseData.MessageResponse response,
                           Callback<ResponseData.MessageRecord> callback, ResponseData.MessageRecord record) {
        this.client = client;
        this.response = response;
        this.callback = callback;
        this.record = record;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        response.save(new ResponseData.MessageResponse.ResultListener() {
            @Override
            public void onSuccess() {
                PushLogger.d(AdpPushClient.TAG, "Installation updated");
                if (callback != null) callback.onSuccess(record);
            }

            @Override
            public void onError(Throwable error) {
                PushLogger.e(AdpPushClient.TAG, "Installation update failed", error);
                if (callback != null) callback.onFailure(error);
            }
        });
        return null;
    }
}
