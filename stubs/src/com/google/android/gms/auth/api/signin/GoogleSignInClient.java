package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.internal.zzh;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for play-services-auth 16.0.1's GoogleSignInClient (the rest of the served library is
 * used as it is). The served client asks GoogleApiAvailability whether Google Play services is on
 * the device, which under Robolectric it never is (no Play services app signed by Google), and then
 * hands out the library's "no implementation" intent, whose hub answers SIGN_IN_FAILED. This one
 * does what the served client does on a device with Play services: the sign-in intent is the
 * library's own (SignInHubActivity with GOOGLE_SIGN_IN, which opens Play services' sign-in screen,
 * stood in for by GoogleSignInPickerActivity), and signOut is the library's sign-out.
 */
public class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        super(context, Auth.GOOGLE_SIGN_IN_API, options, new ApiExceptionMapper());
    }

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        super(activity, Auth.GOOGLE_SIGN_IN_API, options, new ApiExceptionMapper());
    }

    public Intent getSignInIntent() {
        return zzh.zzc(getApplicationContext(), getApiOptions());
    }

    public Task<Void> signOut() {
        return PendingResultUtil.toVoidTask(zzh.zzc(asGoogleApiClient(), getApplicationContext(), false));
    }
}
