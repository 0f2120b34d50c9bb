/*
 * Shows the referral-code screen and hands input to a ReferralPresenter that lives in an
 * activity-scoped ReferralViewModel, so the presenter outlives this controller's view.
 * onCreateView wires the presenter back to this controller and binds the code field and the send
 * and skip actions. The presenter then drives the package-private loading, error, deliverUser and
 * goBack methods as a request progresses. Whether the screen has a target controller decides both
 * its colors and where goBack leads: back to that target, to the favorite-league screen, or home.
 */
package com.fenvidor.smx.content.boot.referral;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bluelinelabs.conductor.archlifecycle.LifecycleController;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.user.AppUser;

import app.theme.AndroidUtils;
import app.factory2.ViewUtils;

public class ReferralController extends LifecycleController {

    private ReferralViewModel viewModel;
    private EditText codeInput;
    private AppCompatDialog loadingDialog;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.m_boot_login_referral_controller, container, false);
        // The presenter must get this controller before any click can reach it, and codeInput must
        // be bound before applyColors, which colors it.
        bindViewModel();
        bindCodeInput(view);
        bindSend(view);
        bindSkip(view);
        applyColors(view);
        // Opening this screen already marks the first run as done, whether or not a code is ever
        // sent.
        AppServices.RuntimeFlags.disableQuickSetting();
        AppServices.RuntimeFlags.setNotFirstRun();
        return view;
    }

    private void applyColors(View view) {
        final ViewGroup root = (ViewGroup) view.findViewById(R.id.root);
        // With a target the title and field get theme colors; without one the root is only made
        // fully transparent.
        if (getTargetController() != null) {
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
            txtTitle.setTextColor(
                    AndroidUtils.SystemUtils.ThemeUtils.readColor(getActivity(), R.attr.textColorPrimary)
            );
            codeInput.setBackgroundColor(
                    AndroidUtils.SystemUtils.ThemeUtils.readColor(getActivity(), R.attr.sectionBackground)
            );
        } else {
            root.setBackgroundColor(0x0);
        }
    }

    private void bindSkip(View view) {
        TextView txtSkip = (TextView) view.findViewById(R.id.txt_skip);
        txtSkip.setOnClickListener(this::onSkip);
    }

    private void onSkip(View view) {
        goBack();
    }

    private void bindViewModel() {
        initViewModel();
        viewModel.presenter.setController(this);
    }

    private void initViewModel() {
        if (getActivity() == null) {
            return;
        }
        // The ViewModel is scoped to the activity, so every ReferralController in that activity
        // shares one presenter, and the most recently bound controller replaces the previous one.
        viewModel = ViewModelProviders.of((AppCompatActivity) getActivity()).get(ReferralViewModel.class);
    }

    private void bindCodeInput(View view) {
        codeInput = (EditText) view.findViewById(R.id.edt_code);
    }

    private void bindSend(View view) {
        Button sendButton = (Button) view.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this::onSend);
    }

    private void onSend(View view) {
        // Only surrounding whitespace is trimmed here; digit normalization and the empty check
        // happen in the presenter.
        String code = codeInput.getText().toString().trim();
        viewModel.presenter.submitCode(code);
    }

    void showEmptyCodeError() {
        if (getView() == null) {
            return;
        }
        showSnackbar(App.get().getString(R.string.mdl_st_common_phrase_enter_referral_code));
    }

    void showLoading() {
        hideKeyboard();
        createLoadingDialog();
        loadingDialog.show();
    }

    private void hideKeyboard() {
        if (getActivity() == null) {
            return;
        }
        ViewUtils.hideKeyboard(getActivity(), codeInput);
    }

    private void createLoadingDialog() {
        // Built once and reused. It cannot be dismissed by touch or back, so only hideLoading
        // closes it.
        if (loadingDialog == null) {
            loadingDialog = new AppCompatDialog(getActivity());
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.setContentView(LayoutInflater.from(getActivity()).inflate(R.layout.loading_card, null));
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
    }

    void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        // The dialog is dismissed and dropped together with the view; the next showLoading builds
        // a fresh one from the current activity.
        hideLoading();
        loadingDialog = null;
    }

    void goBack() {
        hideKeyboard();
        // Example: when the screen is opened through navigateToReferralPage there is no target, so
        // the flag check chooses between the favorite-league screen and home; when it is pushed
        // with a target, it just pops.
        if (getTargetController() != null) {
            popController();
        } else if (AppServices.RuntimeFlags.shouldSeeQuickSettingFavorite()) {
            goToQuickSettingFavorite();
        } else {
            goHome();
        }
    }

    private void goToQuickSettingFavorite() {
        com.fenvidor.smx.content.boot.BootNavigator.navigateToQuickSettingFavorite(this);
    }

    private void goHome() {
        // Passing true makes MainActivity start in a fresh, cleared task.
        com.fenvidor.smx.content.boot.BootNavigator.navigateHome(getActivity(), true);
    }

    private void popController() {
        getRouter().popCurrentController();
    }

    void showError(String message) {
        showSnackbar(message);
    }

    private void showSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        TextView messageText = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // The message text is forced to white whatever the theme.
        messageText.setTextColor(ContextCompat.getColor(getView().getContext(),
                R.color.mdl_nc_generic_white));
        snackbar.show();
    }

    void deliverUser(AppUser user) {
        // Only a target that implements UserUpdateListener receives the user; otherwise the user
        // is dropped. The presenter calls this before goBack, so the target already holds the user
        // when it shows again.
        com.bluelinelabs.conductor.Controller parent = getTargetController();
        if (parent instanceof UserUpdateListener) {
            ((UserUpdateListener) parent).updateParent(user);
        }
    }
}
