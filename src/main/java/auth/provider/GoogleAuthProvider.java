/*
 * Runs Google Sign-In through Play Services and turns its result into AuthCredentials for an
 * AuthListener. createIntent needs the server's web client id under "web_client_id" to request an
 * ID token and the email. handleResult parses the returned Intent and reports success or failure.
 * Unlike the Facebook and Twitter providers, it builds the credentials itself with
 * AuthCredentials.withGoogle.
 */
package auth.provider;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.lanravia.coffin.mvp.flow.auth.AuthListener;
import com.lanravia.coffin.mvp.flow.auth.AuthProvider;

import app.auth.AuthCredentials;

import java.util.HashMap;
import java.util.Map;

public class GoogleAuthProvider implements AuthProvider {

    public static Intent createIntent(Activity activity, String webClientId){
        Map<String, String> authData = new HashMap<>();
        authData.put("web_client_id", webClientId);
        GoogleAuthProvider provider = new GoogleAuthProvider();
        return provider.createIntent(activity, authData);
    }

    @Override
    public Intent createIntent(Activity activity, Map<String, String> authData) {
        String clientId = null;
        // A missing key fails fast with IllegalArgumentException, but a key that is present with a
        // null value still passes this check.
        if(authData.containsKey("web_client_id"))
            clientId = authData.get("web_client_id");
        else
            throw new IllegalArgumentException("to use google auth, auth_data must contain key 'web_client_id'");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        // Signing the client out before building the intent clears the last chosen account, so a
        // fresh sign-in is started.
        mGoogleSignInClient.signOut();
        return mGoogleSignInClient.getSignInIntent();
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data, AuthListener listener) {
        // Only an explicit cancel is short-circuited; other result codes still go through the
        // task, which carries any sign-in error.
        if(resultCode == Activity.RESULT_CANCELED){
            listener.onCoffinAuthUserFailed(new RuntimeException("canceled"));
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        GoogleSignInAccount result;
        try{
            // getResult throws when the sign-in task failed, so the catch forwards that exception
            // to the listener as the failure cause.
            result = task.getResult();
        } catch (Exception e){
            listener.onCoffinAuthUserFailed(e);
            return ;
        }
        if(null == result)
            listener.onCoffinAuthUserFailed(new RuntimeException("account is null"));
        else
            listener.onCoffinAuthUserSuccess(AuthCredentials.withGoogle(result));
    }
}
