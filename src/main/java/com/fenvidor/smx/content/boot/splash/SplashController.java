/*
 * Shows the splash screen and carries out the routing decisions that SplashPresenter makes after
 * it syncs favorites. The presenter lives in an activity-scoped SplashViewModel, so it outlives
 * this controller; each new view binds the current controller to it. The presenter calls back
 * updateLoading, showError and the schedule methods, and each schedule method replaces the router
 * root after a short delay. The shouldInit and hasError flags are saved and restored by the
 * lifecycle listener, so initialization starts once, and a restored error screen stays an error
 * screen until the user taps retry.
 */
package com.fenvidor.smx.content.boot.splash;

import app.login.WelcomeController;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.boot.BootNavigator;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;

import app.atom.Universe;
import app.basic.ContentElement;
import app.ui.QuickSetupController;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;

import java.util.Random;

public class SplashController extends com.bluelinelabs.conductor.archlifecycle.LifecycleController {
    private boolean shouldInit;
    private boolean hasError;
    private SMLoading progressView;
    private Button retryButton;
    private TextView messageText;
    private SplashLifecycleListener lifecycleListener = new SplashLifecycleListener();

    public SplashController() {
    }

    public SplashController(final Bundle args) {
        super(args);
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Removing the listener before adding it keeps a single registration when onCreateView
        // runs again for a recreated view.
        removeLifecycleListener(lifecycleListener);
        addLifecycleListener(lifecycleListener);

        // The ViewModel is scoped to the activity, so the same presenter is returned across view
        // recreation, and setController points it at this instance.
        SplashViewModel splashViewModel =
                ViewModelProviders.of((AppCompatActivity) getActivity()).get(SplashViewModel.class);
        splashViewModel.presenter.setController(this);

        final View view = inflater.inflate(
                R.layout.m_boot_login_splash_controller,
                container,
                false
        );
        progressView = view.findViewById(R.id.progress);
        retryButton = view.findViewById(R.id.button);
        messageText = view.findViewById(R.id.text);
        return view;
    }

    void updateLoading(boolean skipLogin) {
        // Once an error is shown, a later success must not hide the retry button or message.
        if (hasError) return;

        // INVISIBLE hides the spinner but keeps its layout space, so the other views do not shift.
        if (skipLogin) {
            progressView.setVisibility(View.INVISIBLE);
        } else {
            progressView.setVisibility(View.VISIBLE);
        }

        retryButton.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        retryButton.setOnClickListener(null);

        // Runs only after a successful sync, because the presenter calls this method from its
        // success path.
        App.environment().favoriteService().initialize();
    }

    void showError(Exception e) {
        // The flag is set before the views change, so resumeLoading and handleBack see the error
        // state even if the view is recreated later.
        hasError = true;

        progressView.setVisibility(View.INVISIBLE);

        retryButton.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.VISIBLE);

        retryButton.setOnClickListener(new RetryClickListener());
    }

    private void resumeLoading() {
        // Called from a posted runnable, so the controller may already be torn down when it runs.
        if (isDestroyed() || isBeingDestroyed()) return;


        if (hasError) {
            // Reapplies the error views after a restore; the exception is not needed to rebuild
            // them.
            showError(null);
        } else {
            showLoadingState();
        }
    }

    private void showLoadingState() {
        progressView.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        retryButton.setOnClickListener(null);
    }

    void closeActivity() {
        getActivity().finish();
    }

    void scheduleQuickSetup() {

        // Without a view there is nothing to post on, and no navigation happens.
        if (getView() != null) {
            // The delay is 300 ms; the view's handler runs openQuickSetup on the main thread.
            getView().postDelayed(this::openQuickSetup, 300);
        }
    }

    private void openQuickSetup() {
        ContentElement contentElement = ContentElement
                .ContentElementValue
                .builder()
                .url(App.environment().constantsProvider().quickSettingTarget())
                .atom(Universe.atom("QuickSetup"))
                .build();

        final RouterTransaction router = RouterTransaction.with(new QuickSetupController(contentElement));
        router.pushChangeHandler(new FadeChangeHandler());
        // setRoot replaces the whole back stack, so back cannot return to the splash.
        getRouter().setRoot(router);
    }

    void scheduleWelcome() {
        if (getView() != null) {
            getView().postDelayed(this::openWelcome, 300);
        }
    }

    private void openWelcome() {
        final RouterTransaction router = RouterTransaction.with(new WelcomeController());
        router.pushChangeHandler(new SimpleSwapChangeHandler());
        // A simple swap with no animation, unlike the fade used for quick setup.
        getRouter().setRoot(router);
    }

    private void goHome() {
        BootNavigator.navigateHome(getActivity());
    }

    void scheduleHome() {
        final Random random = new Random();
        // The delay is 300 plus 0 to 499 ms, so it falls between 300 and 799 ms.
        getView().postDelayed(this::goHome, 300 + random.nextInt(500));
    }

    @Override
    public boolean handleBack() {
        // Back always returns true and so is consumed; the activity closes only when the error
        // screen is up, and while loading back does nothing.
        if (hasError) {
            getActivity().finish();
        }
        return true;
    }

    // Keeps the init and error flags across state saves and starts init once
    private class SplashLifecycleListener extends Controller.LifecycleListener {
        /**
         * A new listener is built with each controller, so a fresh controller starts with
         * shouldInit true until a restore overrides it.
         */
        SplashLifecycleListener() {
            shouldInit = true;
        }

        @Override
        public void onRestoreInstanceState(Controller controller, Bundle savedInstanceState) {
            // Defaults apply when a key is absent: init runs and no error is shown.
            shouldInit = savedInstanceState.getBoolean("should_init", true);
            hasError = savedInstanceState.getBoolean("state_error", false);
        }

        @Override
        public void onSaveInstanceState(Controller controller, Bundle outState) {
            outState.putBoolean("should_init", shouldInit);
            outState.putBoolean("state_error", hasError);
        }

        @Override
        public void postCreateView(Controller controller, View view) {
            if (shouldInit) {
                shouldInit = false;
                // The resume is posted, while init starts right away, so resumeLoading runs after
                // the view pass and sees any error that init has set by then.
                view.postDelayed(() -> resumeController(SplashController.this), 0);
                startInitialization();
            } else {
                // A recreated view starts from the layout's defaults, so the error or
                // loading state is applied again.
                resumeController(SplashController.this);
            }
        }

        private void resumeController(SplashController controller) {
            controller.resumeLoading();
        }
    }

    /**
     * Fetches the same activity-scoped presenter that onCreateView bound, so its callbacks reach
     * this controller.
     */
    private void startInitialization() {
        SplashViewModel splashViewModel =
                ViewModelProviders.of((AppCompatActivity) getActivity()).get(SplashViewModel.class);
        splashViewModel.presenter.init();
    }

    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Ignores taps after a retry has already started, since hasError is cleared right
            // below.
            if (!hasError) return;
            hasError = false;
            showLoadingState();
            startInitialization();
        }
    }
}
