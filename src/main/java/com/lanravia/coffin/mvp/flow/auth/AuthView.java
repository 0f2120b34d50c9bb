package com.lanravia.coffin.mvp.flow.auth;

import android.content.Intent;

import com.lanravia.coffin.mvp.core.MvpView;

/**
 * Screen of the sign-in flow: a description, a progress bar and one action button, and the
 * launch of the provider's login intent.
 */
public interface AuthView extends MvpView<AuthPresenter> {

    void changeProgressBarVisibility(boolean isVisible);

    void disableButton();

    void enableButton(String text, Runnable runnable);

    void setDescription(String s);

    void startSignIn(Intent intent);
}
