/*
 * Runs an in-app purchase as a chain of background API tasks, each started from the previous one's
 * callback. Loading the item (ContentLoadTask) leads to the payment methods, then to sign-up or
 * phone-number entry, an SMS verify code and sign-in, then a re-check (ContentCheckTask), an
 * invoice (FactorTask), and payment either directly (PurchaseTask) or through BuyBankWebActivity.
 * Only one task runs at a time: every starter cancels `currentTask` before replacing it. The
 * `state` string decides which inputs `applyState` shows and what `advanceState` does on a button
 * press. Every exit goes through `finishWithResult` or `finishWithError`, which set the
 * RESPONSE_CODE extra.
 */
package net.melsafen.jhub.jstore.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.melsafen.amaroidsdk.TrackName;
import net.melsafen.jhub.CharkhoneSdkApp;
import net.melsafen.jhub.json.SonAccount;
import net.melsafen.jhub.json.SonBought;
import net.melsafen.jhub.json.SonContent;
import net.melsafen.jhub.json.SonFactor;
import net.melsafen.jhub.json.SonPaymentMethods;
import net.melsafen.jhub.json.SonSignIn;
import net.melsafen.jhub.json.SonSignUp;
import net.melsafen.jhub.json.SonSuccess;
import net.melsafen.jhub.util.AccountUtil;
import net.melsafen.jhub.util.ApiTask;
import net.melsafen.jhub.util.DialogUtil;
import net.melsafen.jhub.util.ErrorMessages;
import net.melsafen.jhub.util.PrefsUtil;
import net.melsafen.jhub.util.PropertyUtils;
import net.melsafen.jhub.util.TextFormatter;
import net.melsafen.jhub.util.ViewBinder;
import net.melsafen.jhub.view.CHSDKButton;
import net.melsafen.jhub.view.CHSDKHtmlTextView;

import com.lanravia.medal.R;
import app.service3.AmaroidTracker;
import app.service3.ServiceClient;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

/**
 * Walks the user through an in-app purchase and returns the purchase data as the activity result.
 */
@TrackName("CharkhonehSDK")
public class InAppFacadeActivity extends Activity implements RetryListener {

    /**
     * Row holding the MTN and IPG buttons; `updateButtons` shows it in place of the OK button once
     * payment methods are loaded.
     */
    private View buttonLayout;
    private TextView verifyText;
    private TextView buyVerifyText;
    private TextView titleView;
    private TextView typeView;
    private TextView producerView;
    private TextView descriptionView;
    private TextView amountView;

    private EditText mobileInput;
    private EditText verifyInput;

    private String sku;
    private String packageName;
    private String productType;
    private String developerPayload;
    /**
     * Stays null unless the caller passes a "delayPayment" extra; it is forwarded as is to
     * `queryInApp` and `makeFactor`.
     */
    private Integer delayPayment;

    private CHSDKButton okButton;
    private CHSDKButton mtnButton;
    private CHSDKButton ipgButton;

    private View contentLayout;
    private View tellLayout;
    private View verifyLayout;
    private View buyVerifyLayout;

    private String msisdn;
    /**
     * Starts true and is only made false in `initViews`; `setBusy` keeps the phone field disabled
     * whenever this is false.
     */
    private boolean editable = true;

    /**
     * Set by the MTN or IPG button at the phone-number or verify step. It is read later by
     * FactorTask, so the choice made there decides how the invoice is paid even after the sign-in
     * round trip.
     */
    private String selectedPayment;
    /**
     * Holds one of the STATE_* constants below; `applyState` and `advanceState` switch on it, so
     * it must never be null after `onCreate`.
     */
    private String state;

    /**
     * Non-null only when the last msisdn query returned a non-empty error detail; `applyState`
     * then uses that detail to prefill the phone field.
     */
    private SonSuccess errorResult;
    private SonContent content;
    private SonSignUp signUp;
    private SonAccount account;

    private SmsRetrieverClient smsClient;
    private ConnectivityReceiver lifecycleHelper;

    /**
     * The single in-flight API task. Each starter cancels it before assigning a new one, so late
     * callbacks from a replaced task are not expected to drive the flow.
     */
    private ApiTask<Void, Void, ? extends SonSuccess> currentTask;

    /**
     * Null until PaymentMethodsTask succeeds; while null, `updateButtons` keeps the MTN/IPG row
     * hidden.
     */
    private SonPaymentMethods paymentMethods;

    /**
     * STATE_INTRO is the loading phase, STATE_INSERT_TELL asks for a phone number,
     * STATE_INSERT_VERIFY asks for the SMS code, and STATE_VERIFY confirms payment for an already
     * verified number.
     */
    private static final String STATE_INTRO = "STATE_INTRO";
    private static final String STATE_INSERT_TELL = "STATE_INSERT_TELL";
    private static final String STATE_INSERT_VERIFY = "STATE_INSERT_VERIFY";
    private static final String STATE_VERIFY = "STATE_VERIFY";

    /**
     * Broadcast action that `smsReceiver` is registered for: the app package name plus a fixed
     * suffix.
     */
    public static String getSmsVerifyAction() {
        return CharkhoneSdkApp.getContext().getPackageName() + ".set_mtn_verify_code";
    }

    /**
     * Copies the "verifyCode" extra of a matching broadcast into the code field and moves the
     * cursor to its end. Broadcasts without extras are ignored, and any exception is swallowed so
     * a bad broadcast cannot crash the screen.
     */
    private BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }

                verifyInput.setText(extras.getString("verifyCode"));
                verifyInput.setSelection(verifyInput.getText().length());
            } catch (Exception e) {
            }

        }
    };

    /**
     * Re-runs `startIfIntro`, which reloads only while the screen is still in STATE_INTRO.
     */
    @Override
    public void retry() {
        startIfIntro();
    }

    /**
     * Registers the entered number on the server. On success it keeps the returned account, whose
     * user name SignInTask needs, and moves to the code-entry state.
     */
    private class AccountTask extends ApiTask<Void, Void, SonAccount> {
        private String mobile;

        public AccountTask(String mobile) {
            this.mobile = mobile;
        }

        @Override
        protected void onPreExecute() {
            setBusy(true);
            // Stores when the wait for the verification SMS began, in shared preferences.
            PrefsUtil.putLong("PREFS_WAITING_FOR_SMS_TIMESTAMP", System.currentTimeMillis());
        }

        @Override
        protected SonAccount doInBackground(Void... params) {
            return ServiceClient.getInstance().registerMtnSign(mobile);
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonAccount sonAccount) {
            // A result that arrives after the activity started finishing is dropped so no views or
            // state are touched.
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            account = sonAccount;
            state = STATE_INSERT_VERIFY;
            applyState();
        }

        @Override
        protected void onFailure(SonAccount error) {
            if (isFinishing()) {
                return;
            }

            // Registration failed, so no SMS code is expected; unregistering throws if the
            // receiver was never registered, hence the catch.
            try {
                unregisterReceiver(smsReceiver);
            } catch (Throwable ignored) {

            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
        }
    }

    /**
     * Verifies the SMS code for the number and the account user name returned by AccountTask.
     */
    private class SignInTask extends ApiTask<Void, Void, SonSignIn> {
        private String mobile;
        private String password;

        public SignInTask(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
        }

        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonSignIn doInBackground(Void... p) {
            // Relies on `account` having been set by AccountTask; this task only starts from
            // STATE_INSERT_VERIFY, which that task's success sets.
            return ServiceClient.getInstance().verifyMtnSign(mobile, account.getUserName(), password);
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonSignIn sonSignIn) {
            if (isFinishing()) {
                return;
            }

            // The ticket must be stored before `reloadContent`, because every later call gets its
            // token from `getAuthToken`, which reads it back.
            AccountUtil.setTicket(sonSignIn.getTicket());

            reloadContent();
        }

        @Override
        protected void onFailure(SonSignIn error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));

        }
    }

    /**
     * Creates an invoice for the loaded item with the chosen payment method, the developer payload
     * and the delay value.
     */
    private class FactorTask extends ApiTask<Void, Void, SonFactor> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonFactor doInBackground(Void... p) {
            return ServiceClient.getInstance().makeFactor(getAuthToken(), content.getArticleId(),
                    "CONTENT", selectedPayment, developerPayload, delayPayment);
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonFactor sonFactor) {
            if (isFinishing()) {
                return;
            }

            // "MTN" pays the invoice in-app via PurchaseTask; "BANK" opens the web payment screen.
            // Any other value leaves the screen busy.
            if (selectedPayment.equals("MTN")) {
                startPurchase(sonFactor.getFactorId());
            } else if (selectedPayment.equals("BANK")) {
                setBusy(false);
                openBankWeb(sonFactor.getFactorId());
            }
        }

        @Override
        protected void onFailure(SonFactor error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
        }
    }

    /**
     * Fetches the payment methods allowed for the loaded item and then decides how the user must
     * identify.
     */
    private class PaymentMethodsTask extends ApiTask<Void, Void, SonPaymentMethods> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonPaymentMethods doInBackground(Void... p) {
            return ServiceClient.getInstance().getPaymentMethods(content.getArticleId());
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonPaymentMethods sonMethods) {
            if (isFinishing()) {
                return;
            }

            paymentMethods = sonMethods;

            // Without a stored ticket the user must enter a number; with one, the server is asked
            // whether the account already has a verified number.
            if (getAuthToken() == null) {
                checkServerStatus();
            } else {
                checkSignUp();
            }
        }

        @Override
        protected void onFailure(SonPaymentMethods error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
        }
    }

    /**
     * Asks the server for the device's number before showing the phone-number step.
     */
    private class SuccessCheckTask extends ApiTask<Void, Void, SonSuccess> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonSuccess doInBackground(Void... p) {
            return ServiceClient.getInstance().getMsisdn();
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonSuccess s) {
            if (isFinishing()) {
                return;
            }

            // A non-empty error detail is kept in `errorResult`; `applyState` later puts that text
            // into the phone field if the caller gave no msisdn.
            if (s.getErrorDetail() != null && !s.getErrorDetail().isEmpty()) {
                errorResult = s;
            } else {
                errorResult = null;
            }

            setBusy(false);

            state = STATE_INSERT_TELL;
            applyState();
        }


        /**
         * A failure here is not shown as an error; the flow still continues to manual phone entry.
         */
        @Override
        protected void onFailure(SonSuccess error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            state = STATE_INSERT_TELL;
            applyState();

        }

    }

    /**
     * Queries the signed-in account to see whether its number is already verified.
     */
    private class SignUpTask extends ApiTask<Void, Void, SonSignUp> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonSignUp doInBackground(Void... p) {
            return ServiceClient.getInstance().queryAccount(getAuthToken());
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonSignUp sonReply) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            // Without a number or without verification, the user goes through phone entry;
            // otherwise the verified number is kept and the payment confirmation step is shown.
            if (sonReply.getMtnNum() == null || !sonReply.getMtnVerify()) {
                checkServerStatus();
            } else {
                signUp = sonReply;
                state = STATE_VERIFY;
                applyState();
            }
        }

        @Override
        protected void onFailure(SonSignUp error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
        }
    }

    /**
     * Pays the given invoice id, sending the tracker session id with the request.
     */
    private class PurchaseTask extends ApiTask<Void, Void, SonBought> {

        private Long id;

        public PurchaseTask(Long id) {
            this.id = id;
        }

        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonBought doInBackground(Void... p) {
            return ServiceClient.getInstance().payByMtn(getAuthToken(), id, "CONTENT",
                    AmaroidTracker.getSessionId(InAppFacadeActivity.this));
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonBought sonBought) {
            if (isFinishing()) {
                return;
            }
            setBusy(false);
            reportPurchase(sonBought);
            // Shows the server's error detail when non-empty, else the generic success text.
            // Closing the dialog reloads the item, and ContentLoadTask then finishes with the
            // purchase data once the server reports it paid.
            DialogUtil.showMessage(InAppFacadeActivity.this, sonBought.getErrorDetail() != null && sonBought.getErrorDetail().length() > 0 ? sonBought.getErrorDetail() : getString(R.string.CH_SDK_buy_done),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            loadContent();
                        }
                    });

        }

        @Override
        protected void onFailure(SonBought error) {
            // Shows the server detail or a mapped message; closing the dialog ends the activity
            // with whatever `content` says, which is the not-paid result if it is still unpaid.
            DialogUtil.showMessage(InAppFacadeActivity.this, error.getErrorDetail() != null && error.getErrorDetail().length() > 0 ? error.getErrorDetail() : ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error),
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finishWithResult();
                        }
                    });


        }
    }

    /**
     * Re-queries the item after sign-in. An already paid item finishes right away; otherwise an
     * invoice is requested with the payment method chosen earlier.
     */
    private class ContentCheckTask extends ApiTask<Void, Void, SonContent> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonContent doInBackground(Void... p) {
            return ServiceClient.getInstance().queryInApp(getAuthToken(), sku, productType, packageName,
                    delayPayment);
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonContent sonContent) {
            if (isFinishing()) {
                return;
            }

            content = sonContent;

            if (content.getPaid()) {
                finishWithResult();
            } else {
                requestFactor();
            }
        }

        @Override
        protected void onFailure(SonContent error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
        }
    }

    /**
     * Re-queries the item after the bank web screen returns. It reports the purchase when paid and
     * always finishes, so the result code reflects the server's paid flag.
     */
    private class ContentTask extends ApiTask<Void, Void, SonContent> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonContent doInBackground(Void... p) {
            return ServiceClient.getInstance().queryInApp(getAuthToken(), sku, productType, packageName,
                    delayPayment);
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonContent sonContent) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            content = sonContent;

            // Called with null because no purchase response exists on this path, so the tracked
            // event carries no token.
            if (content.getPaid() != null && content.getPaid()) {
                reportPurchase(null);
            }

            finishWithResult();
        }

        @Override
        protected void onFailure(SonContent error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
        }
    }

    /**
     * First load of the item. An already paid item finishes with its purchase data at once;
     * otherwise the payment methods are loaded next.
     */
    private class ContentLoadTask extends ApiTask<Void, Void, SonContent> {
        @Override
        protected void onPreExecute() {
            setBusy(true);
        }

        @Override
        protected SonContent doInBackground(Void... p) {
            return ServiceClient.getInstance().queryInApp(getAuthToken(), sku, productType, packageName,
                    delayPayment);
        }

        @Override
		protected void onWarnings(java.util.List<String> warnings) {
        	InAppFacadeActivity.this.showWarnings(warnings);
        }
        
        @Override
        protected void onSuccess(SonContent sonContent) {
            if (isFinishing()) {
                return;
            }

            content = sonContent;

            if (content.getPaid()) {
                finishWithResult();
            } else {
                loadPaymentMethods();
            }
        }

        @Override
        protected void onFailure(SonContent error) {
            if (isFinishing()) {
                return;
            }

            setBusy(false);

            // Some error codes get their own message
            if (error.getErrorCode() - 250 == 4) {
                // For example, error code 254 gives 254 - 250 = 4 and the invalid-buy-id message;
                // 255 and 253 pick the next two messages, and any other code uses the general
                // mapping.
                showError(getString(R.string.CH_SDK_invalid_buy_id));
            } else if (error.getErrorCode() - 250 == 5) {
                showError(getString(R.string.CH_SDK_developer_error));
            } else if (error.getErrorCode() - 250 == 3) {
                showError(getString(R.string.CH_SDK_billing_unavailable));
            } else {
                showError(ErrorMessages.getErrorMessage(InAppFacadeActivity.this, error));
            }
        }
    }

    /**
     * The OK button just advances the current state without changing the payment choice.
     */
    private View.OnClickListener okListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            advanceState();
        }
    };

    /**
     * Records the MTN choice before advancing, so FactorTask later sees "MTN".
     */
    private View.OnClickListener mtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedPayment = "MTN";
            advanceState();
        }
    };

    /**
     * This button is shown when the methods list contains "IPG" but records "BANK", the value
     * FactorTask checks for the web payment path.
     */
    private View.OnClickListener ipgListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedPayment = "BANK";
            advanceState();
        }
    };

    /**
     * Maps a button press to the action of the current state; in STATE_INTRO it does nothing.
     */
    private void advanceState() {
        switch (state) {
            case STATE_INSERT_TELL:
                submitMobile();
                break;
            case STATE_INSERT_VERIFY:
                submitVerifyCode();
                break;
            case STATE_VERIFY:
                requestFactor();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the views for `state`. Every state except STATE_INTRO calls `bindContent`, so
     * `content` must be loaded before the state leaves STATE_INTRO.
     */
    private void applyState() {
        switch (state) {
            case STATE_INTRO:
                okButton.setVisibility(View.INVISIBLE);
                contentLayout.setVisibility(View.INVISIBLE);
                updateButtons(false, state);
                break;
            case STATE_INSERT_TELL:
                okButton.setVisibility(View.VISIBLE);
                okButton.setText(getString(R.string.CH_SDK_ok));

                bindContent();

                tellLayout.setVisibility(View.VISIBLE);
                // Prefill order: the caller's msisdn first, then the number from the msisdn query,
                // otherwise an empty field with the keyboard requested.
                if (msisdn != null && !msisdn.isEmpty()) {
                    mobileInput.setText(msisdn);
                } else if (errorResult != null && errorResult.getErrorDetail() != null
                        && !errorResult.getErrorDetail().isEmpty()) {
                    mobileInput.setText(errorResult.getErrorDetail());
                } else {
                    mobileInput.requestFocus();
                    mobileInput.setSelection(mobileInput.getText().length());

                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mobileInput, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                    }
                }
                // Runs in every case so the field is focused with the cursor after any prefilled
                // text.
                mobileInput.requestFocus();
                mobileInput.setSelection(mobileInput.getText().length());

                updateButtons(true, state);

                break;
            case STATE_INSERT_VERIFY:
                okButton.setVisibility(View.VISIBLE);
                // The five subscription type strings get the complete-payment label; any other or
                // null type gets the plain OK label.
                if (content.getType() != null && (content.getType().equals("Subscription_Day")
                        || content.getType().equals("Subscription_Week") || content.getType().equals("Subscription_Month")
                        || content.getType().equals("Subscription_Year") || content.getType().equals("Subscription_Month_DayPay"))) {
                    okButton.setText(getString(R.string.CH_SDK_complete_payment));
                } else {
                    okButton.setText(getString(R.string.CH_SDK_ok));
                }
                bindContent();
                tellLayout.setVisibility(View.GONE);

                // Shows the entered number, formatted, as the one the code was sent to.
                verifyText.setText(TextFormatter.format(mobileInput.getText().toString()));
                verifyLayout.setVisibility(View.VISIBLE);
                verifyInput.requestFocus();

                updateButtons(false, state);
                break;
            case STATE_VERIFY:
                okButton.setVisibility(View.VISIBLE);
                okButton.setText(getString(R.string.CH_SDK_ok));
                tellLayout.setVisibility(View.GONE);
                verifyLayout.setVisibility(View.GONE);

                bindContent();

                buyVerifyText.setText(String.format(getString(R.string.CH_SDK_will_be_pay_by_mtn),
                        TextFormatter.format(signUp.getMtnNum())));
                buyVerifyLayout.setVisibility(View.VISIBLE);

                updateButtons(true, state);
                break;
            default:
                break;
        }
    }

    /**
     * With `show` true and methods loaded, the OK button is replaced by the MTN/IPG row. If the
     * methods list is null or empty, the two buttons keep their earlier visibility.
     */
    private void updateButtons(boolean show, String state) {
        if (show && paymentMethods != null) {
            okButton.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.VISIBLE);
            // Each method button is visible only when its exact string appears in the list, e.g.
            // ["MTN"] shows MTN and hides IPG.
            if (paymentMethods.getMethods() != null && paymentMethods.getMethods().size() > 0) {
                mtnButton.setVisibility(paymentMethods.getMethods().contains("MTN") ? View.VISIBLE : View.GONE);
                ipgButton.setVisibility(paymentMethods.getMethods().contains("IPG") ? View.VISIBLE : View.GONE);
            }

            // Only the STATE_VERIFY screen changes labels here; `signUp` is set whenever that
            // state is entered, so its number is available.
            if (buttonLayout.getVisibility() == View.VISIBLE && state.equals(STATE_VERIFY)) {
                if (content.getType() != null && (content.getType().equals("Subscription_Day")
                        || content.getType().equals("Subscription_Week") || content.getType().equals("Subscription_Month")
                        || content.getType().equals("Subscription_Year") || content.getType().equals("Subscription_Month_DayPay"))) {
                    buyVerifyLayout.setVisibility(View.VISIBLE);
                    mtnButton.setText(getString(R.string.CH_SDK_complete_payment));
                } else {
                    buyVerifyLayout.setVisibility(View.GONE);
                    mtnButton.setText(getString(R.string.CH_SDK_buy_by_mtn) + "\n"
                            + getString(R.string.CH_SDK_sim) + " "
                            + TextFormatter.format(signUp.getMtnNum()));
                }
            }
        } else {
            buttonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the phone field and shows only the first error. On valid input it hides the
     * keyboard and registers the number.
     */
    private void submitMobile() {
        showError(null);

        List<String> errors = new ArrayList<String>();

        if (TextUtils.isEmpty(mobileInput.getText())) {
            errors.add(getString(R.string.CH_SDK_mobile_no) + " " + getString(R.string.CH_SDK_is_mandatory));
        } else if (!ErrorMessages.isValidMobile(mobileInput.getText().toString().trim())) {
            errors.add(getString(R.string.CH_SDK_invalid_mobile_no));
        }

        if (errors.size() > 0) {
            showErrors(errors);
        } else {
            ErrorMessages.hideKeyboard(getWindow().getDecorView());
            // An optional step listener may veto the number; a false answer ends the activity with
            // the error result instead of registering.
            if (CharkhoneSdkApp.getStepListener() != null) {
                if (!CharkhoneSdkApp.getStepListener().nextStep(mobileInput.getText().toString().trim())) {
                    finishWithError();
                    return;
                }
            }

            requestAccount();

        }
    }

    /**
     * Requires a code of at least four characters, e.g. "123" is rejected and "1234" passes,
     * before signing in.
     */
    private void submitVerifyCode() {
        showError(null);

        List<String> errors = new ArrayList<String>();

        if (TextUtils.isEmpty(verifyInput.getText())) {
            errors.add(getString(R.string.CH_SDK_mtn_verify_code) + " " + getString(R.string.CH_SDK_is_mandatory));
        } else if (verifyInput.getText().length() < 4) {
            errors.add(getString(R.string.CH_SDK_mtn_verify_code) + " "
                    + getString(R.string.CH_SDK_must_be_4_letters_at_least));
        }

        if (errors.size() > 0) {
            showErrors(errors);
        } else {

            // The code is being submitted, so SMS broadcasts are no longer needed; the catch
            // covers a receiver that was never registered.
            try {
                unregisterReceiver(smsReceiver);
            } catch (Throwable ignored) {

            }

            ErrorMessages.hideKeyboard(getWindow().getDecorView());
            // Only the mobile number is passed untrimmed here, while the code is trimmed.
            if (currentTask != null) {
                currentTask.cancel(true);
            }
            currentTask = new SignInTask(mobileInput.getText().toString(), verifyInput.getText().toString().trim());
            currentTask.execute();
        }
    }

    /**
     * Starts paying the invoice id returned by FactorTask, replacing any running task.
     */
    private void startPurchase(Long id) {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        currentTask = new PurchaseTask(id);
        currentTask.execute();
    }

    /**
     * Opens the web payment screen with request code 21, which `onActivityResult` matches to
     * re-check the purchase.
     */
    private void openBankWeb(Long factorId) {
        Intent intent = new Intent(this, BuyBankWebActivity.class);
        intent.putExtra("PARAM_FACTOR_ID", factorId);
        // Uses the verified account number when known, else the number typed on this screen.
        intent.putExtra("PARAM_CELL_NUMBER",
                signUp != null && signUp.getMtnNum() != null ? signUp.getMtnNum() : mobileInput.getText().toString());
        startActivityForResult(intent, 21);
    }

    /**
     * The SMS listener is started before registration, so the broadcast can be received once the
     * server sends the code.
     */
    private void requestAccount() {
        startSmsListener();

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        currentTask = new AccountTask(mobileInput.getText().toString().trim());
        currentTask.execute();
    }

    /**
     * Starts the account query that decides between the number-entry flow and the payment
     * confirmation.
     */
    private void checkSignUp() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        currentTask = new SignUpTask();
        currentTask.execute();
    }

    /**
     * Starts invoice creation; reached after sign-in via ContentCheckTask or directly from
     * STATE_VERIFY.
     */
    private void requestFactor() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        currentTask = new FactorTask();
        currentTask.execute();
    }

    /**
     * Starts the msisdn query that leads to the phone-number step.
     */
    private void checkServerStatus() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        currentTask = new SuccessCheckTask();
        currentTask.execute();
    }

    /**
     * Starts the SMS retriever. Only after it succeeds is `smsReceiver` registered for the verify
     * action, unregistering any earlier registration first so it is never registered twice.
     */
    private void startSmsListener() {
        Task<Void> task = smsClient.startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                try {
                    unregisterReceiver(smsReceiver);
                } catch (Throwable ignored) {

                }
                registerReceiver(smsReceiver, new IntentFilter(getSmsVerifyAction()));
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                try {
                    unregisterReceiver(smsReceiver);
                } catch (Throwable ignored) {

                }
                Log.e(CharkhoneSdkApp.logTag, "Failed to start retriever", e);
            }
        });
    }

    /**
     * Clears `content` and starts the first-load task; used at start and after an in-app payment
     * dialog is closed.
     */
    private void loadContent() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        content = null;
        currentTask = new ContentLoadTask();
        currentTask.execute();
    }

    /**
     * Clears `content` and starts the re-check that continues to the invoice; used after sign-in.
     */
    private void reloadContent() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        content = null;
        currentTask = new ContentCheckTask();
        currentTask.execute();
    }

    /**
     * Clears `content` and starts the final query that always ends the activity; used after the
     * bank web screen returns.
     */
    private void purchaseContent() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        content = null;
        currentTask = new ContentTask();
        currentTask.execute();
    }

    /**
     * Starts the payment methods request; `content` must already be loaded because the request
     * uses its article id.
     */
    private void loadPaymentMethods() {
        showError(null);

        if (currentTask != null) {
            currentTask.cancel(true);
        }
        currentTask = new PaymentMethodsTask();
        currentTask.execute();
    }

    /**
     * Any result from the bank web screen, whatever its result code, triggers the server re-check,
     * so the paid state comes from the server rather than from that screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 21) {
            purchaseContent();
        }
    }

    /**
     * Ends with RESULT_CANCELED and RESPONSE_CODE 9; used when the step listener rejects the
     * number.
     */
    private void finishWithError() {
        Intent intent = new Intent();
        intent.putExtra("RESPONSE_CODE", 9);
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Paid content gives RESULT_OK, RESPONSE_CODE 0 and the purchase data and signature taken from
     * the content fields; null content or a null or false paid flag gives RESULT_CANCELED with
     * RESPONSE_CODE 1.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        if (!(content == null || content.getPaid() == null || !content.getPaid())) {
            intent.putExtra("RESPONSE_CODE", 0);
            intent.putExtra("INAPP_PURCHASE_DATA", content.getShortDesc());
            intent.putExtra("INAPP_DATA_SIGNATURE", content.getAuthor());
            setResult(Activity.RESULT_OK, intent);
        } else {
            intent.putExtra("RESPONSE_CODE", 1);
            setResult(Activity.RESULT_CANCELED, intent);
        }
        finish();
    }

    /**
     * Shows only the first message; a null or empty list leaves the error view as it is.
     */
    private void showErrors(List<String> errors) {
        if (errors != null && errors.size() > 0) {
            showError(errors.get(0));
        }
    }

    /**
     * Null hides and clears the error line; a message shows it and scrolls to the top so it is
     * seen.
     */
    private void showError(String error) {
        TextView txt = (TextView) findViewById(R.id.textError);
        txt.setVisibility(error != null ? View.VISIBLE : View.GONE);
        txt.setText(error != null ? error : "");
        if (error != null) {
            ScrollView scroller = (ScrollView) findViewById(R.id.login_scroller);
            scroller.scrollTo(0, 0);
        }
    }

    /**
     * Null clears and hides the warning area; an empty list leaves it unchanged; a non-empty list
     * replaces its contents with one inflated view per warning and scrolls to the top.
     */
    private void showWarnings(java.util.List<String> warnings) {
        LinearLayout linear = (LinearLayout) findViewById(R.id.warningLine);
        if (warnings == null) {
            linear.removeAllViews();
            linear.setVisibility(View.GONE);
        } else {
            if (warnings.size() > 0) {
                linear.removeAllViews();
                linear.setVisibility(View.VISIBLE);
                for (String s : warnings) {
                    CHSDKHtmlTextView w = (CHSDKHtmlTextView) getLayoutInflater().inflate(
                            R.layout.ch_sdk_merge_warning_message, null);
                    w.setText(s);
                    linear.addView(w);
                }

                if (warnings.size() > 0) {
                    ScrollView scroller = (ScrollView) findViewById(R.id.login_scroller);
                    scroller.scrollTo(0, 0);
                }
            }
        }
    }

    /**
     * Disables every input and button while busy and shows the progress view. On idle, the phone
     * field is re-enabled only when `editable` is true.
     */
    private void setBusy(boolean busy) {
        okButton.setEnabled(!busy);
        mtnButton.setEnabled(!busy);
        ipgButton.setEnabled(!busy);
        mobileInput.setEnabled(!busy && editable);
        verifyInput.setEnabled(!busy);

        findViewById(R.id.progressOnscreen).setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the dialog root width: a fixed dimension on tablets; on phones, 70% of the screen width
     * in landscape and 80% in portrait, e.g. a 1080 px portrait width gives 864 px.
     */
    @SuppressWarnings("deprecation")
    private void adjustDialogWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        @SuppressWarnings({"deprecation", "RedundantSuppression"}) int width = display.getWidth();
        @SuppressWarnings({"deprecation", "RedundantSuppression"}) int height = display.getHeight();
        boolean landscapeMode = width > height;

        ViewGroup.LayoutParams params;
        RelativeLayout v = (RelativeLayout) findViewById(R.id.linearRoot);

        params = v.getLayoutParams();

        if (ErrorMessages.isTablet(this)) {
            params.width = (int) getResources().getDimension(R.dimen.CH_SDK_activity_dialog_width);
        } else {
            if (landscapeMode)
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7);
            else
                params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
        }

        v.setLayoutParams(params);
    }

    /**
     * The token is the ticket stored by SignInTask; it is null until one is stored.
     */
    private String getAuthToken() {
        return AccountUtil.getTicket();
    }

    /**
     * Period name used in the subscription description. "Subscription_Month_DayPay" maps to the
     * month name here, and unknown types give an empty string. The argument must not be null,
     * since switching on a null string throws.
     */
    private String getPeriodName(String type) {
        switch (type) {
            case "Subscription_Day":
                return getString(R.string.CH_SDK_Subscription_Day);
            case "Subscription_Week":
                return getString(R.string.CH_SDK_Subscription_Week);
            case "Subscription_Month":
            case "Subscription_Month_DayPay":
                return getString(R.string.CH_SDK_Subscription_Month);
            case "Subscription_Year":
                return getString(R.string.CH_SDK_Subscription_Year);
        }
        return "";
    }

    /**
     * Period label placed before the price. Unlike `getPeriodName`, "Subscription_Month_DayPay"
     * maps to the day label, because that type is priced per day.
     */
    private String getPeriodLabel(String type) {
        switch (type) {
            case "Subscription_Day":
            case "Subscription_Month_DayPay":
                return getString(R.string.CH_SDK_Subscription_Day);
            case "Subscription_Week":
                return getString(R.string.CH_SDK_Subscription_Week);
            case "Subscription_Month":
                return getString(R.string.CH_SDK_Subscription_Month);
            case "Subscription_Year":
                return getString(R.string.CH_SDK_Subscription_Year);
        }
        return "";
    }

    /**
     * For a subscription type, returns the period label padded with spaces, e.g. " " + day label +
     * " " for "Subscription_Month_DayPay"; for any other type, a single space.
     */
    private String getPeriodSuffix() {
        if (content.getType() != null && (content.getType().equals("Subscription_Day")
                || content.getType().equals("Subscription_Week") || content.getType().equals("Subscription_Month")
                || content.getType().equals("Subscription_Year") || content.getType().equals("Subscription_Month_DayPay"))) {
            return " " + getPeriodLabel(content.getType()) + " ";
        } else {
            return " ";
        }

    }

    /**
     * For the five subscription types, builds the type line: the subscription word and the period
     * name, plus "with" and the day-pay text for "Subscription_Month_DayPay", plus "and renewable"
     * when the renewable flag is true; other types hide the line.
     */
    private void setSubscriptionText(TextView typeView) {
        if (content.getType() != null && (content.getType().equals("Subscription_Day")
                || content.getType().equals("Subscription_Week") || content.getType().equals("Subscription_Month")
                || content.getType().equals("Subscription_Year") || content.getType().equals("Subscription_Month_DayPay"))) {
            typeView.setVisibility(View.VISIBLE);
            typeView.setText(TextFormatter.format(
                    getString(R.string.CH_SDK_subscription))
                    .concat(" ")
                    .concat(getPeriodName(content.getType()))
                    .concat(content.getType().equals("Subscription_Month_DayPay") ? " " +
                            getString(R.string.CH_SDK_with) + " " +
                            getString(R.string.CH_SDK_Subscription_Month_DayPay) : "")
                    .concat(content.getRenewable() != null && content.getRenewable() ? " " + getString(R.string.CH_SDK_and) + " "
                            + getString(R.string.CH_SDK_renewable) : ""));
        } else {
            typeView.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the item card from `content`, which must be non-null. A missing or empty description
     * hides its view, and the amount is the period prefix joined to the formatted price.
     */
    private void bindContent() {
        titleView.setText(content.getTitle());
        setSubscriptionText(typeView);
        producerView.setText(content.getProducerTitle());
        if (content.getDescription() == null || content.getDescription().isEmpty()) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setText(content.getDescription());
        }
        amountView.setText(TextUtils.concat(getPeriodSuffix(), ErrorMessages.getPriceText(this, content)));

        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the item only in STATE_INTRO, so repeated resumes after the flow has moved on do not
     * restart it.
     */
    private void startIfIntro() {
        showError(null);

        switch (state) {
            case STATE_INTRO:
                loadContent();
                break;
        }

    }

    /**
     * Inflates the fullscreen or dialog layout, reads the intent extras, binds views and
     * listeners, then redraws the current `state`. It also runs again on configuration changes,
     * replacing every view reference.
     */
    private void initViews() {
        if (CharkhoneSdkApp.getFullscreen() != null && CharkhoneSdkApp.getFullscreen()) {
            setContentView(R.layout.ch_sdk_inapp_activity_full);
            ImageView i = (ImageView) findViewById(R.id.contentIcon);
            if (CharkhoneSdkApp.getContentIconId() != null) {
                i.setImageDrawable(
                        ContextCompat.getDrawable(this, CharkhoneSdkApp.getContentIconId()));
                i.setVisibility(View.VISIBLE);
            } else {
                i.setVisibility(View.GONE);
            }
        } else {
            setContentView(R.layout.ch_sdk_inapp_activity);
            adjustDialogWidth();
        }

        if (getIntent().hasExtra("sku")) {
            sku = getIntent().getExtras().getString("sku");
        }

        if (getIntent().hasExtra("developerPayload")) {
            developerPayload = getIntent().getExtras().getString("developerPayload");
        }

        if (getIntent().hasExtra("type")) {
            productType = getIntent().getExtras().getString("type");
        }

        if (getIntent().hasExtra("packageName")) {
            packageName = getIntent().getExtras().getString("packageName");
        }

        if (getIntent().hasExtra("msisdn")) {
            msisdn = getIntent().getExtras().getString("msisdn");
        }

        if (getIntent().hasExtra("editAble")) {
            // Evaluates as getBoolean || msisdn empty, so the field becomes read-only only when
            // the caller passes false and also supplies a non-empty msisdn.
            editable = getIntent().getExtras().getBoolean("editAble", true) || (msisdn == null || msisdn.isEmpty()) ? true : false;
        }

        if (getIntent().hasExtra("delayPayment")) {
            delayPayment = getIntent().getExtras().getInt("delayPayment");
        }

        okButton = (CHSDKButton) findViewById(R.id.buttonOk);
        okButton.setOnClickListener(okListener);

        mtnButton = (CHSDKButton) findViewById(R.id.buttonMTN);
        mtnButton.setOnClickListener(mtnListener);

        ipgButton = (CHSDKButton) findViewById(R.id.buttonIPG);
        ipgButton.setOnClickListener(ipgListener);

        contentLayout = (View) findViewById(R.id.linearContent);

        tellLayout = findViewById(R.id.linearTell);
        verifyLayout = findViewById(R.id.linearVerify);
        buyVerifyLayout = findViewById(R.id.linearBuyVerify);
        buttonLayout = findViewById(R.id.linearButton);

        titleView = (TextView) findViewById(R.id.contentTitle);
        typeView = (TextView) findViewById(R.id.contentType);
        producerView = (TextView) findViewById(R.id.contentProducer);
        descriptionView = (TextView) findViewById(R.id.contentDesc);
        amountView = (TextView) findViewById(R.id.contentAmount);

        verifyText = (TextView) findViewById(R.id.verifyTextView);
        buyVerifyText = (TextView) findViewById(R.id.verifyBuyTextView);

        mobileInput = (EditText) findViewById(R.id.tellEditText);
        mobileInput.setEnabled(editable);
        // A read-only field gets a different label and a background color from the "bg.color"
        // property, or white when that property is absent.
        if (!editable) {
            ((TextView) findViewById(R.id.in_tell)).setText(getString(R.string.CH_SDK_label_irancell_number));
            if (PropertyUtils.getProperty("params.properties", "bg.color") != null) {
                mobileInput.setBackgroundColor(
                        Color.parseColor(PropertyUtils.getProperty("params.properties", "bg.color")));
            } else {
                mobileInput.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        verifyInput = (EditText) findViewById(R.id.verifyEditText);

        ((TextView) findViewById(R.id.dialogpal_version)).setText("v.".concat("5.2"));

        // Styles are applied before `applyState`, so the restored state is drawn on styled views.
        applyStyles();
        applyState();
    }


    /**
     * Applies text styles and the button colors; any failure is only logged so the screen still
     * opens unstyled.
     */
    private void applyStyles() {
        try {
            ViewBinder.applyRootStyle(findViewById(R.id.root));

            ViewBinder.applyPrimaryStyle((TextView) findViewById(R.id.contentTitle),
                    (TextView) findViewById(R.id.in_tell),
                    (EditText) findViewById(R.id.tellEditText),
                    (TextView) findViewById(R.id.in_code),
                    (TextView) findViewById(R.id.in_enter_code),
                    (EditText) findViewById(R.id.verifyEditText),
                    (TextView) findViewById(R.id.verifyBuyTextView));

            ViewBinder.applySecondaryStyle((TextView) findViewById(R.id.verifyTextView),
                    (TextView) findViewById(R.id.contentAmount));

            ViewBinder.applyTertiaryStyle((TextView) findViewById(R.id.contentDesc),
                    (TextView) findViewById(R.id.contentProducer),
                    (TextView) findViewById(R.id.contentType));

            ViewBinder.setBackgroundColor(Arrays.asList(okButton, mtnButton, ipgButton), Color.parseColor("#ffcb05"));
            ViewBinder.setTextColors(Arrays.asList(okButton, mtnButton, ipgButton), Color.BLACK, Color.parseColor("#666666"));
        } catch (Exception e) {
            Log.e(CharkhoneSdkApp.logTag, "unable to set UI properties", e);
        }
    }

    /**
     * The layout is rebuilt only after the item has loaded, because `applyState` in the later
     * states reads `content`. Typed text is saved before `initViews` replaces the views and is
     * restored afterwards.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (content != null) {
            String tell = mobileInput.getText().toString();
            String code = verifyInput.getText().toString();

            initViews();

            verifyInput.setText(code);
            verifyInput.setSelection(verifyInput.getText().length());

            mobileInput.setText(tell);
            mobileInput.setSelection(mobileInput.getText().length());

            verifyText.setText(TextFormatter.format(tell));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme and window flags are chosen before `super.onCreate` so they apply to the
        // window before any view is created; the translucent status bar is set only on KitKat and
        // later.
        if (CharkhoneSdkApp.getFullscreen() != null && CharkhoneSdkApp.getFullscreen()) {
            setTheme(R.style.CH_SDK_common);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            setTheme(R.style.CH_SDK_dialog);
        }
        lifecycleHelper = new ConnectivityReceiver(this);

        super.onCreate(savedInstanceState);

        smsClient = SmsRetriever.getClient(this);

        state = STATE_INTRO;

        initViews();

        // The view is tracked here only when the tracker exists and does not track activity views
        // automatically.
        if (AmaroidTracker.isAvailable() && !AmaroidTracker.isAutoTrackViewActivityEnabled(this)) {
            AmaroidTracker.trackViewSubject(this, this);
        }
    }

    /**
     * Pairs with the registration in `onResume`, so the connectivity receiver is active only while
     * the activity is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        lifecycleHelper.unregister(this);
    }

    /**
     * Re-registers the connectivity receiver and restarts the load if the flow is still in
     * STATE_INTRO.
     */
    @Override
    protected void onResume() {
        super.onResume();

        lifecycleHelper.register(this);

        startIfIntro();
    }

    /**
     * Back cancels the running task and the SMS receiver, then ends through `finishWithResult`, so
     * the caller always gets a RESPONSE_CODE, including the paid result if the item is already
     * paid.
     */
    @Override
    public void onBackPressed() {
        if (currentTask != null) {
            currentTask.cancel(true);
        }

        try {
            unregisterReceiver(smsReceiver);
        } catch (Throwable ignored) {

        }

        finishWithResult();
    }

    /**
     * Sends a "Purchase" event for "InApp" items or a "Subscribe" event for
     * "Subscription_Month_DayPay"; any other or null type sends nothing. The id is the purchase
     * token when a purchase response is given, else null.
     */
    private void reportPurchase(SonBought bought) {
        if (AmaroidTracker.isAvailable()) {
            String eventName;
            Long id = null;
            if (content.getType() == null) {
                return;
            }
            switch (content.getType()) {
                case "InApp":
                    eventName = "Purchase";
                    if (bought != null) {
                        id = bought.getToken();
                    }
                    break;
                case "Subscription_Month_DayPay":
                    eventName = "Subscribe";
                    if (bought != null) {
                        id = bought.getToken();
                    }
                    break;
                default:
                    return;
            }

            AmaroidTracker.trackEvent(this, eventName, id, null, null);
        }

    }
}
