package com.lanravia.coffin.mvp.flow.auth;

import app.auth.AuthCredentials;

/**
 * Result of a social sign-in (Google, Facebook, Twitter): the signed-in user's credentials, or the
 * reason it failed (cancelled, no account, provider error).
 */
public interface AuthListener {

    void onCoffinAuthUserSuccess(AuthCredentials user);

    void onCoffinAuthUserFailed(Exception e);
}
