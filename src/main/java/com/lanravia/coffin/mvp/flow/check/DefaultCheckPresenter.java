/*
 * Runs the user check through the io module and turns its result into navigation. check locks back
 * navigation and shows progress; the asynchronous listener unlocks it after handling a result or
 * failure while the view is present. No flows gives an error whose button retries or goes back,
 * depending on whether the result is retryable; one flow is navigated to at once; several are
 * passed to the view to choose from. A NoOpFlow finishes the activity with its app response
 * instead of navigating.
 */
package com.lanravia.coffin.mvp.flow.check;

import android.support.v4.app.FragmentActivity;

import app.league.flow.FlowBundle;
import flow.config.FlowConfiguration;
import flow.config.WebServiceConfiguration;
import flow.model.Flow;
import flow.model.NoOpFlow;
import payment.sdk.PaymentChecker;

import com.lanravia.coffin.mvp.core.AbsPresenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCheckPresenter extends AbsPresenter implements CheckPresenter {

    private final FlowConfiguration userConfig;
    private WebServiceConfiguration webServiceConfiguration;
    /**
     * Kept as one final map instance that setUserAttributes refills, and this same map is handed
     * to each check call.
     */
    private final Map<String, String> userAttributes;

    public DefaultCheckPresenter(FlowConfiguration userConfig) {
        this.userConfig = userConfig;
        this.userAttributes = new HashMap<>();
    }

    @Override
    public void start() {

    }

    @Override
    public void check(String userId) {
        // Back is locked before the request starts so the user cannot leave during the check.
        modules().navigation().lockBack();
        ((CheckView) getView()).showProgressBar();
        modules().io().check().check(userId, userConfig.getUserIdType(), userAttributes, new CheckResultListener());
    }

    @Override
    public void navigateToFlow(Flow flow) {
        CheckView checkView = (CheckView) getView();
        if (flow instanceof NoOpFlow) {
            finishWithAppResponse(checkView.provideActivity(), (NoOpFlow) flow);
            return;
        }
        modules().navigation().navigateToFlow(checkView.provideActivity(), flow);
    }

    @Override
    public void setUserAttributes(Map<String, String> attrs) {
        // Replaces rather than merges the attributes: a null argument leaves the map empty.
        userAttributes.clear();
        userAttributes.putAll(attrs == null ? Collections.<String, String>emptyMap() : attrs);
    }

    @Override
    public void setWebServiceConfiguration(WebServiceConfiguration config) {
        this.webServiceConfiguration = config;
    }

    private void finishWithAppResponse(FragmentActivity activity, NoOpFlow flow) {
        String response = flow.getAppResponse();
        // Ensures that finish never receives a null response.
        if (response == null) {
            response = "";
        }

        modules().navigation()
                .finish(activity, -1, response);
    }

    private class CheckResultListener implements PaymentChecker.PaymentCheckListener {

        @Override
        public void onCheckResult(FlowBundle result) {
            // Results that arrive after the view is gone are dropped.
            if (isViewAbsent()) return;
            handleCheckResult(result);
            modules().navigation().unlockBack();
        }

        @Override
        public void onFailed(Exception e) {
            if (isViewAbsent()) return;
            CheckView view = (CheckView) getView();
            // Debug configurations show the exception message; otherwise a generic localized retry
            // message is shown in its place.
            if (modules().flowConfiguration().isDebug()) {
                view.showErrorWithRetry(e.getMessage());
            } else {
                view.showErrorWithRetry(modules().getI18n().unknownErrorRetry());
            }
            modules().navigation().unlockBack();
        }

        private void handleCheckResult(FlowBundle result) {
            List<Flow> flows = result.getFlows();
            // Without a web service configuration the flows keep their own headers and parameters;
            // with one, its extra entries are merged into every flow and overwrite any equal keys.
            if (webServiceConfiguration != null) {
                for (Flow flow : flows) {
                    flow.getPostHeaders().putAll(webServiceConfiguration.getExtraHeaders());
                    flow.getPostParameters().putAll(webServiceConfiguration.getExtraParameters());
                }
            }
            if (showErrorIfNoFlows(result, flows)) return;

            // Example: a single flow is navigated to immediately, skipping the chooser; three
            // flows go to the view, which picks the default.
            if (flows.size() == 1) {
                navigateToFlow(flows.get(0));
            } else {
                CheckView view = (CheckView) getView();
                view.showFlows(flows);
            }
        }

        private boolean showErrorIfNoFlows(FlowBundle result, List<Flow> flows) {
            CheckView view = (CheckView) getView();
            if (flows.size() > 0) return false;

            if (result.isRetryable()) {
                view.showErrorWithRetry(result.getDescription());
            } else {
                view.showErrorWithGoBack(result.getDescription());
            }
            return true;
        }
    }

}
