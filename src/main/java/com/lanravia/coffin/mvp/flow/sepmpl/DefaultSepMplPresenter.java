/*
 * Runs a SEP mobile payment in three stages: fetch merchant info, pay through the bound SEP
 * payment service, then sync the result with the backend. start locks back navigation, shows
 * loading and lets dispatch pick the first stage whose result is still missing. Each stage's
 * success stores its result and calls start again. Every terminal path unlocks back navigation,
 * and a retry simply calls start, so stages already completed are not repeated.
 */
package com.lanravia.coffin.mvp.flow.sepmpl;

import payment.InitiateInfo;
import payment.MerchantInfo;
import payment.sdk.SepMplClient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.lanravia.coffin.Coffin;
import com.lanravia.coffin.mvp.core.AbsPresenter;

import ir.sep.mobilepayment.binder.SepPaymentService;
import ir.sep.paymentservices.req.IPaymentRequest;
import ir.sep.paymentservices.res.IPaymentResponseHandler;

public class DefaultSepMplPresenter extends AbsPresenter implements SepMplPresenter {

    //inputs
    private final InitiateInfo args;

    //interims
    private MerchantInfo config;
    /**
     * Set only after the service reports result code 0; once present, it sends dispatch to the
     * sync stage.
     */
    private SepMplClient.SepMplResult paymentResult;

    public DefaultSepMplPresenter(InitiateInfo args) {
        this.args = args;
    }

    @Override
    public void start() {
        modules().navigation().lockBack();
        final SepMplView view = (SepMplView) getView();
        view.showLoading();
        dispatch(view);
    }

    /**
     * Example: after init succeeds, config is set and paymentResult is null, so the service is
     * bound; if sync then fails and the user retries, both are set and only syncPayment runs
     * again, with no second payment.
     */
    private void dispatch(SepMplView view) {
        if (config == null) {
            initialize();
        } else if (paymentResult == null) {
            bindPaymentService(view);
        } else {
            syncPayment();
        }
    }


    private void bindPaymentService(SepMplView view) {
        // The intent names the service class, its component and package inside this app, and the
        // payment-request action; a bind that throws is reported as a purchase failure with code
        // -1.
        Intent intent = new Intent(Coffin.context(), SepPaymentService.class);
        intent.setComponent(new ComponentName(Coffin.context().getPackageName(),
                SepPaymentService.class.getCanonicalName()));
        intent.setPackage(Coffin.context().getPackageName());
        intent.setAction("ir.sep.mobilepayment.action.paymentrequest");
        try {
            Coffin.context().bindService(intent, new PaymentServiceConnection(), Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            modules().navigation().unlockBack();
            view.purchaseFailed(e.getMessage(), -1);
        }
    }

    private void initialize() {
        modules().io().sepMpl().init(args, new InitCallback());
    }

    private void syncPayment() {
        modules().io().sepMpl().sync(args, config, paymentResult, new SepSyncCallback());
    }

    private class InitCallback implements SepMplClient.SepMplInitListener {

        @Override
        public void onInitComplete(MerchantInfo merchantInfo) {
            // With no view the flow ends here, but back navigation is still unlocked.
            if (isViewAbsent()) {
                modules().navigation().unlockBack();
                return;
            }
            // Stored before start so that dispatch moves on to binding the payment service.
            config = merchantInfo;
            start();
        }

        @Override
        public void onInitError(Exception e) {
            try {
                if (isViewAbsent()) return;
                ((SepMplView) getView()).syncFailed(modules().getI18n().unknownErrorRetry());
            } finally {
                modules().navigation().unlockBack();
            }
        }

    }

    private class SepSyncCallback implements SepMplClient.SepMplSyncListener {

        @Override
        public void onSyncComplete(String resultJson) {
            try {
                if (isViewAbsent()) return;
                ((SepMplView) getView()).setDone(resultJson);
            } finally {
                modules().navigation().unlockBack();
            }
        }

        @Override
        public void onSyncFailed(Exception e) {
            try {
                if (isViewAbsent()) return;
                final SepMplView view = (SepMplView) getView();
                final String message = modules().getI18n().unknownErrorRetry();
                // The exception's own message is preferred; the generic retry text is used only
                // when it has none.
                view.syncFailed(e.getMessage() == null ? message : e.getMessage());
            } finally {
                modules().navigation().unlockBack();
            }
        }

    }

    /**
     * Receives the payment outcome over binder; onResult may arrive off the main thread, so it
     * stores the bundle and reposts itself to the main looper.
     */
    private class PaymentResultHandler extends IPaymentResponseHandler.Stub implements Runnable {

        private final ServiceConnection connection;
        private boolean delivered;
        private Bundle resultBundle;

        PaymentResultHandler(ServiceConnection connection) {
            this.connection = connection;
        }

        @Override
        public void onResult(Bundle bundle) {
            // Only the first result is taken; any later call is ignored.
            if (delivered) return;
            this.delivered = true;
            this.resultBundle = bundle;
            new Handler(Looper.getMainLooper()).post(this);
        }

        @Override
        public void run() {
            // The connection is released before anything else, even when the view is gone.
            Coffin.context().unbindService(connection);
            if (isViewAbsent()) {
                modules().navigation().unlockBack();
                return;
            }

            // A missing code defaults to -1 and so counts as a failure; any nonzero code is shown
            // to the view with the service's message.
            final String resultCodeStr = resultBundle.getString("result_code", "-1");
            final int resultCode = Integer.parseInt(resultCodeStr);
            if (resultCode != 0) {
                final SepMplView view = (SepMplView) getView();
                final String errMessage = resultBundle.getString("result_message", "");
                modules().navigation().unlockBack();
                view.purchaseFailed(errMessage, resultCode);
                return;
            }

            // Keeps the code string as received, together with the two reference numbers, which
            // syncPayment passes to the sepMpl client.
            paymentResult = SepMplClient.SepMplResult.from(resultCodeStr,
                    resultBundle.getString("result_message", ""),
                    resultBundle.getString("user_ref_num", ""),
                    resultBundle.getString("merchant_ref_num", ""));
            start();
        }
    }

    private class PaymentServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            IPaymentRequest paymentService = IPaymentRequest.Stub.asInterface(service);
            Bundle paymentRequestBundle = new Bundle();
            // config is non-null here because dispatch binds only after init has stored it.
            paymentRequestBundle.putString("merchant_id", config.merchantId());
            paymentRequestBundle.putString("payment_params", config.paymentParam());
            paymentRequestBundle.putString("additional_data", config.additionalData());
            paymentRequestBundle.putString("user_msisdn", config.msisdn());
            paymentService.startPaymentProcess(paymentRequestBundle, new PaymentResultHandler(this));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only logged; a result already delivered is unaffected and no retry is started.
            Log.d("SepMpl", "Disconnected from SEP MPL service");
        }

    }

}
