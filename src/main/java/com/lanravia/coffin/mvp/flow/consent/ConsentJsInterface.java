/*
 * Methods the consent page calls through the "ConsentInterface" bridge; each one sets the
 * activity's result to OK or CANCELED, puts the page's string into "ExtraAppResponse", and
 * finishes the activity.
 */
package com.lanravia.coffin.mvp.flow.consent;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

public class ConsentJsInterface {

    private final ConsentActivity activity;

    ConsentJsInterface(ConsentActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void onConsentSuccess(String appResponse) {
        Intent backWithSuccess = new Intent();
        // A null string from the page is stored as "", so the fragment always reads a non-null
        // value.
        backWithSuccess.putExtra("ExtraAppResponse", appResponse == null ? "" : appResponse);
        activity.setResult(Activity.RESULT_OK, backWithSuccess);
        activity.finish();
    }

    @JavascriptInterface
    public void onConsentFailure(String appResponse) {
        Intent backWithCancel = new Intent();
        backWithCancel.putExtra("ExtraAppResponse", appResponse == null ? "" : appResponse);
        activity.setResult(Activity.RESULT_CANCELED, backWithCancel);
        activity.finish();
    }
}
