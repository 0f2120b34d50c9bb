package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Google Play services' sign-in screen (the account picker that answers
 * {@code com.google.android.gms.auth.GOOGLE_SIGN_IN}, started by the served library's
 * SignInHubActivity), which is not on the host. It lists the device's Google accounts (AccountManager,
 * type com.google); the account the user taps comes back as Play services returns it: a
 * SignInAccount under "signInAccount" holding the account's email, its id, display and given/family
 * names (the account's user data "id", "displayName", "givenName", "familyName" when the device
 * holds them), the requested scopes and, when the options ask for one, an ID token (an unsigned JWT)
 * issued to the requested server client id. Back cancels.
 */
public class GoogleSignInPickerActivity extends Activity {
    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignInConfiguration config = getIntent().getParcelableExtra("config");
        GoogleSignInOptions options = config == null ? GoogleSignInOptions.DEFAULT_SIGN_IN : config.zzm();
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Choose an account");
        list.addView(title);
        AccountManager accounts = AccountManager.get(this);
        for (Account account : accounts.getAccountsByType("com.google")) {
            TextView row = new TextView(this);
            row.setText(account.name);
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> pick(accounts, account, options));
            list.addView(row);
        }
        setContentView(list);
    }

    private void pick(AccountManager accounts, Account account, GoogleSignInOptions options) {
        String id = accounts.getUserData(account, "id");
        long expires = System.currentTimeMillis() / 1000 + 3600;
        String token = options.isIdTokenRequested() ? idToken(options.getServerClientId(), id, account.name, expires) : null;
        GoogleSignInAccount signedIn = new GoogleSignInAccount(3, id, token, account.name,
                accounts.getUserData(account, "displayName"), (Uri) null, null, expires,
                id == null ? account.name : id, new ArrayList<Scope>(options.getScopes()),
                accounts.getUserData(account, "givenName"), accounts.getUserData(account, "familyName"));
        Intent data = new Intent();
        data.putExtra("signInAccount", new SignInAccount(account.name, signedIn, id == null ? account.name : id));
        setResult(RESULT_OK, data);
        finish();
    }

    private static String idToken(String clientId, String id, String email, long expires) {
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", clientId)
                    .put("sub", id == null ? email : id)
                    .put("email", email)
                    .put("exp", expires);
            return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
