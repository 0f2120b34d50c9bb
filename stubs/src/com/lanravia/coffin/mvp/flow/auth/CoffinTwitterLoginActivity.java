// Stand-in for the Coffin Twitter sign-in screen (the Twitter SDK login), which is not rebuilt: sign-in
// services are outside services here. It opens, answers "not signed in" (RESULT_CANCELED, no "user"
// extra) and closes, so TwitterAuthProvider.handleResult reports the sign-in as failed.
package com.lanravia.coffin.mvp.flow.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class CoffinTwitterLoginActivity extends Activity {

    /** Extra holding the auth data the provider passed (a HashMap of strings). */
    public static final String EXTRA_AUTH_DATA = "auth_data";

    public static Intent createIntent(Activity activity, Map<String, String> authData) {
        Intent intent = new Intent(activity, CoffinTwitterLoginActivity.class);
        intent.putExtra(EXTRA_AUTH_DATA, authData == null ? new HashMap<String, String>() : new HashMap<>(authData));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
