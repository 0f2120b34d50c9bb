/*
 * Runs the verification-code screen. The code is typed by the user or taken from an incoming SMS,
 * then handed to a presenter chosen by name from the fragment arguments. onViewCreated binds the
 * input, timer and buttons. onPresenter binds the message, description and terms, which need the
 * presenter's flow model. The inner OtpView implementation lets the presenter drive the loading,
 * error and terminal dialogs and the countdown. The countdown comes from a ViewModel; its listener
 * is detached on save and reattached on resume. OtpStateAdapter writes dialog visibility, input
 * text and button states into a Bundle and replays them on restore.
 */
package com.lanravia.coffin.mvp.flow.otp;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.CoffinViewModel;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;
import com.lanravia.coffin.mvp.core.StateAdapter;
import com.lanravia.coffin.mvp.flow.tpay.TPayPresenter;
import com.lanravia.coffin.services.Helpers;
import com.lanravia.coffin.services.SmsReceiver;

import flow.model.Flow;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpFragment extends MvpFragment<BaseOtpPresenter<?, Flow>> {

    /**
     * Bundle key set by the factories below and read back by OtpViewImpl.getPresenterName, which
     * tells the MVP base which presenter to attach.
     */
    public static final String ARG_PRESENTER_NAME = "presenter_name";
    /**
     * Assigned in onViewCreated and again in bindTermsButton. When the layout has no terms view,
     * bindTermsButton substitutes a detached Button, so later calls on this field never see null.
     */
    private Button termsButton;

    private OtpViewImpl otpView;
    private AppCompatEditText codeInput;
    private TextView messageView;
    private TextView descriptionView;
    private TextView timerText;
    private Button resendButton;
    private Button sendCodeButton;
    /**
     * Taken from the fragment's TimerModel ViewModel, which the lifecycle library keeps across
     * configuration changes. The fragment only attaches and detaches a listener; it never owns the
     * countdown's lifetime.
     */
    private OtpCountdownTimer timer;

    /**
     * Each factory differs only in the presenter name stored in the arguments.
     */
    public static OtpFragment createDefault() {
        return createWithPresenterName("otp");
    }

    public static OtpFragment createTalvedor() {
        return createWithPresenterName("otp_talvedor");
    }

    public static OtpFragment createTPay() {
        return createWithPresenterName(TPayPresenter.NAME);
    }

    /**
     * Fragments must be built through this method so that getArguments() is non-null when
     * getPresenterName reads it.
     */
    private static OtpFragment createWithPresenterName(String presenterName) {
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_PRESENTER_NAME, presenterName);
        final OtpFragment otpFragment = new OtpFragment();
        otpFragment.setArguments(arguments);
        return otpFragment;
    }

    @Override
    protected void onPresenter(BaseOtpPresenter<?, Flow> presenter, final boolean created, Bundle saved) {
        final FragmentActivity activity = getActivity();

        // An activity is needed to register the SMS receiver.
        if (activity == null) {
            throw new IllegalStateException("activity cannot be null");
        }

        // Listen for incoming SMS until the fragment is destroyed
        SmsReceiver.register(activity, new SmsCodeListener());

        final View view = getView();
        if (view != null) {
            bindMessage(view, getThemeConfiguration().getTypeFace(getContext()));
            bindDescription(view, getThemeConfiguration().getTypeFace(getContext()));
            bindTermsButton(view, getThemeConfiguration().getTypeFace(getContext()));
        } else {
            Log.d("Coffin", "View is null!!!");
        }

        if (!created) {
            return;
        }

        // resetResendButton enables the button and shows it instantly. The next line disables it
        // again, so it is visible but inactive until the presenter starts a countdown or reports
        // an outcome.
        otpView.resetResendButton();
        resendButton.setEnabled(false);
        presenter.start();
    }

    @Override
    protected View inflateView(ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container. The layout id comes from the theme, so any layout must provide the required
        // ids checked by the bind methods.
        return LayoutInflater.from(viewGroup.getContext())
                .inflate(getThemeConfiguration().getLayoutIdProvider().otpLayoutId(),
                        viewGroup, false);
    }

    @Override
    protected PresenterNamed provideView() {
        // A typed reference is kept because onPresenter, onDestroy and the state adapter call
        // OtpViewImpl's private helpers directly.
        return this.otpView = new OtpViewImpl();
    }

    @Override
    protected StateAdapter provideStateAdapter() {
        return new OtpStateAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so it exists before onViewCreated, onResume and onSaveInstanceState
        // use it.
        timer = ViewModelProviders.of(this).get(TimerModel.class).getTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The typeface may be null; every bind method then leaves the view's default font alone.
        final Typeface typeface = getThemeConfiguration().getTypeFace(getActivity());
        termsButton = view.findViewById(ResourceIds.ViewIds.terms);
        bindIcon(view);
        bindCodeInput(view, typeface);
        bindTimerText(view, typeface);
        bindResendButton(view, typeface);
        bindSendCodeButton(view, typeface);

        // Collapses the resend button vertically with zero duration, so it starts hidden.
        // revealResendButton later scales it back to 1 and startCountdown collapses it again.
        ViewPropertyAnimatorCompat animator = ViewCompat.animate(resendButton);
        animator.scaleY(0)
                .setDuration(0)
                .start();

        // The send button's listener is set in bindSendCodeButton; this one is set here after the
        // animation is queued.
        resendButton.setOnClickListener(new ResendClickListener());
    }

    /**
     * The message view is optional: the method returns quietly if the layout lacks it. With no
     * flow message it becomes INVISIBLE, which keeps its layout space so neighbouring views do not
     * shift.
     */
    private void bindMessage(View view, Typeface typeface) {
        messageView = view.findViewById(ResourceIds.ViewIds.message);
        if (messageView == null) {
            return;
        }
        if (typeface != null) {
            messageView.setTypeface(typeface);
        }
        final Flow flow = ((BaseOtpPresenter<?, Flow>) presenter()).getModel();
        if (flow.getMessage() != null) {
            messageView.setText(flow.getMessage());
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same rules as bindMessage, applied to the flow's description text.
     */
    private void bindDescription(View view, Typeface typeface) {
        descriptionView = view.findViewById(ResourceIds.ViewIds.description);
        if (descriptionView == null) {
            return;
        }
        if (typeface != null) {
            descriptionView.setTypeface(typeface);
        }
        final Flow flow = ((BaseOtpPresenter<?, Flow>) presenter()).getModel();
        if (flow.getDescription() != null) {
            descriptionView.setText(flow.getDescription());
            descriptionView.setVisibility(View.VISIBLE);
        } else {
            descriptionView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Optional view. It is hidden with INVISIBLE rather than GONE when the theme sets no icon, so
     * the layout keeps its size.
     */
    private void bindIcon(View view) {
        final ImageView icon = view.findViewById(ResourceIds.ViewIds.icon);
        if (icon == null) {
            return;
        }
        if (getThemeConfiguration().isIconSet()) {
            icon.setImageResource(getThemeConfiguration().getIconSource());
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike the message, description and icon, the input, timer, resend and send views are
     * required. A layout without them fails immediately with IllegalArgumentException.
     */
    private void bindCodeInput(View view, Typeface typeface) {
        codeInput = view.findViewById(ResourceIds.ViewIds.input);

        if (codeInput == null) {
            throw new IllegalArgumentException(
                    "there is no edit text with ID 'input' in the view hierarchy");
        }

        if (typeface != null) {
            codeInput.setTypeface(typeface);
        }

        codeInput.setHint(getThemeConfiguration().getI18n().hintVerificationCode());

        // The keyboard follows the flow: a digits-only input type for numeric codes, plain text
        // otherwise.
        if (getCoffinViewModel().flow().isVerificationCodeTypeNumber()) {
            codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            codeInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // The keyboard's send action is routed to EditorActionListener, which can trigger the send
        // button.
        codeInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        codeInput.setOnEditorActionListener(new EditorActionListener());
    }

    private void bindTimerText(View view, Typeface typeface) {
        timerText = view.findViewById(ResourceIds.ViewIds.timer);

        if (timerText == null) {
            throw new IllegalArgumentException(
                    "there is no text view with ID 'timer' in the view hierarchy");
        }

        if (typeface != null) {
            timerText.setTypeface(typeface);
        }
    }

    private void bindResendButton(View view, Typeface typeface) {
        resendButton = view.findViewById(ResourceIds.ViewIds.resend);

        if (resendButton == null) {
            throw new IllegalArgumentException(
                    "there is no button with ID 'resend' in the view hierarchy");
        }

        if (typeface != null) {
            resendButton.setTypeface(typeface);
        }

        resendButton.setText(getThemeConfiguration().getI18n().resendVerificationCode());
    }

    private void bindSendCodeButton(View view, Typeface typeface) {
        sendCodeButton = view.findViewById(ResourceIds.ViewIds.next);

        if (sendCodeButton == null) {
            throw new IllegalArgumentException(
                    "there is no button with ID 'next' in the view hierarchy");
        }

        if (typeface != null) {
            sendCodeButton.setTypeface(typeface);
        }

        sendCodeButton.setText(getThemeConfiguration().getI18n().verify());
        sendCodeButton.setOnClickListener(new SendCodeClickListener());
    }

    /**
     * Runs on each onPresenter call, so it re-reads the terms from the current flow model. Null or
     * empty terms hide the button and remove its listener. Otherwise a listener is attached that
     * opens the terms in a dismissable dialog.
     */
    private void bindTermsButton(View view, Typeface typeface) {
        termsButton = view.findViewById(ResourceIds.ViewIds.terms);

        if (termsButton == null) {
            termsButton = new Button(getContext());
        }

        if (typeface != null) {
            termsButton.setTypeface(typeface);
        }

        termsButton.setText(getThemeConfiguration().getI18n().termsAndConditions());

        if (Helpers.StringUtils.isNullOrEmpty(((BaseOtpPresenter<?, Flow>) presenter()).getModel().getTerms())) {
            termsButton.setClickable(false);
            termsButton.setOnClickListener(null);
            termsButton.setVisibility(View.INVISIBLE);
        } else {
            termsButton.setClickable(false);
            termsButton.setOnClickListener(new TermsClickListener(
                    ((BaseOtpPresenter<?, Flow>) presenter()).getModel().getTerms()
            ));
            termsButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Detached before saving because the timer outlives this fragment instance. Without this
        // it would keep calling into views about to be destroyed. onResume attaches a fresh
        // listener.
        timer.setListener(null);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes any loading dialog so it is not left on screen after the fragment goes.
        otpView.dismissLoading();

        // Pairs with the registration made in onPresenter.
        SmsReceiver.unregister(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new listener is attached on each resume, pointing at the current fragment's views.
        timer.setListener(new TimerUpdateListener());
    }

    /**
     * Holds the terms text captured when the button was bound, so a click shows that text even if
     * the model changes later.
     */
    private class TermsClickListener implements View.OnClickListener {
        private final String terms;

        TermsClickListener(String terms) {
            this.terms = terms;
        }

        @Override
        public void onClick(View view) {
            ((OtpViewImpl) getMvpView()).showTermsAndConditions(terms);
        }
    }

    /**
     * Supplies the sender short code from the flow info to SmsReceiver and turns matching message
     * bodies into a code.
     */
    private class SmsCodeListener implements SmsReceiver.SmsListener {

        @Override
        public String specifyOriginator() {
            return ((BaseOtpPresenter<?, Flow>) presenter()).getFlowInfo().getShortCode();
        }

        /**
         * A null message regex turns SMS extraction off. Pattern.matches requires the whole body
         * to match, not just part of it. For example, with regex "Your code is (\\d+)" the body
         * "Your code is 4821" matches, while "Hi. Your code is 4821" does not.
         */
        @Override
        public void onMessageReceived(String messageBody) {
            final String patternString = ((BaseOtpPresenter<?, Flow>) presenter())
                    .getFlowInfo()
                    .getMessageRegex();

            if (patternString == null) {
                return;
            }

            final Pattern pattern = Pattern.compile(patternString);
            final Matcher matcher = pattern.matcher(messageBody);

            if (matcher.matches()) {
                extractCode(matcher);
            }
        }

        /**
         * Reads the capture group at the flow's configured index and puts the trimmed text in the
         * input. With no code regex, it auto-verifies when the presenter allows it. Otherwise the
         * untrimmed group must fully match the code regex. For example, "\\d{4}" accepts "4821"
         * but rejects " 4821" even though the input shows "4821".
         */
        private void extractCode(Matcher matcher) {
            final String extractedCode = matcher.group(
                    ((BaseOtpPresenter<?, Flow>) presenter())
                            .getFlowInfo()
                            .getCodeGroupIndex()
            );

            codeInput.setText(extractedCode.trim());
            final String codeRegex = ((BaseOtpPresenter<?, Flow>) presenter())
                    .getFlowInfo()
                    .getCodeRegex();

            if (codeRegex == null) {
                if (((BaseOtpPresenter<?, Flow>) presenter()).shouldAutoVerify()) {
                    // callOnClick runs SendCodeClickListener, so the same empty check and control
                    // disabling apply as for a manual tap.
                    sendCodeButton.callOnClick();
                }
                return;
            }

            final Pattern pattern = Pattern.compile(codeRegex);

            final Matcher codeMatcher = pattern.matcher(extractedCode);

            if (codeMatcher.matches()) {
                if (((BaseOtpPresenter<?, Flow>) presenter()).shouldAutoVerify()) {
                    sendCodeButton.callOnClick();
                }
            }
        }
    }

    /**
     * Clears the previous error first so a stale message does not stay on a new attempt. Empty
     * input sets the invalid-code error and never reaches the presenter. Otherwise the input and
     * button stay disabled until the presenter answers. showInvalidCodeError and showDialogError
     * re-enable them; showTerminalDialog keeps them disabled.
     */
    private class SendCodeClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            codeInput.setError(null);
            if (codeInput.getText().length() == 0) {
                codeInput.setError(getThemeConfiguration().getI18n().invalidVerificationCode());
                return;
            }
            sendCodeButton.setEnabled(false);
            codeInput.setEnabled(false);
            ((BaseOtpPresenter<?, Flow>) presenter()).sendCode(
                    codeInput.getText().toString());
        }
    }

    private class ResendClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Disabled straight away so repeated taps cannot fire several resubmission requests.
            // revealResendButton or a state restore enables it again.
            resendButton.setEnabled(false);
            ((BaseOtpPresenter<?, Flow>) presenter()).requestCodeResubmission();
        }
    }

    /**
     * Bridges timer ticks to the views. The end of the countdown goes through OtpView.hideTimer,
     * which reveals the resend button.
     */
    private class TimerUpdateListener implements OtpCountdownTimer.TimerListener {

        @Override
        public void hideTimer() {
            ((OtpView) getMvpView()).hideTimer();
        }

        @Override
        public void updateTimer(String time) {
            timerText.setText(time);
        }

    }

    /**
     * The presenter-facing side of the screen. It keeps references to the open dialogs and their
     * last messages so OtpStateAdapter can save, dismiss and rebuild them.
     */
    private class OtpViewImpl implements OtpView {

        private Dialog loadingDialog;
        private AlertDialog errorDialog;

        private AlertDialog terminalDialog;
        /**
         * Starts as "" so saveState always writes a non-null string; terminalMessage starts as
         * null and is handled by the null fallback in showTerminalDialog.
         */
        private String errorMessage = "";
        private String terminalMessage;

        @Override
        public String getPresenterName() {
            return getArguments().getString(ARG_PRESENTER_NAME);
        }

        @Override
        public void showLoading() {
            // Closing any earlier dialog first keeps at most one loading dialog tracked in
            // loadingDialog.
            dismissLoading();

            final View loadingView = Helpers.ViewUtils.inflate(getThemedContext(),
                    ResourceIds.LayoutIds.coffin_loading);
            loadingDialog = Helpers.ViewUtils.createDialog(loadingView);
            loadingDialog.show();
        }

        @Override
        public void dismissLoading() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // Cleared even when the dialog was not showing, so isLoadingShowing reports false
            // afterwards.
            loadingDialog = null;
        }

        void dismissErrorDialog() {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }

            errorDialog = null;
        }

        void dismissTerminalDialog() {
            if (terminalDialog != null && terminalDialog.isShowing()) {
                terminalDialog.dismiss();
            }

            terminalDialog = null;
        }

        @Override
        public void startTimer(int lifetimeSeconds) {
            dismissLoading();
            startCountdown(lifetimeSeconds);
        }

        /**
         * A zero-length animation makes the swap immediate, as used when the screen first starts.
         */
        private void resetResendButton() {
            revealResendButton(0);
        }

        @Override
        public void hideTimer() {
            revealResendButtonQuickly();
        }

        private boolean isLoadingShowing() {
            return loadingDialog != null && loadingDialog.isShowing();
        }

        /**
         * Writes the starting clock text at once so the label is not stale before the first tick.
         * If the ViewModel's timer is already running, for example after recreation, only the
         * listener is reattached and lifetimeSeconds is ignored. The resend button then collapses
         * and the timer text expands over 100 ms.
         */
        private void startCountdown(int lifetimeSeconds) {
            resendButton.setEnabled(false);

            timerText.setText(Helpers.StringUtils.secondsToClock(lifetimeSeconds));

            if (timer.isRunning()) {
                timer.setListener(new TimerUpdateListener());
            } else {
                timer.start(lifetimeSeconds, new TimerUpdateListener());
            }

            ViewPropertyAnimatorCompat animator = ViewCompat.animate(resendButton);
            animator.scaleY(0).setDuration(100).start();

            ViewPropertyAnimatorCompat t = ViewCompat.animate(timerText);
            t.scaleY(1).setDuration(100).start();
        }

        /**
         * Enables resend and detaches the timer listener so no further ticks rewrite the text. It
         * then swaps the two views by scale: resend to 1 and timer text to 0. A duration of 0 is
         * used by the reset and 100 ms by hideTimer.
         */
        private void revealResendButton(int animationLength) {
            resendButton.setEnabled(true);

            timer.setListener(null);

            {
                ViewPropertyAnimatorCompat animator = ViewCompat.animate(resendButton);
                animator.scaleY(1)
                        .setDuration(animationLength)
                        .start();
            }

            ViewPropertyAnimatorCompat t = ViewCompat.animate(timerText);
            t.scaleY(0)
                    .setDuration(animationLength)
                    .start();
        }

        private void revealResendButtonQuickly() {
            revealResendButton(100);
        }

        /**
         * Same sequence as the created branch of onPresenter: show the resend button but leave it
         * disabled.
         */
        @Override
        public void showOtpContent() {
            otpView.resetResendButton();
            resendButton.setEnabled(false);
        }

        /**
         * Re-enables the controls that SendCodeClickListener disabled so the user can correct the
         * code.
         */
        @Override
        public void showInvalidCodeError() {
            codeInput.setEnabled(true);
            sendCodeButton.setEnabled(true);
            codeInput.setError(getThemeConfiguration().getI18n().invalidVerificationCode());
        }

        @Override
        public void showToastError(String msg) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }

        /**
         * A null message falls back to the localized unknown-error text, or "" when that is also
         * null, so buildDismissableDialog never calls startsWith on null. The message is recorded
         * for saveState. The controls are re-enabled so the user can retry.
         */
        @Override
        public void showDialogError(String msg) {
            CoffinViewModel model = getCoffinViewModel();
            if (msg == null) {
                if (model.modules().getI18n().unknownErrorRetry() == null) {
                    msg = "";
                } else {
                    msg = model
                            .modules()
                            .getI18n()
                            .unknownErrorRetry();
                }
            }
            dismissLoading();
            codeInput.setEnabled(true);
            sendCodeButton.setEnabled(true);
            errorMessage = msg;
            errorDialog = buildDismissableDialog(msg);
            showStyledDialog(errorDialog);
        }

        /**
         * The dialog is shown before getButton because AlertDialog creates its buttons when the
         * dialog is first shown. The positive button is tinted with the theme's colorForeground
         * attribute.
         */
        private void showStyledDialog(AlertDialog dialog) {
            dialog.show();

            final int[] attrs = new int[]{
                    android.R.attr.colorForeground
            };
            if (getContext() == null) {
                throw new IllegalStateException(
                        "cannot show information dialog on detached fragment"
                );
            }
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs);
            int color = typedArray.getColor(0, android.R.color.black);
            typedArray.recycle();

            Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setTextColor(color);
        }

        /**
         * Unlike showDialogError, this leaves the input and send button disabled. The dialog
         * cannot be cancelled; its accept button finishes the activity through the navigation
         * module with result code 0 and no data.
         */
        @Override
        public void showTerminalDialog(String msg) {
            CoffinViewModel model = getCoffinViewModel();
            if (msg == null) {
                if (model.modules().getI18n().unknownErrorRetry() == null) {
                    msg = "";
                } else {
                    msg = model
                            .modules()
                            .getI18n()
                            .unknownErrorRetry();
                }
            }
            dismissLoading();
            codeInput.setEnabled(false);
            sendCodeButton.setEnabled(false);
            terminalMessage = msg;
            terminalDialog = buildTerminalDialog(msg);
            terminalDialog.show();
        }

        private AlertDialog buildTerminalDialog(String msg) {
            final View view = Helpers.ViewUtils.inflate(getThemedContext(),
                    ResourceIds.LayoutIds.coffin_terms);
            TextView mContentView = view.findViewById(ResourceIds.ViewIds.content);
            // A "html:" prefix marks HTML content: the 5 prefix characters are dropped and the
            // rest is rendered. For example, "html:<b>Done</b>" displays "Done" in bold.
            if (msg.startsWith("html:")) {
                mContentView.setText(Html.fromHtml(msg.substring(5, msg.length())));
            } else {
                mContentView.setText(msg);
            }
            final Typeface typeface = getCoffinViewModel().theme().getTypeFace(view.getContext());
            if (typeface != null) {
                mContentView.setTypeface(typeface);
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getThemedContext());
            dialogBuilder
                    .setView(view)
                    .setPositiveButton(getThemeConfiguration().getI18n().accept(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getCoffinModules().navigation().finish(getActivity(), 0, null);
                                }
                            })
                    .setCancelable(false);

            return dialogBuilder.create();
        }

        @Override
        public void showTermsAndConditions(String terms) {
            showStyledDialog(buildDismissableDialog(terms));
        }

        @Override
        public void enableSendCodeButton() {
            sendCodeButton.setEnabled(true);
        }

        @Override
        public void disableSendCodeButton() {
            sendCodeButton.setEnabled(false);
        }

        /**
         * Null is ignored. Visibility is not changed, so a view hidden by bindMessage stays
         * invisible even after new text is set.
         */
        @Override
        public void showMessage(String message) {
            if (messageView != null && message != null) {
                messageView.setText(message);
            }
        }

        @Override
        public void showDescription(String description) {
            if (descriptionView != null && description != null) {
                descriptionView.setText(description);
            }
        }

        /**
         * Used for both error messages and terms. Accept only dismisses the dialog, and the
         * builder's default lets it be cancelled. The same "html:" prefix rule as the terminal
         * dialog applies.
         */
        private AlertDialog buildDismissableDialog(String terms) {
            final View view = Helpers.ViewUtils.inflate(getThemedContext(),
                    ResourceIds.LayoutIds.coffin_terms);
            TextView mContentView = view.findViewById(ResourceIds.ViewIds.content);
            if (terms.startsWith("html:")) {
                mContentView.setText(Html.fromHtml(terms.substring(5, terms.length())));
            } else {
                mContentView.setText(terms);
            }
            final Typeface typeface = getCoffinViewModel().theme().getTypeFace(view.getContext());
            if (typeface != null) {
                mContentView.setTypeface(typeface);
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getThemedContext());
            dialogBuilder
                    .setView(view)
                    .setPositiveButton(getThemeConfiguration().getI18n().accept(),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

            return dialogBuilder.create();
        }

        private boolean isErrorDialogShowing() {
            return errorDialog != null && errorDialog.isShowing();
        }

        private boolean isTerminalDialogShowing() {
            return terminalDialog != null && terminalDialog.isShowing();
        }

        /**
         * Returns null while the fragment is detached from an activity.
         */
        @Override
        public FragmentActivity provideActivity() {
            return getActivity();
        }

        @Override
        public Fragment provideFragment() {
            return OtpFragment.this;
        }
    }

    private class OtpStateAdapter implements StateAdapter {

        /**
         * Records what is showing, then dismisses every dialog so none stays attached to the
         * outgoing window. restoreState rebuilds them from the saved messages.
         */
        @Override
        public void saveState(Bundle outState) {
            outState.putBoolean("dialog_showing", otpView.isLoadingShowing());
            outState.putBoolean("error_showing", otpView.isErrorDialogShowing());
            outState.putString("error_message", otpView.errorMessage);
            outState.putBoolean("terminal_dialog_showing", otpView.isTerminalDialogShowing());
            outState.putString("terminal_message", otpView.terminalMessage);

            otpView.dismissLoading();
            otpView.dismissErrorDialog();
            otpView.dismissTerminalDialog();

            // An empty string stands for "no error"; restoreState skips it.
            outState.putString("code_error",
                    codeInput.getError() == null ? "" : codeInput.getError().toString());
            outState.putString("code_value", codeInput.getText().toString());
            outState.putBoolean("resend_button_enabled", resendButton.isEnabled());
            outState.putBoolean("send_code_button_enabled", sendCodeButton.isEnabled());
        }

        @Override
        public void restoreState(Bundle savedInstanceState) {
            restoreLoading(savedInstanceState);
            restoreErrorDialog(savedInstanceState);
            restoreTerminalDialog(savedInstanceState);

            // Dialogs are restored first because showDialogError and showTerminalDialog change the
            // enabled state of the input and send button.
            String error = savedInstanceState.getString("code_error");

            if (error != null && !"".equals(error)) {
                codeInput.setError(error);
            }

            String value = savedInstanceState.getString("code_value");

            if (value != null) {
                codeInput.setText(value);
            }

            // These run last so the saved enabled states override whatever the dialog restore just
            // set.
            resendButton.setEnabled(savedInstanceState.getBoolean("resend_button_enabled"));
            sendCodeButton.setEnabled(savedInstanceState.getBoolean("send_code_button_enabled"));
        }

        private void restoreLoading(Bundle savedInstanceState) {
            if (savedInstanceState.getBoolean("dialog_showing")) {
                otpView.showLoading();
            } else {
                otpView.dismissLoading();
            }
        }

        private void restoreErrorDialog(Bundle savedInstanceState) {
            if (savedInstanceState.getBoolean("error_showing")) {
                otpView.showDialogError(savedInstanceState.getString("error_message"));
            } else {
                otpView.dismissErrorDialog();
            }
        }

        private void restoreTerminalDialog(Bundle savedInstanceState) {
            if (savedInstanceState.getBoolean("terminal_dialog_showing")) {
                otpView.showTerminalDialog(savedInstanceState.getString("terminal_message"));
            } else {
                otpView.dismissTerminalDialog();
            }
        }
    }

    /**
     * The send action is consumed (returns true) even when auto-verify is off; in that case
     * nothing is sent. Other actions are left to the default handling. The null check covers
     * actions that arrive before the send button is bound.
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (sendCodeButton == null) {
                return false;
            }

            switch (actionId) {
                case EditorInfo.IME_ACTION_SEND:
                    if (((BaseOtpPresenter<?, Flow>) presenter()).shouldAutoVerify()) {
                        sendCodeButton.callOnClick();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }
}
