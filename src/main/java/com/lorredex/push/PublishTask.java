/*
 * Publishes one message, encoded as UTF-8, to a topic on a background thread through the static
 * shared connection, at delivery level 1 when atLeastOnce is set and 0 otherwise, with the
 * retained flag passed through.
 */
package com.lorredex.push;

import android.os.AsyncTask;
import android.util.Log;

final class PublishTask extends AsyncTask<Void, Void, Boolean> {
    final String topic;
    final Callback callback;
    final String message;
    final boolean atLeastOnce;
    final boolean retained;
    final PushServiceManager client;

    PublishTask(PushServiceManager client, String topic, String message, boolean retained, boolean atLeastOnce, Callback callback) {
        super();
        this.client = client;
        this.topic = topic;
        this.message = message;
        this.atLeastOnce = atLeastOnce;
        this.retained = retained;
        this.callback = callback;
    }

    protected Boolean doInBackground(Void... params) {
        try {
            Log.d(PushServiceManager.TAG, "Publishing on topic " + topic + ": " + message.getBytes("UTF-8"));

            PushServiceManager.connection.client.publish(topic, message.getBytes("UTF-8"), atLeastOnce ? 1 : 0, retained);
            return true;

        } catch (Exception ex) {

            PushLogger.e(PushServiceManager.TAG, "Couldn't Publish Message ", ex);
            // Failure is reported here on the background thread, while success is reported from
            // onPostExecute on the main thread.
            callback.onFailure(ex);
        }
        return false;
    }

    protected void onPostExecute(final Boolean success) {
        // A false result means onFailure has already run, so nothing more is called.
        if (success) {
            callback.onSuccess(true);
        }
    }

}
