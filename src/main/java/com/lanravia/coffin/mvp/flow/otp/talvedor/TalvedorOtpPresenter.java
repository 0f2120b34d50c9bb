/*
 * Drives the Talvedor OTP purchase as a chain of asynchronous client calls in which each callback
 * starts the next. Initiation registers the phone number and starts the resend timer. Submitting a
 * code verifies it and then checks payment; if unpaid, it creates a factor, finalizes the purchase
 * and checks payment again. Once paid, it posts the collected fields to the verify URL and
 * finishes the activity with the server's reply. Responses from earlier steps are kept in fields
 * because later steps and the post parameters read them, and one RSA signer built at setup signs
 * every call.
 */
package com.lanravia.coffin.mvp.flow.otp.talvedor;

import com.google.gson.Gson;
import com.lanravia.coffin.model.data.otp.talvedor.TalvedorFlow;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.TalvedorResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.CheckPaymentResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.FactorResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.PurchaseData;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.RegisterSignResponse;
import com.lanravia.coffin.model.data.otp.talvedor.vendor.VerifySignResponse;
import com.lanravia.coffin.mvp.flow.otp.BaseOtpPresenter;
import com.lanravia.coffin.mvp.flow.otp.OtpView;
import payment.sdk.TalvedorClient;
import signing.RsaSignKey;
import signing.Signer;
import verification.VerificationConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TalvedorOtpPresenter extends BaseOtpPresenter<TalvedorClient, TalvedorFlow> {

    public static final String NAME = "otp_talvedor";

    /**
     * Set by the register step; onSendCode reads its user name, so a code must not be submitted
     * before registration has succeeded.
     */
    private RegisterSignResponse registerResponse;
    /**
     * verifyResponse is set by VerifyCallback and paymentResponse by PaymentCallback; later steps
     * and buildPostParams read both.
     */
    private VerifySignResponse verifyResponse;
    private CheckPaymentResponse paymentResponse;
    private Signer signKey;

    // guards against looping between purchase finalization and payment check
    private boolean recursing;

    @Override
    public void setup(TalvedorClient client, TalvedorFlow flowModel) {
        super.setup(client, flowModel);
        // Built once per setup from the model's modulus and exponent, then passed to every client
        // call below.
        this.signKey = new RsaSignKey(getModel().getSignModule(), getModel().getSignExponent());
    }

    @Override
    public VerificationConfig getFlowInfo() {
        return getModel().getOtpFlowInfo();
    }

    @Override
    protected void onInitiate(OtpView view) {
        view.showLoading();
        getWebService().initialize(signKey, getModel().getPackageName(), getModel().getMsisdn(), new RegisterCallback());
    }

    @Override
    protected void onRequestCodeResubmission() {
        // Resending reruns registration from the start, which replaces registerResponse and
        // restarts the timer on success.
        onInitiate((OtpView) getView());
    }

    @Override
    protected void onSendCode(final String code) {
        getWebService()
                .verify(signKey, getModel().getPackageName(), getModel().getMsisdn(), registerResponse.getUserName(), code, new VerifyCallback());
    }

    @Override
    public void destroy() {
        super.destroy();
        this.registerResponse = null;
        this.verifyResponse = null;
        this.paymentResponse = null;
    }

    private Map<String, String> buildPostParams() {
        final Map<String, String> params = new HashMap<>();
        // Model parameters go in first so the chkhn- keys below overwrite any entries with the
        // same names; a null map adds nothing.
        params.putAll(getModel().getPostParameters() == null ? Collections.<String, String>emptyMap() : getModel().getPostParameters());
        params.put("chkhn-ticket", verifyResponse.getTicket());
        params.put("chkhn-username", verifyResponse.getUsername());
        params.put("chkhn-uuid", String.valueOf(paymentResponse.getUuid()));
        params.put("chkhn-articleid", String.valueOf(paymentResponse.getArticleId()));
        params.put("chkhn-author", paymentResponse.getAuthor());

        PurchaseData purchaseData = parsePurchaseData();
        // When the short description cannot be parsed, the request is still sent, just without the
        // four purchase keys.
        if (purchaseData == null) return params;

        params.put("chkhn-ptoken", purchaseData.getPurchaseToken());
        params.put("chkhn-prid", purchaseData.getProductId());
        params.put("chkhn-orid", purchaseData.getOrderId());
        params.put("chkhn-ptime", String.valueOf(purchaseData.getPurchaseTime()));
        return params;
    }

    private PurchaseData parsePurchaseData() {
        PurchaseData purchaseData;
        try {
            // Any exception from parsing, such as malformed JSON, is folded into null for
            // buildPostParams to handle.
            purchaseData = new Gson().fromJson(paymentResponse.getShortDesc(), PurchaseData.class);
        } catch (Exception e) {
            return null;
        }
        return purchaseData;
    }

    @Override
    public boolean shouldAutoVerify () {
        return false;
    }

    /**
     * Default failure handling for every step: hide the spinner and offer the generic retry
     * dialog, or do nothing once the view is gone.
     */
    private abstract class ErrorCallback<T extends TalvedorResponse> implements TalvedorClient.ResponseCallback<T> {

        @Override
        public void onError(Exception e) {
            if (isViewAbsent()) return;
            final OtpView view = (OtpView) getView();
            view.dismissLoading();
            view.showDialogError(modules().getI18n().unknownErrorRetry());
        }

    }

    private class RegisterCallback extends ErrorCallback<RegisterSignResponse> implements TalvedorClient.RegisterSignCallback {

        @Override
        public void onResponse(RegisterSignResponse response) {
            if (isViewAbsent()) return;
            registerResponse = response;
            final OtpView view = (OtpView) getView();
            view.dismissLoading();
            view.startTimer(getModel().getOtpFlowInfo().getTimerSeconds());
        }
    }

    private class VerifyCallback extends ErrorCallback<VerifySignResponse> implements TalvedorClient.VerifySignCallback {

        @Override
        public void onResponse(VerifySignResponse response) {
            verifyResponse = response;
            // Resets the loop guard so each fresh verification allows exactly one extra payment
            // check after finalizing.
            recursing = false;
            getWebService().checkPayment(signKey, getModel().getPackageName(), response.getUsername(), response.getTicket(), getModel().getSku(), new PaymentCallback());
        }

        /**
         * A failed verify is reported as a wrong code rather than with the generic retry dialog.
         */
        @Override
        public void onError(Exception e) {
            if (isViewAbsent()) return;
            final OtpView view = (OtpView) getView();
            view.dismissLoading();
            view.showInvalidCodeError();
        }
    }

    private class PaymentCallback extends ErrorCallback<CheckPaymentResponse> implements TalvedorClient.CheckPaymentCallback {

        @Override
        public void onResponse(CheckPaymentResponse response) {
            paymentResponse = response;
            // Paid goes straight to sync; unpaid creates a factor for the article id reported by
            // this check.
            if (response.getPaid()) {
                getWebService().sync(getFlowInfo().getVerifyUrl(), getModel().getPostHeaders(), buildPostParams(), new SyncCallback());
            } else {
                getWebService()
                        .makeFactor(signKey, getModel().getPackageName(), verifyResponse.getTicket(), response.getArticleId(), getModel().getDeveloperPayload(),
                                new FactorCallback());
            }
        }

    }

    private class FactorCallback extends ErrorCallback<FactorResponse> implements TalvedorClient.FactorCallback {

        @Override
        public void onResponse(FactorResponse response) {
            // The factor id from makeFactor is what finalizePurchase settles, under the ticket
            // obtained at verification.
            getWebService().finalizePurchase(signKey, getModel().getPackageName(), verifyResponse.getTicket(), response.getFactorId(), new TicketCallback());
        }

    }

    private class TicketCallback extends ErrorCallback<TalvedorResponse> implements TalvedorClient.TalvedorCallback {

        @Override
        public void onResponse(TalvedorResponse response) {
            // Example: verify sets the guard to false; the first finalize sees false, sets it to
            // true and checks payment again; if that check is still unpaid, the second finalize
            // sees true, resets it and fails through SyncCallback's error path, so payment is
            // checked at most twice per verified code.
            if (recursing) {
                recursing = false;
                new SyncCallback().onError(new RuntimeException("preventing recursive recalling"));
            } else {
                recursing = true;
                getWebService().checkPayment(signKey, getModel().getPackageName(), verifyResponse.getUsername(), verifyResponse.getTicket(), getModel().getSku(),
                        new PaymentCallback());
            }
        }

    }

    /**
     * Handles the final post; its error path shows the retry dialog and is also used by
     * TicketCallback to end the payment loop.
     */
    private class SyncCallback implements TalvedorClient.HeaderSyncCallback {

        @Override
        public void onSyncComplete(String response) {
            if (isViewAbsent()) return;
            final OtpView view = (OtpView) getView();
            // The server's response string is handed back as the flow result when the activity
            // finishes.
            modules()
                    .navigation()
                    .finish(view.provideActivity(), -1, response);
        }

        @Override
        public void onError(Exception e) {
            if (isViewAbsent()) return;
            ((OtpView) getView()).showDialogError(modules().getI18n().unknownErrorRetry());
        }

    }

}
