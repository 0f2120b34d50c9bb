package com.lanravia.coffin.mvp.flow.auth;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

/**
 * A social sign-in: createIntent gives the intent the caller starts for a result (authData holds
 * the provider's keys, e.g. a client id), handleResult reads that result and reports it to the
 * listener.
 */
public interface AuthProvider {

    Intent createIntent(Activity activity, Map<String, String> authData);

    void handleResult(int requestCode, int resultCode, Intent data, AuthListener listener);
}
