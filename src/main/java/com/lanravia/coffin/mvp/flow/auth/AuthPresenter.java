package com.lanravia.coffin.mvp.flow.auth;

import android.content.Intent;

import com.lanravia.coffin.mvp.core.Presenter;

/**
 * Presenter of the social sign-in flow ("auth"): signIn starts the provider's login, its result
 * comes back through onSignInResult, and the signed-in user is synced with the server.
 */
public interface AuthPresenter extends Presenter {

    String NAME = "auth";

    void signIn();

    void onSignInResult(int requestCode, int resultCode, Intent data);
}
