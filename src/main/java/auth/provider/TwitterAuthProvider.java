/*
 * Launches the Twitter login activity with the app's consumer key and secret and maps its activity
 * result to an AuthListener callback. createIntent sends the data to the login screen, and
 * handleResult accepts only RESULT_OK with AuthCredentials in the "user" extra.
 */
package auth.provider;

import android.app.Activity;
import android.content.Intent;

import com.lanravia.coffin.mvp.flow.auth.AuthListener;
import com.lanravia.coffin.mvp.flow.auth.AuthProvider;
import com.lanravia.coffin.mvp.flow.auth.CoffinTwitterLoginActivity;

import app.auth.AuthCredentials;

import java.util.HashMap;
import java.util.Map;

public class TwitterAuthProvider implements AuthProvider {

    /**
     * Packs the two keys into authData under "consumer_key" and "consumer_secret", then delegates
     * to the instance method.
     */
    public static Intent createIntent(Activity activity, String consumerKey, String consumerSecret){
        Map<String, String> authData = new HashMap<>();
        authData.put("consumer_key", consumerKey);
        authData.put("consumer_secret", consumerSecret);
        TwitterAuthProvider provider = new TwitterAuthProvider();
        return provider.createIntent(activity, authData);
    }

    @Override
    public Intent createIntent(Activity activity, Map<String, String> authData) {
        return CoffinTwitterLoginActivity.createIntent(activity, authData);
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data, AuthListener listener) {
        if(resultCode != Activity.RESULT_OK){
            RuntimeException e = new RuntimeException("unknown error");
            listener.onCoffinAuthUserFailed(e);
            return;
        }
        // A RESULT_OK without a parcelable "user" is still a failure, reported as "null user"
        // rather than passing null to onCoffinAuthUserSuccess.
        final AuthCredentials user = data.getParcelableExtra("user");
        if(null == user){
            listener.onCoffinAuthUserFailed(new RuntimeException("null user"));
            return;
        }
        listener.onCoffinAuthUserSuccess(user);
    }
}
