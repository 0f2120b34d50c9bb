package com.lanravia.coffin.mvp.flow.tpay;

import payment.sdk.TpayClient;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.lanravia.coffin.mvp.flow.otp.BaseOtpPresenter;
import com.lanravia.coffin.mvp.flow.otp.OtpView;

import verification.VerificationConfig;
import verification3.InitiateVerificationResponse;
import verification3.VerificationResponse;
import verification3.VerificationState;

public class TPayPresenter extends BaseOtpPresenter<TpayClient, InitiateVerificationResponse> {
    public static String NAME = "tpay_subscribe";
    private VerificationResponse initResponse;

    @Override
    protected void onInitiate(OtpView view) {
        view.showLoading();
        getWebService().initiate(getModel(), new TPayInitCallback());
    }

    @Override
    protected void onRequestCodeResubmission() {
        getWebService().resendVerificationCode(getModel(), new TPayInitCallback());
    }

    @Override
    protected void onSendCode(String code) {
        getWebService().sendOtpCode(getModel(), initResponse.verifyUrl(), code, new TPayVerifyCallback());
    }

    @Override
    public void saveInstanceState(Bundle out) {
        if (initResponse == null) return;
        out.putParcelable("init_response", initResponse);
    }

    @Override
    public void restoreInstantState(Bundle in) {
        super.restoreInstantState(in);
        initResponse = in.getParcelable("init_response");
    }

    @Override
    public VerificationConfig getFlowInfo() {
        return new VerificationConfig.Builder()
                .verifyUrl(initResponse.verifyUrl())
                .timerSeconds(initResponse.timerSeconds())
                .shortCode(initResponse.shortCode())
                .messageRegex(initResponse.messageRegex())
                .codeGroupIndex(initResponse.codeGroup())
                .build();
    }

    @Override
    public boolean shouldAutoVerify() {
        return initResponse != null && initResponse.autoVerify();
    }

    private class TPayInitCallback implements TpayClient.TpayInitListener {

        @Override
        public void onInitResponse(VerificationResponse initResponse) {
            TPayPresenter.this.initResponse = initResponse;
            if (isViewAbsent()) return;
            OtpView view = (OtpView) getView();
            if (initResponse.success()) {
                applyInitSuccess(initResponse, view);
            } else {
                applyInitError(initResponse, view);
            }
        }

        private void applyInitSuccess(VerificationResponse initResp, OtpView view) {
            // code 10 finishes the flow right away with the verify URL as result
            if (initResp.code() == 10) {
                modules().navigation().finish(view.provideActivity(), Activity.RESULT_OK, initResp.verifyUrl());
                return;
            }

            view.dismissLoading();
            view.enableSendCodeButton();
            if (initResp.message() != null) {
                view.showMessage(initResp.message());
            }
            if (initResp.description() != null) {
                view.showDescription(initResp.description());
            }
            view.startTimer(initResp.timerSeconds());
        }

        private void applyInitError(VerificationResponse initResp, OtpView view) {
            view.dismissLoading();
            view.hideTimer();
            view.disableSendCodeButton();
            if (!initResp.retryable()) {
                Log.d("Coffin", "TPay Init caught error (non-retryable): " + initResp.message());
                String message = modules().getI18n().unknownErrorRetry();
                if (initResp.message() != null) message = initResp.message();
                view.showTerminalDialog(message);
                return;
            }

            Log.d("Coffin", "TPay Init caught error (retryable): " + initResp.message());
            String message = modules().getI18n().unknownErrorRetry();
            if (initResp.coolOff()) message = modules().getI18n().errorCoolOff();
            else if (initResp.message() != null) message = initResp.message();
            view.showDialogError(message);
        }

        @Override
        public void onInitFailed(Exception e) {
            if (isViewAbsent()) return;
            OtpView view = (OtpView) getView();
            applyInitFailure(view);
        }

        private void applyInitFailure(OtpView view) {
            view.dismissLoading();
            view.hideTimer();
            view.disableSendCodeButton();
            view.showToastError(modules().getI18n().unknownErrorRetry());
        }
    }

    private class TPayVerifyCallback implements TpayClient.TpayVerifyListener {

        @Override
        public void onVerifyResponse(VerificationState verifyState) {
            if (isViewAbsent()) return;
            OtpView view = dismissLoadingAndGetView();
            if (verifyState.verified()) {
                modules().navigation().finish(view.provideActivity(), Activity.RESULT_OK, verifyState.appResponse());
            } else if (verifyState.invalidCode()) {
                view.showInvalidCodeError();
            } else if (verifyState.retryable()) {
                Log.d("Coffin", "TPay Send Code caught error (retryable): " + verifyState.description());
                view.showDialogError(modules().getI18n().unknownErrorRetry());
            } else {
                Log.d("Coffin", "TPay Send Code caught error (non-retryable): " + verifyState.description());
                view.showTerminalDialog(modules().getI18n().unknownErrorRetry());
            }
        }

        @Override
        public void onVerifyFailed(Exception e) {
            if (isViewAbsent()) return;
            OtpView view = dismissLoadingAndGetView();
            view.showDialogError(modules().getI18n().unknownErrorRetry());
        }

        private OtpView dismissLoadingAndGetView() {
            OtpView view = (OtpView) getView();
            view.dismissLoading();
            return view;
        }
    }
}
