/*
 * Runs a two-step payment through the mpl client held by modules().io(). initiate fetches a
 * PaymentInfo and asks the view to start the payment activity; sync later posts that PaymentInfo
 * together with the activity's MplResult. paymentInfo is shared state written by InitiateCallback
 * and read by sync, so sync needs a successful initiate first. Both requests reuse the headers and
 * parameters of the PaymentInitiation. Success finishes the activity with RESULT_OK and the server
 * response, while failure shows a retry button that repeats whichever step failed.
 */
package com.lanravia.coffin.mvp.flow.mpl;

import android.app.Activity;

import payment.sdk.MplClient;
import app.payment.PaymentInfo;
import app.payment.PaymentInitiation;

import com.lanravia.coffin.mvp.core.AbsPresenter;

public class DefaultMplPresenter extends AbsPresenter implements MplPresenter {


    private final PaymentInitiation request;
    private PaymentInfo paymentInfo;

    public DefaultMplPresenter(final PaymentInitiation request) {
        this.request = request;
    }

    @Override
    public void initiate() {
        // showLoading uses the view directly, so call initiate and sync only while a view is
        // attached.
        showLoading();
        modules().io().mpl().initiate(
                request.initiateUrl(), request.getPostHeaders(), request.getPostParameters(), new InitiateCallback()
        );
    }

    @Override
    public void sync(final MplResult result) {
        showLoading();
        modules().io().mpl().sync(
                paymentInfo, result, request.getPostHeaders(), request.getPostParameters(), new SyncCallback(result)
        );
    }

    private void showLoading() {
        MplView view = (MplView) getView();
        view.setDescription(modules().getI18n().pleaseWait());
        view.disableButton();
        view.changeProgressBarVisibility(true);
    }

    private void showError(final MplResult result, final Exception e) {
        if (isViewAbsent()) return;
        MplView view = (MplView) getView();
        // Debug configurations show the raw exception message; all others show a generic retry
        // text.
        if (modules().flowConfiguration().isDebug()) view.setDescription(e.getMessage());
        else view.setDescription(modules().getI18n().unknownErrorRetry());
        view.changeProgressBarVisibility(false);
        // result is null after an initiate failure, and RetryRunnable turns that null back into a
        // call to initiate.
        view.enableButton(modules().getI18n().retry(), new RetryRunnable(result));
    }

    private class InitiateCallback implements MplClient.MplInitListener {

        @Override
        public void onMplInitiateResult(PaymentInfo paymentInfo) {
            // Callbacks may arrive after teardown, so they return without effect once the
            // presenter is destroyed or the view is gone.
            if (isDestroyed() || isViewAbsent()) return;
            DefaultMplPresenter.this.paymentInfo = paymentInfo;
            ((MplView) getView()).start(paymentInfo.paymentType(), paymentInfo.paymentToken(), paymentInfo.orderId());
        }

        @Override
        public void MplInitializeFailed(final Exception e) {
            if (isDestroyed() || isViewAbsent()) return;
            showError(null, e);
        }
    }

    private class SyncCallback implements MplClient.MplSyncListener {
        private final MplResult result;

        SyncCallback(final MplResult result) {
            this.result = result;
        }

        @Override
        public void onSyncComplete(final String response) {
            if (isDestroyed() || isViewAbsent()) return;
            MplView view = (MplView) getView();
            modules().navigation().finish(view.provideActivity(), Activity.RESULT_OK, response);
        }

        @Override
        public void onSyncFailed(final Exception e) {
            if (isDestroyed() || isViewAbsent()) return;
            showError(result, e);
        }
    }

    private class RetryRunnable implements Runnable {
        private final MplResult result;

        RetryRunnable(final MplResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            // A null result means the failed step was initiate; otherwise the same MplResult is
            // synced again.
            if (result == null) initiate();
            else sync(result);
        }
    }
}
