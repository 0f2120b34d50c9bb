package net.melsafen.jhub.util;

import android.os.AsyncTask;

import net.melsafen.jhub.json.SonSuccess;

import java.util.List;

/**
 * One Charkhone web-service call run off the main thread. doInBackground returns the reply (the
 * service client always answers with a reply object, an error code set on failure); on the main
 * thread the reply's warnings go to onWarnings, then a reply without an error code (or code 0)
 * goes to onSuccess and any other to onFailure. A cancelled task reports nothing.
 *
 * Tasks of the bank gateway page name the two outcomes onIpgLoaded / onIpgFailed: the default
 * onSuccess and onFailure forward to them.
 */
public abstract class ApiTask<Params, Progress, Result extends SonSuccess> extends AsyncTask<Params, Progress, Result> {

    @Override
    protected void onPostExecute(Result result) {
        if (isCancelled() || result == null) return;
        List<String> warnings = result.getWarnings();
        if (warnings != null && !warnings.isEmpty()) onWarnings(warnings);
        Integer errorCode = result.getErrorCode();
        if (errorCode == null || errorCode == 0) onSuccess(result);
        else onFailure(result);
    }

    /** Warnings the server sent along with the reply, before the outcome is reported. */
    protected void onWarnings(List<String> warnings) {
    }

    protected void onSuccess(Result result) {
        onIpgLoaded(result);
    }

    protected void onFailure(Result error) {
        onIpgFailed(error);
    }

    protected void onIpgLoaded(Result result) {
    }

    protected void onIpgFailed(Result error) {
    }
}
