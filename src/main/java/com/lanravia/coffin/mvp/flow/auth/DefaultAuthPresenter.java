package com.lanravia.coffin.mvp.flow.auth;

import android.app.Activity;
import android.content.Intent;

import app.auth.AuthCredentials;
import app.auth.SyncedAuthCredentials;
import auth.provider.FacebookAuthProvider;
import auth.provider.GoogleAuthProvider;
import auth.provider.TwitterAuthProvider;
import payment.sdk.SyncService;

import com.lanravia.coffin.mvp.core.AbsPresenter;

/**
 * Drives one sign-in: the provider named by the flow's auth type logs the user in, the returned
 * credentials are synced to the flow's sync url, and the server's answer ends the activity with
 * RESULT_OK. Failures show an error with a retry of the step that failed.
 */
public class DefaultAuthPresenter extends AbsPresenter implements AuthPresenter {

    private final SyncedAuthCredentials flow;

    public DefaultAuthPresenter(SyncedAuthCredentials flow) {
        this.flow = flow;
    }

    @Override
    public void signIn() {
        AuthProvider provider = provider();
        if (provider == null) {
            showError(new IllegalArgumentException("unknown auth type"), null);
            return;
        }
        AuthView view = (AuthView) getView();
        showLoading();
        view.startSignIn(provider.createIntent(view.provideActivity(), flow.authData()));
    }

    @Override
    public void onSignInResult(int requestCode, int resultCode, Intent data) {
        AuthProvider provider = provider();
        if (provider == null) return;
        provider.handleResult(requestCode, resultCode, data, new SignInListener());
    }

    private void sync(final AuthCredentials credentials) {
        showLoading();
        modules().io().auth().sync(flow.syncUrl(), credentials, flow.getPostParameters(), flow.getPostHeaders(),
                new SyncListener(credentials));
    }

    /** The provider for the flow's auth type, or null for a type no provider handles. */
    private AuthProvider provider() {
        CountsBase type = flow.authType();
        if (type == null) return null;
        switch (type) {
            case GOOGLE:
                return new GoogleAuthProvider();
            case FACEBOOK:
                return new FacebookAuthProvider();
            case TWITTER:
                return new TwitterAuthProvider();
            default:
                return null;
        }
    }

    private void showLoading() {
        AuthView view = (AuthView) getView();
        view.setDescription(modules().getI18n().pleaseWait());
        view.disableButton();
        view.changeProgressBarVisibility(true);
    }

    /**
     * A null credentials retries the sign-in itself; otherwise the sync of those credentials.
     */
    private void showError(Exception e, final AuthCredentials credentials) {
        if (isViewAbsent()) return;
        AuthView view = (AuthView) getView();
        if (modules().flowConfiguration().isDebug()) view.setDescription(e.getMessage());
        else view.setDescription(modules().getI18n().unknownErrorRetry());
        view.changeProgressBarVisibility(false);
        view.enableButton(modules().getI18n().retry(), new Runnable() {
            @Override
            public void run() {
                if (credentials == null) signIn();
                else sync(credentials);
            }
        });
    }

    private class SignInListener implements AuthListener {

        @Override
        public void onCoffinAuthUserSuccess(AuthCredentials user) {
            if (isDestroyed() || isViewAbsent()) return;
            sync(user);
        }

        @Override
        public void onCoffinAuthUserFailed(Exception e) {
            if (isDestroyed() || isViewAbsent()) return;
            showError(e, null);
        }
    }

    private class SyncListener implements SyncService.SyncServiceListener {
        private final AuthCredentials credentials;

        SyncListener(AuthCredentials credentials) {
            this.credentials = credentials;
        }

        @Override
        public void onSyncComplete(String resultUrl) {
            if (isDestroyed() || isViewAbsent()) return;
            AuthView view = (AuthView) getView();
            modules().navigation().finish(view.provideActivity(), Activity.RESULT_OK, resultUrl);
        }

        @Override
        public void onError(Exception e) {
            if (isDestroyed() || isViewAbsent()) return;
            showError(e, credentials);
        }
    }
}
