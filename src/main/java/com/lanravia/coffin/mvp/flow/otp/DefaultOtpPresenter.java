/*
 * Drives the default SMS-code flow against an OtpVerifier service and keeps the current
 * VerificationConfig in flowInfo. On initiate it uses the config already in the model and starts
 * the timer. When the model has none, it requests a new code and takes the config from the server
 * reply. Sending a code needs that config, and the verify callback either finishes the activity
 * with the delivery id or shows an error. flowInfo is saved to and restored from the
 * instance-state Bundle under a presence flag, so it survives recreation.
 */
package com.lanravia.coffin.mvp.flow.otp;

import payment.sdk.OtpVerifier;
import verification.VerificationConfig;
import verification.VerificationInitiation;

import android.app.Activity;
import android.os.Bundle;

public class DefaultOtpPresenter extends
        BaseOtpPresenter<OtpVerifier, VerificationInitiation> {
    /**
     * Null until a config comes from the model or an initiate reply, or is restored from state.
     * onSendCode refuses to verify while it is null.
     */
    private VerificationConfig flowInfo;

    @Override
    protected void onInitiate(OtpView view) {
        VerificationConfig initFlowInfo = getModel().getInfo();
        if (initFlowInfo == null) { // we don't have a flow info.
            // override flowInfo with whatever we get back from resubmitting.
            // retrieve code.
            view.showLoading();
            // The resend path posts to the model's initiate URL, and OtpInitiateCallback fills
            // flowInfo on success.
            requestCodeResubmission();
        } else {
            flowInfo = initFlowInfo;
            view.startTimer(flowInfo.getTimerSeconds());
        }
    }

    @Override
    public void saveInstanceState(Bundle outBundle) {
        super.saveInstanceState(outBundle);
        // save the flow info so it can be restored later.
        if (flowInfo == null) {
            return;
        }
        String key = "def_otp_fi";
        // A separate boolean marks presence, so restore reads the parcelable only when the flag is
        // true and otherwise keeps the current value.
        outBundle.putBoolean("def_otp_fi_present", true);
        outBundle.putParcelable(key, flowInfo);
    }

    @Override
    public void restoreInstantState(Bundle outBundle) {
        super.restoreInstantState(outBundle);
        if (outBundle.getBoolean("def_otp_fi_present", false)) {
            String key = "def_otp_fi";
            flowInfo = outBundle.getParcelable(key);
        }
    }

    @Override
    public VerificationConfig getFlowInfo() {
        return flowInfo;
    }

    @Override
    public boolean shouldAutoVerify() {
        return flowInfo.isAutoVerify();
    }

    @Override
    protected void onRequestCodeResubmission() {
        getWebService().initialize(getModel().getInitiateUrl(),
                getModel().getPostHeaders(), getModel().getPostParameters(),
                new OtpInitiateCallback());

    }

    @Override
    protected void onSendCode(String sms) {
        // Without a config there is nothing to verify against. The view is set to an error state
        // here, and the loading shown by sendCode is dismissed.
        if (flowInfo == null) {
            OtpView view = (OtpView) getView();
            view.disableSendCodeButton();
            view.showInvalidCodeError();
            view.dismissLoading();
            return;
        }
        getWebService().verify(sms, flowInfo, getModel().getPostHeaders(),
                getModel().getPostParameters(), new OtpVerifyCallback());
    }

    private class OtpInitiateCallback implements OtpVerifier.OtpInitListener {

        @Override
        public void onOtpInitiateResult(VerificationConfig newFlowInfo) {
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            OtpView otpView = (OtpView) getView();
            otpView.dismissLoading();
            // replace flowInfo with the new one from the server.
            DefaultOtpPresenter.this.flowInfo = newFlowInfo;
            otpView.startTimer(newFlowInfo.getTimerSeconds());
            otpView.enableSendCodeButton();
        }

        @Override
        public void OtpInitializeFailed(Exception e) {
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            // no error is shown to the user here, the failure is silent.
            OtpView otpView = (OtpView) getView();
            otpView.dismissLoading();
            otpView.hideTimer();
            otpView.disableSendCodeButton();
        }
    }

    private class OtpVerifyCallback implements OtpVerifier.OtpVerifyListener {
        @Override
        public void onAccept(String deliveryId) {
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            OtpView view = dismissLoadingAndGetView();
            // return the accepted value to our caller
            modules().navigation().finish(view.provideActivity(),
                    Activity.RESULT_OK, deliveryId);
        }

        @Override
        public void onInvalidCode() {
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            dismissLoadingAndGetView().showInvalidCodeError();
        }

        @Override
        public void onServerError(String serverMessage) {
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            dismissLoadingAndGetView().showDialogError(serverMessage);
        }

        /**
         * Each verify outcome that reaches the view first clears the loading state that sendCode
         * set.
         */
        private OtpView dismissLoadingAndGetView() {
            OtpView view = (OtpView) getView();
            view.dismissLoading();
            return view;
        }

        @Override
        public void onFailed(Exception e) {
            if (isViewAbsent()) { // ignore if the view is gone.
                return;
            }
            OtpView view = dismissLoadingAndGetView();
            // In debug configuration the raw exception message is shown. Otherwise a localized
            // generic retry text is shown.
            if (modules().flowConfiguration().isDebug()) {
                view.showDialogError(e.getMessage());
            } else {
                view.showDialogError(modules().getI18n().unknownErrorRetry());
            }
        }
    }
}
