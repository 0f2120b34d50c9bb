/*
 * Keeps one login presenter per activity across configuration changes.
 */
package com.fenvidor.smx.content.login;

import android.arch.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {

    public LoginPresenter presenter = new DefaultLoginPresenter();
}
