/*
 * Runs the coffin flow as a legacy operation. It first requests a CoffinConfiguration from the
 * page URL and opens UniverseCoffinActivity with it. It then parses that activity's JSON result
 * into a PageElement and loads the page at the element's URL. Success sets result data 1, failure
 * sets 0, and an activity that implements CoffinListener is told the outcome. Three fields carry
 * state across recreation and detachment: whether the request was started, whether a result came
 * back while the view was detached, and the parsed response.
 */
package com.lanravia.universe.register_sms.coffin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.basic.ContentElement;
import com.lanravia.nargeel.sword.Sword;
import com.lanravia.universe.oldoperation.LegacyOperation;
import com.lanravia.universe.operation.WebserviceElement;
import com.lanravia.universe.register_sms.R;
import app.target.PageElement;
import language.LanguageManager;
import launch.LaunchManager;
import app.sword.listener.Callback;
import app.navigation.ControllerNavigator;
import app.navigation.ResetDrawerNavigator;
import app.net.ApiClient;
import app.network.SwordSystem;
import app.operation.OperationTask;
import app.atom.Universe;

public class CoffinOperation extends LegacyOperation<CoffinConfiguration> {

    /**
     * Element parsed from the coffin activity's result; fetchCoffinResponse reads its url,
     * possibly later from onAttach.
     */
    private PageElement coffinResponse;
    /**
     * True when a result arrived while the view was detached; onAttach delivers that result and
     * resets the flag.
     */
    private boolean activityResultReturned;
    /**
     * Makes sure the configuration request is issued at most once, including after state is saved
     * and restored.
     */
    private boolean operationStarted;

    public CoffinOperation(int instanceId, ContentElement coffinPage) {
        super(instanceId, coffinPage);
    }

    public CoffinOperation(Bundle bundle) {
        super(bundle);
    }

    /**
     * Saves the three state fields, so a recreated operation neither repeats the request nor loses
     * a result that is still pending.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("cwsec_activity_result_returned", activityResultReturned);
        outState.putBoolean("cwsec_operation_started", operationStarted);
        if (coffinResponse != null) {
            outState.putBoolean("cwsec_coffin_response_present", true);
            outState.putParcelable("cwsec_coffin_response", coffinResponse);
        } else {
            outState.putBoolean("cwsec_coffin_response_present", true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        activityResultReturned = inState.getBoolean("cwsec_activity_result_returned");
        operationStarted = inState.getBoolean("cwsec_operation_started", false);
        if (inState.getBoolean("cwsec_coffin_response_present")) {
            coffinResponse = inState.getParcelable("cwsec_coffin_response");
        }
    }

    @Override
    protected OperationTask<CoffinConfiguration> provideOperation(
            ContentElement page,
            Callback<CoffinConfiguration> callback
    ) {
        // Returns null once the request has started, so a repeated call, including one after
        // restore, issues no second request.
        if (operationStarted) return null;
        operationStarted = true;
        // The request carries the current language in a lang header; getModel(page) and the
        // callback are passed to the Sword builder together with that request.
        Sword sword = Sword.builder(
                ApiClient
                        .newRequest(page.url())
                        .addHeader("lang", LanguageManager.get().getCurrentLanguage())
                        .build(),
                getModel(page), callback
        ).build();
        return new OperationTask<>(getInstanceId(), sword);
    }

    @Override
    protected void onResponse(CoffinConfiguration response) {
        // The configuration travels as the "Coffin" extra, and the activity's outcome comes back
        // through onActivityResult.
        Intent intent = new Intent(getActivity(), UniverseCoffinActivity.class);
        intent.putExtra("Coffin", response);
        startActivityForResult(intent, 687);
    }

    @Override
    protected void onFailure(Exception reason) {
        super.onFailure(reason);
        notifyTargetController();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before any early return while detached, so onAttach knows that a result came back
        // whether or not it carried a response.
        activityResultReturned = !isAttached();
        // A missing response while detached leaves coffinResponse unchanged and
        // activityResultReturned true, so onAttach reports the failure if coffinResponse is still
        // null.
        if (isResponseMissing(resultCode, data)) {
            if (isAttached()) {
                notifyTargetController();
            }
            return;
        }
        String json = data.getExtras().getString("ExtraAppResponse");
        // Parsed with the shared Gson instance and kept in a field, so onAttach can fetch it later
        // if the view is detached now.
        coffinResponse = SwordSystem.get().gson().fromJson(json, PageElement.class);
        if (isAttached()) {
            fetchCoffinResponse();
        }

    }

    /**
     * Any one of these counts as missing: a canceled result, no intent, no extras, or no
     * ExtraAppResponse string. Any other result code with the string present passes.
     */
    private boolean isResponseMissing(int resultCode, Intent data) {
        return resultCode == Activity.RESULT_CANCELED ||
                data == null ||
                data.getExtras() == null ||
                data.getExtras().getString("ExtraAppResponse") == null;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Deliver a result that arrived while the view was detached.
        if (!activityResultReturned) return;
        activityResultReturned = false;
        if (coffinResponse == null) {
            notifyTargetController();
        } else {
            fetchCoffinResponse();
        }
    }

    /**
     * Failure path: result data 0, then the toast, which also closes the last controller when
     * resources are available, then onCoffinFailure if the activity implements CoffinListener.
     */
    private void notifyTargetController() {
        setResultData(0, null);
        showFailureToast();
        Activity activity = getActivity();
        if (activity != null && activity instanceof CoffinListener) {
            ((CoffinListener) activity).onCoffinFailure();
        }
    }

    /**
     * When getResources() returns null, this returns before both the toast and closeLast.
     */
    private void showFailureToast() {
        Resources resources = getResources();
        if (resources == null) return;
        Toast.makeText(
                getActivity(),
                resources.getText(R.string.uv_register_string_operation_failed),
                Toast.LENGTH_SHORT
        ).show();
        ControllerNavigator.closeLast();
    }

    // Loads the page behind the webservice element returned by the coffin activity.
    private void fetchCoffinResponse() {
        // coffinResponse must be a WebserviceElement, because the cast throws ClassCastException
        // for any other PageElement. The fetched page is delivered to CoffinCallback.
        Sword sword = Sword.builder(
                ApiClient.getRequest(((WebserviceElement) coffinResponse).url()),
                PageElement.class, new CoffinOperation.CoffinCallback()
        ).build();
        OperationTask<PageElement> responseFetchOperation = new OperationTask<>(getInstanceId(), sword);
        responseFetchOperation.start();
    }

    /**
     * On success, result data 1 is set and the last controller is closed before the activity hears
     * anything. If there is no activity, the fetched page is dropped; a failure reuses the
     * operation's failure path.
     */
    private class CoffinCallback implements Callback<PageElement> {
        @Override
        public void onResponse(PageElement response) {
            setResultData(1, null);
            ControllerNavigator.closeLast();
            Activity activity = getActivity();
            if (activity == null) return;
            if (activity instanceof CoffinListener) {
                ((CoffinListener) activity).onCoffinResponse(response);
            } else {
                navigateToCoffinResponse(response);
            }
        }

        @Override
        public void onFailure(Exception reason) {
            notifyTargetController();
        }

        /**
         * First resets the drawer navigation to LaunchManager's current target, then navigates to
         * the page with the navigator that Universe provides for it.
         */
        private void navigateToCoffinResponse(PageElement coffinResponse) {
            new ResetDrawerNavigator().open(LaunchManager.getCurrent());
            Universe.get()
                    .navigatorProvider()
                    .navigator(coffinResponse)
                    .navigate();
        }
    }

}
