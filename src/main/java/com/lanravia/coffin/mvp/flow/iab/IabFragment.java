/*
 * Hosts a screen that drives an in-app billing flow. The fragment inflates the coffin_iab layout,
 * supplies IabViewImpl as its view and forwards activity results to
 * IabPresenter.handleActivityResult. The inner view keeps one int, state, that records which
 * screen is showing, so its StateAdapter can save it and replay the matching method after
 * recreation. The first presenter attachment shows a wait screen, locks back navigation and calls
 * initializeIab. The presenter then answers through the error methods, loading, done or cancel.
 * Error screens unlock back and offer a button that either goes back or, for errorRetry, runs
 * initializeIab again.
 */
package com.lanravia.coffin.mvp.flow.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.EmptyMvpView;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.PresenterNamed;
import com.lanravia.coffin.mvp.core.StateAdapter;

public class IabFragment extends MvpFragment<IabPresenter> {

    /**
     * Arguments are set to an empty Bundle so getArguments returns a bundle rather than null.
     */
    public static IabFragment create() {
        IabFragment f = new IabFragment();
        f.setArguments(new Bundle());
        return f;
    }


    @Override
    protected View inflateView(ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return LayoutInflater.from(container.getContext()).inflate(ResourceIds.layout.coffin_iab, container, false);
    }

    @Override
    protected PresenterNamed provideView() {
        // The view is an inner class instance, so it reaches the fragment's modules, activity and
        // presenter through IabFragment.this.
        return new IabViewImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter receives every result after the superclass has seen it; no request code is
        // filtered here.
        presenter().handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The widget fields stay null until instantiateViews runs, so every display method below needs
     * that call to have happened first.
     */
    public class IabViewImpl extends EmptyMvpView<IabPresenter> implements com.lanravia.coffin.mvp.flow.iab.IabView {
        private Button nextButton;
        private TextView descriptionView;
        private ProgressBar progressBar;
        // 0 loading, 1 service provider failure, 2 action not supported, 3 bad response or canceled, 4 retry, 10 success
        private int state;

        @Override
        public void onPresenter(IabPresenter presenter, boolean firstCall, Bundle bundle) {
            // Only the first attachment starts billing; later attachments leave the current screen
            // as it is, so initializeIab is not started twice.
            if (!firstCall) return;
            showPleaseWait();
            presenter.initializeIab();
        }

        private void showPleaseWait() {
            // Back is locked while waiting; every error path, done and cancel unlock it again.
            IabFragment.this.getCoffinModules().navigation().lockBack();
            state = 0;
            descriptionView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            // Clearing the listener keeps the hidden button from firing a stale back or retry
            // action.
            nextButton.setOnClickListener(null);
            descriptionView.setText(IabFragment.this.getCoffinModules().getI18n().pleaseWait());
        }

        @Override
        public void instantiateViews(View rootView) {
            descriptionView = rootView.findViewById(ResourceIds.ViewIds.description);
            progressBar = rootView.findViewById(ResourceIds.ViewIds.progress);
            nextButton = rootView.findViewById(ResourceIds.ViewIds.next);
        }

        @Override
        public StateAdapter provideStateAdapter() {
            return new StateAdapter() {
                @Override
                public void saveState(Bundle outState) {
                    outState.putInt("iabview_state", state);
                }

                @Override
                public void restoreState(Bundle state) {
                    // The saved int chooses which method redraws the screen. For example, 4 calls
                    // errorRetry, which writes state 4 again and shows the retry button. State 3
                    // is shared by the bad-response and canceled screens and comes back through
                    // errorBadActionResponse. Values outside the listed cases leave the widgets as
                    // inflated.
                    IabViewImpl.this.state = state.getInt("iabview_state");
                    switch (IabViewImpl.this.state) {
                        case 0:
                            showPleaseWait();
                            break;
                        case 2:
                            errorActionNotSupported();
                            break;
                        case 1:
                            errorServiceProviderFailure();
                            break;
                        case 3:
                            errorBadActionResponse();
                            break;
                        case 4:
                            errorRetry();
                            break;
                        case 10:
                            showSuccess();
                            break;
                    }

                }
            };
        }

        /**
         * All error screens share this method: it hides the spinner, shows the message and arms
         * the button as a go-back action, and errorRetry then relabels and rewires that button.
         */
        private void showError(String msg) {
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            descriptionView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(IabFragment.this.getCoffinModules().getI18n().goBack());
            progressBar.setVisibility(View.GONE);
            descriptionView.setText(msg);
            nextButton.setOnClickListener(new BackClickListener());
        }

        @Override
        public FragmentActivity provideActivity() {
            return IabFragment.this.getActivity();
        }

        @Override
        public Fragment provideFragment() {
            return IabFragment.this;
        }

        @Override
        public void errorServiceProviderFailure() {
            // Each error method sets state before showError, so saveState stores the code of the
            // screen now shown.
            state = 1;
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            showError(IabFragment.this.getCoffinModules().getI18n().iabServiceProviderFailure());
        }

        @Override
        public void errorActionNotSupported() {
            state = 2;
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            showError(IabFragment.this.getCoffinModules().getI18n().iabActionNotSupported());
        }

        @Override
        public void errorBadActionResponse() {
            state = 3;
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            showError(IabFragment.this.getCoffinModules().getI18n().iabServiceProviderFailure());
        }

        @Override
        public void errorActionCanceled() {
            // Uses the same code 3 as errorBadActionResponse, so saved state does not tell the two
            // screens apart.
            state = 3;
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            showError(IabFragment.this.getCoffinModules().getI18n().iabOperationCanceled());
        }

        @Override
        public void errorRetry() {
            state = 4;
            // showError runs first and installs BackClickListener; the lines after it replace the
            // label and the listener so the button retries instead.
            showError(IabFragment.this.getCoffinModules().getI18n().unknownErrorRetry());
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            nextButton.setText(IabFragment.this.getCoffinModules().getI18n().retry());
            nextButton.setOnClickListener(new RetryClickListener());
        }

        @Override
        public void onDestroyView() {

        }

        @Override
        public void done(String result) {
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            // showSuccess sets state 10 before navigation finishes the activity with RESULT_OK and
            // the result string.
            showSuccess();
            IabFragment.this.getCoffinModules().navigation().finish(IabFragment.this.getActivity(), Activity.RESULT_OK, result);
        }

        @Override
        public void cancel() {
            IabFragment.this.getCoffinModules().navigation().unlockBack();
            // No result payload is passed; the activity ends with RESULT_CANCELED.
            IabFragment.this.getCoffinModules().navigation().finish(IabFragment.this.getActivity(), Activity.RESULT_CANCELED, null);
        }

        @Override
        public void loading() {
            showPleaseWait();
        }

        private void showSuccess() {
            state = 10;
            descriptionView.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.GONE);
            // The success screen keeps the spinner visible and hides the button, leaving only the
            // text until the activity closes.
            progressBar.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(null);
            descriptionView.setText("Operation successful...");
        }

        @Override
        public String getPresenterName() {
            return "IabPresenter";
        }

        private class RetryClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                showPleaseWait();
                // Resets to the wait screen first, so back is locked and the button hidden before
                // billing starts again.
                IabFragment.this.presenter().initializeIab();
            }
        }

        private class BackClickListener implements View.OnClickListener {

            @Override
            public void onClick(View view) {
                IabFragment.this.getCoffinModules().navigation().unlockBack();
                Context context = view.getContext();
                // Back is pressed only when the view's context is an Activity; otherwise the click
                // just unlocks back.
                if (context instanceof Activity) ((Activity) context).onBackPressed();
            }
        }
    }
}
