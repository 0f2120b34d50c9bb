/*
 * Launches the Facebook login screen and turns its activity result into an AuthListener callback.
 * A caller starts the Intent from createIntent for a result, then passes that result to
 * handleResult, which reports either the AuthCredentials stored under the "user" extra or a
 * failure.
 */
package auth.provider;

import android.app.Activity;
import android.content.Intent;

import com.lanravia.coffin.mvp.flow.auth.AuthListener;
import com.lanravia.coffin.mvp.flow.auth.AuthProvider;
import com.lanravia.coffin.mvp.flow.auth.CoffinFacebookLoginActivity;

import app.auth.AuthCredentials;

import java.util.HashMap;
import java.util.Map;

public class FacebookAuthProvider implements AuthProvider {

    /**
     * Convenience entry that supplies no auth data, so the login activity receives an empty map.
     */
    public static Intent createIntent(Activity context){
        FacebookAuthProvider provider = new FacebookAuthProvider();
        return provider.createIntent(context, new HashMap<>());
    }

    @Override
    public Intent createIntent(Activity activity, Map<String, String> authData) {
        return CoffinFacebookLoginActivity.create(activity, authData);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data, AuthListener listener) {
        // Any result other than RESULT_OK, including a cancel, is reported as one generic failure
        // without reading data.
        if(resultCode != Activity.RESULT_OK){
            RuntimeException e = new RuntimeException("unknown error");
            listener.onCoffinAuthUserFailed(e);
            return;
        }
        final AuthCredentials user = data.getParcelableExtra("user");
        if(null == user){
            listener.onCoffinAuthUserFailed(new RuntimeException("null user"));
            return;
        }
        listener.onCoffinAuthUserSuccess(user);
    }
}
