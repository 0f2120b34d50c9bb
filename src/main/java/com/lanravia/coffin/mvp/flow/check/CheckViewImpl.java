/*
 * Renders the check screen as a progress bar plus an error section with one button, whose label
 * and click action switch between retry and go back. When onPresenter runs with created set, it
 * passes in the web service configuration and user attributes and starts the check for the user
 * id. The field retryAction records which action the button holds, so the state adapter can save
 * it and reattach the matching listener after a restore, because click listeners are not stored in
 * the bundle. When several flows come back, it picks one and hands it to the presenter.
 */
package com.lanravia.coffin.mvp.flow.check;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanravia.coffin.ResourceIds;
import com.lanravia.coffin.mvp.core.MvpFragment;
import com.lanravia.coffin.mvp.core.StateAdapter;
import com.lanravia.coffin.services.Helpers;

import flow.model.Flow;

import java.util.List;
import java.util.Map;

public class CheckViewImpl implements CheckView {

    private MvpFragment<CheckPresenter> fragment;
    private String userId;
    private Map<String, String> userAttributes;
    private ViewGroup errorSection;
    private TextView errorText;
    private Button retryButton;
    private ProgressBar progressBar;

    // 0: no action, 1: go back, 2: retry the check
    private int retryAction = 0;

    CheckViewImpl(MvpFragment<CheckPresenter> fragment, String userId, Map<String, String> userAttributes) {
        this.fragment = fragment;
        this.userId = userId;
        this.userAttributes = userAttributes;
    }

    @Override
    public void instantiateViews(View rootView) {
        // The typeface may be null, in which case the text view and button keep their default
        // typeface.
        Typeface typeface = fragment.getThemeConfiguration().getTypeFace(fragment.getContext());

        // Each required view is looked up by ID, and a missing one fails at once with an
        // IllegalArgumentException, since the later show methods use these fields without null
        // checks.
        errorSection = rootView.findViewById(ResourceIds.ViewIds.error_section);
        if (errorSection == null) {
            throw new IllegalArgumentException("there is no view group with ID 'error_section' in the view hierarchy");
        }
        errorText = rootView.findViewById(ResourceIds.ViewIds.error);
        if (errorText == null) {
            throw new IllegalArgumentException("there is no text view with ID 'error' in the view hierarchy");
        }
        if (typeface != null) {
            errorText.setTypeface(typeface);
        }

        retryButton = rootView.findViewById(ResourceIds.ViewIds.retry_back);
        if (retryButton == null) {
            throw new IllegalArgumentException("there is no button with ID 'retry_back' in the view hierarchy");
        }
        if (typeface != null) {
            retryButton.setTypeface(typeface);
        }

        progressBar = rootView.findViewById(ResourceIds.ViewIds.progress);
        if (progressBar == null) {
            throw new IllegalArgumentException("there is no progress bar with ID 'progress' in the view hierarchy");
        }
    }

    @Nullable
    @Override
    public StateAdapter provideStateAdapter() {
        return new CheckStateAdapter();
    }

    @Override
    public void onPresenter(@NonNull CheckPresenter presenter, boolean created, @Nullable Bundle savedInstanceState) {
        // Setup and the check run only when created is true; the configuration and attributes are
        // set before check so that the request uses them.
        if (created) {
            presenter.setWebServiceConfiguration(fragment.getCoffinViewModel().webService());
            presenter.setUserAttributes(userAttributes);
            presenter.check(userId);
        }
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public FragmentActivity provideActivity() {
        return fragment.getActivity();
    }

    @Override
    public Fragment provideFragment() {
        return fragment;
    }

    @Override
    public void showFlows(List<Flow> flows) {
        // Example: for [A, B(default), C] this picks B; with no default flow it falls back to the
        // first one, A. DefaultCheckPresenter calls this only with two or more flows.
        Flow defaultFlow = findDefaultFlow(flows);
        if (defaultFlow == null) {
            defaultFlow = flows.get(0);
        }
        fragment.presenter().navigateToFlow(defaultFlow);
    }

    private Flow findDefaultFlow(List<Flow> flows) {
        // Stops at the first flow marked as default, so any later defaults are ignored.
        Flow defaultFlow = null;
        for (Flow f : flows) {
            if (defaultFlow != null) {
                break;
            }
            if (f.isDefaultFlow()) {
                defaultFlow = f;
            }
        }
        return defaultFlow;
    }

    @Override
    public void showErrorWithGoBack(String error) {
        showError(error);
        // retryAction is set together with the listener so that a saved state restores the same
        // button behaviour.
        retryAction = 1;
        retryButton.setText(fragment.getThemeConfiguration().getI18n().goBack());
        retryButton.setOnClickListener(new GoBackClickListener());
    }

    @Override
    public void showErrorWithRetry(String error) {
        showError(error);
        retryAction = 2;
        retryButton.setText(fragment.getThemeConfiguration().getI18n().retry());
        retryButton.setOnClickListener(new RetryClickListener());
    }

    /**
     * A null or empty message falls back to the themed unknown-error text rather than leaving the
     * error text blank.
     */
    private void showError(String error) {
        progressBar.setVisibility(View.INVISIBLE);
        errorSection.setVisibility(View.VISIBLE);
        if (Helpers.StringUtils.isNullOrEmpty(error)) {
            errorText.setText(fragment.getThemeConfiguration().getI18n().unknownErrorRetry());
        } else {
            errorText.setText(error);
        }
    }

    @Override
    public void showProgressBar() {
        // Resets the button to no action and clears its listener, so a tap while a check is
        // running does nothing.
        retryAction = 0;
        progressBar.setVisibility(View.VISIBLE);
        errorSection.setVisibility(View.INVISIBLE);
        errorText.setText("");
        retryButton.setOnClickListener(null);
    }

    @Override
    public String getPresenterName() {
        return CheckPresenter.NAME;
    }

    private class RetryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener removes itself before acting, so repeated taps cannot start a second
            // check; showProgressBar then keeps the listener cleared.
            retryButton.setOnClickListener(null);
            fragment.presenter().check(userId);
        }
    }

    private class GoBackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Cleared first so that a second tap cannot call onBackPressed twice.
            retryButton.setOnClickListener(null);
            fragment.getActivity().onBackPressed();
        }
    }

    /**
     * Saves the visible state under fixed keys and rebuilds it; the keys used in saveState and
     * restoreState must match.
     */
    private class CheckStateAdapter implements StateAdapter {
        @Override
        public void saveState(Bundle bundle) {
            bundle.putBoolean("progress_visible", progressBar.getVisibility() == View.VISIBLE);
            bundle.putBoolean("description_visible", errorSection.getVisibility() == View.VISIBLE);
            bundle.putString("desc_text", errorText.getText().toString());
            bundle.putString("retry_text", retryButton.getText().toString());
            bundle.putInt("retry_action", retryAction);
        }

        @Override
        public void restoreState(Bundle savedInstanceState) {
            // Missing keys read as false, which gives INVISIBLE, and a missing retry action reads
            // as 0, which leaves the button without a listener.
            progressBar.setVisibility(savedInstanceState.getBoolean("progress_visible") ?
                    View.VISIBLE :
                    View.INVISIBLE);
            errorSection.setVisibility(savedInstanceState.getBoolean("description_visible") ?
                    View.VISIBLE :
                    View.INVISIBLE);
            errorText.setText(savedInstanceState.getString("desc_text", ""));
            retryButton.setText(savedInstanceState.getString("retry_text"));
            retryAction = savedInstanceState.getInt("retry_action");

            // The listener is rebuilt from retryAction because click listeners are not part of the
            // saved bundle; 1 gives go back and 2 gives retry.
            if (retryAction == 1) {
                retryButton.setOnClickListener(new GoBackClickListener());
            } else if (retryAction == 2) {
                retryButton.setOnClickListener(new RetryClickListener());
            } else {
                retryButton.setOnClickListener(null);
            }
        }
    }
}
