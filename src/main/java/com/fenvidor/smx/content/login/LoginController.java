/*
 * Shows the login screen. createView inflates its layout, registers a lifecycle listener, links
 * the controller to the presenter held by the activity's LoginViewModel and reports a login view
 * to analytics.
 */
package com.fenvidor.smx.content.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

public class LoginController extends BaseLoginController {
    private ControllerLifecycleListener lifecycleListener = new ControllerLifecycleListener();

    public LoginController(LoginContent loginContent) {
        super(loginContent);
    }

    public LoginController(Bundle args) {
        super(args);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View root = getActivity().getLayoutInflater().inflate(getActivity().getResources().getLayout(R.layout.m_boot_login_login_controller), container, false);

        // Removing the listener first keeps it registered only once when the view is created again
        // for the same controller.
        removeLifecycleListener(lifecycleListener);
        addLifecycleListener(lifecycleListener);

        initializePresenter();
        App.environment().analytics().login().loginView();
        return root;
    }

    @Override
    protected void initializePresenter() {
        // The ViewModel is scoped to the activity, so the presenter outlives this controller's
        // view. The activity must be an AppCompatActivity or the cast throws.
        ViewModelProviders.of((AppCompatActivity) getActivity()).get(LoginViewModel.class).presenter.setController(this);
    }

    @Override
    protected void handleLoginResult(int resultCode, int resultStatus, Intent data) {
    }
}
