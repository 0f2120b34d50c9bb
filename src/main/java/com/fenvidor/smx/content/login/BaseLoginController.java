/*
 * Base login screen, shown without a toolbar, that sets up the phone, Google and terms views and
 * sends each sign-in result to the presenter held by the activity's LoginViewModel. createView
 * inflates the layout and registers a lifecycle listener. The listener's postCreateView hook wires
 * the buttons once the view exists, and its save and restore hooks carry the signed-in credentials
 * across recreation. onActivityResult dispatches by request code: Twitter and Google results go to
 * their auth providers with a CoffinAuthCallback, and phone results come back from the Coffin
 * activity as JSON. Any other code goes to the subclass's handleLoginResult, and subclasses also
 * supply initializePresenter.
 */
package com.fenvidor.smx.content.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.AuthCredentials;
import app.controller.ToolbarController;
import app.login.source.LoginEventReporter;
import app.login.source.LoginMethod;
import app.login.source.LoginScene;
import app.network.SwordSystem;
import app.target.PageElement;
import auth.provider.GoogleAuthProvider;
import auth.provider.TwitterAuthProvider;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.fenvidor.smx.content.boot.BootNavigator;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.operation.WebserviceElement;
import com.lanravia.universe.register_sms.coffin.CoffinConfiguration;
import com.lanravia.universe.register_sms.coffin.UniverseCoffinActivity;
import popup.HtmlPopUpFragment;
import transition.ChangeHandlerProvider;

public abstract class BaseLoginController extends ToolbarController<LoginContent> implements ChangeHandlerProvider {
    /**
     * Request codes that onActivityResult switches on. They must stay distinct from one another
     * and from any code a subclass uses, since unmatched codes fall through to handleLoginResult.
     */
    protected static final int LOGIN_REQUEST_CODE_PHONE = 1096;
    protected static final int LOGIN_REQUEST_CODE_TWITTER = 1097;
    protected static final int LOGIN_REQUEST_CODE_GOOGLE = 1099;
    /**
     * Created in both constructors, so the listener exists whether the controller is built from
     * content or rebuilt from its arguments Bundle.
     */
    private ControllerLifecycleListener lifecycleListener;
    /**
     * Set when a provider reports success, and written to and read from saved state by the
     * lifecycle listener.
     */
    private AuthCredentials authUser;
    /**
     * The scene reported with every login event; it is assigned only from the content passed to
     * the first constructor.
     */
    private LoginScene loginSource;

    public BaseLoginController(LoginContent content) {
        super(content);
        lifecycleListener = new ControllerLifecycleListener();
        loginSource = content.loginFrom();
    }

    public BaseLoginController(Bundle arguments) {
        super(arguments);
        lifecycleListener = new ControllerLifecycleListener();
    }

    @Override
    protected ToolbarHost provideToolbar(LayoutInflater inflater, ViewGroup container) {
        // Supplies no toolbar host for this screen.
        return null;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        View view = getActivity().getLayoutInflater().inflate(getActivity().getResources().getLayout(R.layout.m_boot_login_login_controller), container, false);

        // Removing before adding keeps a single registration when the view is created again, so
        // buttons are not wired twice and state is not saved twice.
        removeLifecycleListener(lifecycleListener);
        addLifecycleListener(lifecycleListener);
        // Runs after the listener is registered and before the view is returned; the analytics
        // view event fires on every view creation.
        initializePresenter();
        App.environment().analytics().login().loginView();
        return view;
    }

    protected abstract void initializePresenter();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOGIN_REQUEST_CODE_TWITTER:
                new TwitterAuthProvider().handleResult(requestCode, resultCode, data, new CoffinAuthCallback(app.login.source.LoginMethod.TWITTER, App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed_twitter)));
                break;
            case LOGIN_REQUEST_CODE_GOOGLE:
                new GoogleAuthProvider().handleResult(requestCode, resultCode, data, new CoffinAuthCallback(app.login.source.LoginMethod.GOOGLE, App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed_google)));
                break;
            case LOGIN_REQUEST_CODE_PHONE:
                handleAppResponse(resultCode, data);
                break;
            default:
                handleLoginResult(requestCode, resultCode, data);
        }
    }

    // The phone login flow returns its response as JSON in the result extras.
    private void handleAppResponse(int resultCode, Intent data) {
        // A result code of 0 (Activity.RESULT_CANCELED), missing extras or a missing response
        // string all count as failure: a toast is shown and nothing is synced.
        if (resultCode == 0 || data == null || data.getExtras() == null || data.getExtras().getString("ExtraAppResponse") == null) {
            Toast.makeText(getActivity(), App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        String stringExtra = data.getExtras().getString("ExtraAppResponse");

        // The JSON is parsed as a PageElement and cast to WebserviceElement; only its url() is
        // used.
        WebserviceElement pageElement = (WebserviceElement) SwordSystem.get().gson().fromJson(stringExtra, PageElement.class);
        // ViewModelProviders.of(activity) returns the same LoginViewModel for the whole activity,
        // so this call reaches the same presenter as the other login paths. The event below is
        // raised once the sync has been started, not after it finishes.
        ViewModelProviders.of((AppCompatActivity) getActivity()).get(LoginViewModel.class).presenter.syncPhone(pageElement.url());
        LoginEventReporter.INSTANCE.raiseEvent(loginSource, LoginMethod.PHONE);
    }

    protected abstract void handleLoginResult(int requestCode, int resultCode, Intent data);

    protected void navigateHome() {
        BootNavigator.navigateHome(getActivity());
    }

    @Deprecated
    void notifyTargetController() {
        BootNavigator.navigateToReferralPage(this);
    }

    @Deprecated
    protected void navigateToQuickSettingFavorite() {
        BootNavigator.navigateToQuickSettingFavorite(this);
    }

    protected void navigateToQuickSetupFavorite() {
        BootNavigator.navigateToQuickSetupWithForceToHome(this);
    }

    /**
     * Does nothing when the view is detached; the exception itself is not shown, and the snackbar
     * text is recoloured white.
     */
    void showError(Exception ignored) {
        if (getView() == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(getView(), R.string.mdl_st_common_sentence_error_operation_failed, Snackbar.LENGTH_SHORT);
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(ContextCompat.getColor(getView().getContext(), R.color.mdl_nc_generic_white));
        snackbar.show();
    }

    void startCoffinFlow(CoffinConfiguration coffinConfiguration) {
        // Hides the spinner before leaving the screen; the Coffin activity's result returns under
        // the phone request code and is handled by handleAppResponse.
        stopLoading();
        Intent intent = new Intent(getActivity(), UniverseCoffinActivity.class);
        intent.putExtra("Coffin", coffinConfiguration);
        startActivityForResult(intent, LOGIN_REQUEST_CODE_PHONE);
    }

    void handleFailure(Exception exception) {
        // Only clears the loading indicator.
        stopLoading();
    }

    /**
     * Shows the R.id.smloading view; it is a no-op when the view is gone or the layout lacks that
     * view. stopLoading mirrors this with GONE.
     */
    protected void showLoading() {
        View view = getView();
        if (view == null) {
            return;
        }
        View hide = view.findViewById(R.id.smloading);
        if (hide != null) {
            hide.setVisibility(View.VISIBLE);
        }
    }

    protected void stopLoading() {
        View view = getView();
        if (view == null) {
            return;
        }
        View hide = view.findViewById(R.id.smloading);
        if (hide != null) {
            hide.setVisibility(View.GONE);
        }
    }

    @Override
    public ControllerChangeHandler getChangePopHandler(boolean isPush) {
        // A zero-length fade, so push and pop changes happen without a visible animation.
        return new FadeChangeHandler(0, isPush);
    }

    @Override
    public ControllerChangeHandler getChangePushHandler(boolean isPush) {
        return new FadeChangeHandler(0, isPush);
    }


    /**
     * Auth listener for the Twitter and Google flows. On success it stores the credentials in the
     * controller's authUser, so they are saved with state, syncs them to the login service URL and
     * reports the event. On failure it shows its error message, which falls back to the generic
     * failure text.
     */
    public class CoffinAuthCallback implements com.lanravia.coffin.mvp.flow.auth.AuthListener {
        protected app.login.source.LoginMethod loginMethod;
        private String errorMessage;

        public CoffinAuthCallback(app.login.source.LoginMethod loginMethod) {
            this.loginMethod = loginMethod;
            this.errorMessage = App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed);
        }

        public CoffinAuthCallback(app.login.source.LoginMethod loginMethod, String errorMessage) {
            this.loginMethod = loginMethod;
            this.errorMessage = errorMessage;
        }

        @Override
        public void onCoffinAuthUserSuccess(AuthCredentials agent) {
            authUser = agent;
            ViewModelProviders.of((AppCompatActivity) getActivity())
                    .get(LoginViewModel.class)
                    .presenter
                    .sync(App.environment().constantsProvider().loginServiceUrl(), authUser);
            LoginEventReporter.INSTANCE.raiseEvent(loginSource, loginMethod);
        }

        @Override
        public void onCoffinAuthUserFailed(Exception errorMessage) {
            // The controller may already be detached when the callback arrives, so the toast is
            // skipped.
            if (getActivity() == null) return;
            Toast.makeText(getActivity(), this.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner class, so its hooks read and write the enclosing controller's authUser and call its
     * loading and click helpers.
     */
    public class ControllerLifecycleListener extends Controller.LifecycleListener {

        @Override
        public void onSaveInstanceState(Controller controller, Bundle outState) {
            super.onSaveInstanceState(controller, outState);
            outState.putParcelable("auth_user", authUser);
        }

        @Override
        public void onRestoreInstanceState(Controller controller, Bundle savedInstanceState) {
            super.onRestoreInstanceState(controller, savedInstanceState);
            // Restores whatever was saved under "auth_user", which may be null if no sign-in had
            // succeeded.
            authUser = savedInstanceState.getParcelable("auth_user");

        }

        @Override
        public void postCreateView(Controller controller, View view) {
            super.postCreateView(controller, view);
            View back = view.findViewById(R.id.back);
            if (back != null) {
                back.setOnClickListener(view1 -> onBackClicked(controller, view1));
            }
            // Each setup step returns early when its group is missing, so a layout can leave out
            // any button. The Twitter group is hidden even though its results are still handled.
            setupPhoneLogin(view);
            hideTwitterLogin(view);
            setupGmailLogin(view);
            setupTerms(view);
        }

        private void onBackClicked(Controller controller, View view) {
            controller.getRouter().popController(controller);
        }

        private void setupPhoneLogin(View view) {
            if (view.findViewById(R.id.phone_login_group) == null) {
                return;
            }
            LoginButton.using(view.findViewById(R.id.phone_login_group))
                    .color(ContextCompat.getColor(view.getContext(), R.color.mdl_nc_color_mobile_number))
                    .image(R.drawable.mdl_ic_boot_phone)
                    .text(R.string.mdl_st_common_phone)
                    .prefixText(R.string.mdl_st_common_phrase_sign_in_with)
                    .prefixTextColor(ContextCompat.getColor(view.getContext(), R.color.mdl_nc_generic_gray_ec))
                    .textColor(ContextCompat.getColor(view.getContext(), R.color.mdl_nc_generic_gray_ec))
                    .onClick(view1 -> onPhoneLoginClick(view1))
                    .build();

        }

        private void hideTwitterLogin(View view) {
            View twitterGroup = view.findViewById(R.id.twitter_login_group);
            if (twitterGroup == null) return;
            twitterGroup.setVisibility(View.GONE);
        }

        private void setupGmailLogin(View view) {
            if (view.findViewById(R.id.gmail_login_group) == null) {
                return;
            }
            LoginButton.using(view.findViewById(R.id.gmail_login_group))
                    .color(ContextCompat.getColor(view.getContext(), R.color.mdl_nc_color_gmail))
                    .image(R.drawable.googleg_standard_color_18)
                    .text(R.string.mdl_st_common_google)
                    .prefixText(R.string.mdl_st_common_phrase_sign_in_with)
                    .prefixTextColor(ContextCompat.getColor(view.getContext(), R.color.mdl_nc_generic_black))
                    .textColor(ContextCompat.getColor(view.getContext(), R.color.mdl_nc_generic_black))
                    .onClick(view1 -> onGoogleLoginClick(view1))
                    .build();

        }

        protected void setupTerms(View view) {
            TextView textView = (TextView) view.findViewById(R.id.text_terms);
            if (textView == null) {
                return;
            }
            // getText keeps the resource's styled spans, so the URLSpans in the terms text survive
            // into the builder.
            CharSequence html = App.get().getText(R.string.mdl_boot_login_terms);
            SpannableStringBuilder spanner = new SpannableStringBuilder(html);
            // Each URLSpan in the text is replaced in turn by a span that opens the terms popup.
            for (URLSpan span : spanner.getSpans(0, html.length(), URLSpan.class)) {
                linkifyTerm(spanner, span);
            }
            textView.setText(spanner);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setMovementMethod(LinkMovementMethod.getInstance());

        }

        // Replaces a plain link with one that opens the terms page in a popup.
        private void linkifyTerm(SpannableStringBuilder spanner, final URLSpan span) {
            // Copying the start, end and flags makes the new span cover exactly the link text with
            // the same span behaviour.
            int start = spanner.getSpanStart(span);
            int end = spanner.getSpanEnd(span);
            int flags = spanner.getSpanFlags(span);
            ClickableSpan myActivityLauncher = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    HtmlPopUpFragment.handle(getTermsUrl(), null, null, new float[]{0.05F, 0.05F, 0.05F, 0.05F});
                }

                private String getTermsUrl() {
                    // The popup URL is the link's own URL followed by the suffix from the static
                    // link provider.
                    return span.getURL() + App.environment().staticLinkProvider().
                            stringAppendedForPrivacyAndTermsAndCondition();
                }
            };
            spanner.setSpan(myActivityLauncher, start, end, flags);
            // The original URLSpan is removed so a tap triggers only the popup and does not also
            // open the raw link.
            spanner.removeSpan(span);
        }


        private void onPhoneLoginClick(View view) {
            // The spinner stays visible until stopLoading runs, for example from startCoffinFlow
            // or handleFailure.
            showLoading();
            final AppCompatActivity activity = (AppCompatActivity) getActivity();
            LoginViewModel viewModel = ViewModelProviders.of(activity).get(LoginViewModel.class);
            viewModel.presenter.fetchCoffinElement(App.environment().constantsProvider().login());
        }

        private void onGoogleLoginClick(View view) {
            // The result returns under the Google request code and is handled by
            // GoogleAuthProvider with a CoffinAuthCallback.
            startActivityForResult(GoogleAuthProvider.createIntent(getActivity(), "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"), LOGIN_REQUEST_CODE_GOOGLE);
        }
    }
}
