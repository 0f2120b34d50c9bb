/*
 * Drives one purchase through the in-app billing service for a ServiceRequest and reports progress
 * and outcome to an IabView. initializeIab first asks the io module's IabIoVerifier to set up the
 * request; SetupListener stores the returned BillingOptions and calls initializeIab again, which
 * then binds the billing service. Once the service connects, runPurchaseFlow checks billing
 * support and looks for an owned purchase through IabResultHandler. It then either launches the
 * buy intent or verifies the owned purchase, and the buy intent's result returns through
 * handleActivityResult to IabResultHandler for syncing. IabResultHandler reads and writes the
 * purchase, product, flow and billingService fields directly, and saved instance state keeps the
 * first three.
 */
package com.lanravia.coffin.mvp.flow.iab;

import payment.sdk.IabIoVerifier;

import billing.BillingOptions;
import billing.ProviderInfo;
import billing.PurchaseInfo;
import billing.ServiceRequest;
import billing.SyncResult;

import com.android.vending.billing.IInAppBillingService;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;

import com.lanravia.coffin.Coffin;
import com.lanravia.coffin.mvp.core.AbsPresenter;

import java.util.List;

public class DefaultIabPresenter extends AbsPresenter implements IabPresenter {


    /**
     * The purchase being worked on. queryOwnedPurchase or IabResultHandler sets it after a buy,
     * releaseService clears it, and initializeIab clears it before re-running the flow on a
     * service that is already bound.
     */
    PurchaseInfo purchase;
    /**
     * The remote billing interface. onServiceConnected sets it and releaseService clears it, and
     * every billing call here and in IabResultHandler goes through it.
     */
    IInAppBillingService billingService;
    /**
     * Set while a bind is in place. releaseService uses it to unbind, and initializeIab needs both
     * this and billingService set before it reuses the binding instead of binding again.
     */
    private ServiceConnection serviceConnection;

    ServiceRequest flow;
    /**
     * Product details from the setup step. Null means setup has not completed, so initializeIab
     * runs startIab instead of binding.
     */
    BillingOptions product;

    public DefaultIabPresenter(ServiceRequest flow) {
        this.flow = flow;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        super.saveInstanceState(bundle);
        if (purchase != null) {
            bundle.putBoolean("iab_pres_iab_pur_present", true);
            bundle.putParcelable("iab_pres_iab_pur", purchase);
        }
        if (flow != null) {
            bundle.putBoolean("iab_pres_iab_flow_present", true);
            bundle.putParcelable("iab_pres_iab_flow", flow);
        }
        if (product != null) {
            bundle.putBoolean("iab_pres_iab_fi_present", true);
            bundle.putParcelable("iab_pres_iab_fi", product);
        }
    }

    @Override
    public void restoreInstantState(Bundle bundle) {
        super.restoreInstantState(bundle);
        if (bundle.getBoolean("iab_pres_iab_pur_present", false)) {
            purchase = bundle.getParcelable("iab_pres_iab_pur");
        }
        if (bundle.getBoolean("iab_pres_iab_flow_present", false)) {
            flow = bundle.getParcelable("iab_pres_iab_flow");
        }
        if (bundle.getBoolean("iab_pres_iab_fi_present", false)) {
            product = bundle.getParcelable("iab_pres_iab_fi");
        }
    }

    @Override
    public void destroy() {
        // Releases the binding so no connection, service or purchase is kept after destroy.
        super.destroy();
        releaseService();
    }


    /**
     * Unbinds if bound and then clears the connection, service and purchase. The finally block
     * clears them even when unbindService throws, so the next initializeIab with a product binds
     * again.
     */
    private void releaseService() {
        try {
            if (serviceConnection != null) {
                Coffin.context().unbindService(serviceConnection);
                serviceConnection = null;
            }
            billingService = null;
        } catch (Exception e) {
            //supress
        } finally {
            purchase = null;
            serviceConnection = null;
            billingService = null;
        }
    }

    @Override
    public void initializeIab() {

        if (product == null) {
            startIab();
            return;
        }

        if (billingService != null && serviceConnection != null) {
            purchase = null;
            runPurchaseFlow();
        } else {
            bindBillingService();
        }
    }


    /**
     * Binds only when the package manager resolves the provider's bind action inside the
     * provider's package. If nothing resolves or bindService throws, the view gets cancel when the
     * product asks to close on error, and a provider failure otherwise.
     */
    private void bindBillingService() {
        ProviderInfo serviceProvider = flow.serviceProvider();
        Intent serviceIntent = new Intent(serviceProvider.bindAction());
        serviceIntent.setPackage(serviceProvider.servicePackage());
        List<ResolveInfo> intentServices = Coffin.context().getPackageManager().queryIntentServices(serviceIntent, 0);
        if (intentServices != null && !intentServices.isEmpty()) {
            try {
                // The connection is stored before binding, so releaseService can unbind it even if
                // no connection callback arrives.
                serviceConnection = new IabServiceConnection();
                Coffin.context().bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                if (isViewAbsent()) {
                    return;
                }
                IabView view = (IabView) getView();
                if (product != null && product.closeOnError()) {
                    view.cancel();
                } else {
                    view.errorServiceProviderFailure();
                }
            }
        } else {
            IabView view = (IabView) getView();
            if (product != null && product.closeOnError()) {
                view.cancel();
            } else {
                view.errorServiceProviderFailure();
            }
        }
    }

    /**
     * Shows loading and hands the request to the verifier. SetupListener continues the flow on
     * success or asks the view to retry on failure.
     */
    private void startIab() {
        IabView view = (IabView) getView();
        view.loading();
        IabIoVerifier iabIo = modules().io().iabIo();

        iabIo.initialize(flow, new SetupListener());
    }

    @Override
    public void handleActivityResult(int requestCode, int responseCode, Intent data) {
        if (isViewAbsent()) {
            return;
        }
        // Only the buy-intent request code is handled; any other request code is ignored.
        switch (requestCode) {
            // request code used when launching the buy intent
            case 47422:
                IabView view = (IabView) getView();
                // With no result intent there is nothing to parse, so the result is reported as a
                // bad response, or the view is cancelled if the product closes on error.
                if (data == null) {
                    if (product != null && product.closeOnError()) {
                        view.cancel();
                    } else {
                        view.errorBadActionResponse();
                    }
                    return;
                }
                int resultCode = IabResultHandler.getIntentResponseCode(data);
                // A non-OK activity result or a nonzero RESPONSE_CODE counts as a cancel; for
                // example, RESULT_OK with RESPONSE_CODE 1 leads to cancel or errorActionCanceled.
                if (responseCode != Activity.RESULT_OK || resultCode != 0) {
                    if (product != null && product.closeOnCancel()) {
                        view.cancel();
                    } else {
                        view.errorActionCanceled();
                    }
                } else {
                    // Successful results are parsed according to the action; an action other than
                    // 0 or 1 gets no view update.
                    switch (flow.action()) {
                        // in-app purchase
                        case 0:
                            IabResultHandler.handleInAppResult(this, data);
                            break;
                        // subscription
                        case 1:
                            IabResultHandler.handleSubsResult(this, data);
                            break;
                    }
                }
                break;
        }
    }

    private void runPurchaseFlow() {
        try {
            // Any exception from the billing calls is caught here and becomes cancel or provider
            // failure on the view. This includes RemoteException, an unknown action and a failed
            // purchase query.
            processPurchase();
        } catch (Exception e) {
            IabView view = (IabView) getView();
            if (product != null && product.closeOnError()) {
                view.cancel();
            } else {
                view.errorServiceProviderFailure();
            }
        }
    }

    /**
     * Stops early when billing is unsupported for the item type. An owned purchase for the
     * product's SKU is verified asynchronously; with none, dispatch runs with a null purchase and
     * no sync result.
     */
    private void processPurchase() throws Exception {
        IabView view = (IabView) getView();

        // check billing
        String itemType = getItemType();
        if (checkBillingSupported(view, itemType)) return;

        // get purchase
        purchase = IabResultHandler.queryOwnedPurchase(this, itemType);
        if (purchase == null) {
            dispatchPurchase(view, null);
        } else {
            verifyPurchase2();
        }
    }


    private void dispatchPurchase(IabView view, SyncResult purchaseSync) throws Exception {
        // Action 0 hands off to IabResultDispatcher. Action 1 goes through checkSyncHandle, so a
        // subscription with no purchase launches the buy intent.
        switch (flow.action()) {
            case 0:
                IabResultDispatcher.dispatchResult(flow, view, this, purchase, purchaseSync);
                break;
            case 1:
                checkSyncHandle(view, purchaseSync);
                break;
            default:
                throw new RuntimeException("invalid action " + flow.action());
        }
    }

    private void verifyPurchase2() {
        // Asynchronous: PurchaseValidationListener continues with dispatchPurchase when the
        // purchase is valid.
        modules().io().iabIo().verifyPurchase(flow, product, purchase, new PurchaseValidationListener());
    }

    /**
     * Returns true when the caller must stop, after reporting the unsupported type to the view.
     * Only response code 0 lets the flow continue.
     */
    private boolean checkBillingSupported(IabView view, String itemType) throws RemoteException {
        int responseCode = billingService.isBillingSupported(flow.serviceProvider().iabMinApi(), Coffin.context().getPackageName(), itemType);
        if (responseCode != 0) {
            if (product != null && product.closeOnError()) {
                view.cancel();
            } else {
                view.errorActionNotSupported();
            }

            return true;
        }
        return false;
    }

    void launchBuyIntent(IabView view, String itemType) throws Exception {
        // Requests a buy intent and starts it from the view's fragment. The account id goes into
        // the extra bundle only for subscriptions with a non-empty id, and only the extended call
        // receives that bundle.
        Fragment fragment = view.provideFragment();
        Bundle bundle = null;
        if (flow.action() != 1 || "".equals(flow.accountId())) {
            bundle = new Bundle();
        } else {
            bundle = new Bundle();
            bundle.putString("accountId", flow.accountId());
        }
        final Bundle bundle1;
        if (flow.serviceProvider().extended()) {
            bundle1 = billingService.getBuyIntentExtraParams(flow.serviceProvider().iabMinApi(), Coffin.context().getPackageName(),
                    product.sku(), itemType, product.developerPayload(), bundle);
        } else {
            bundle1 = billingService.getBuyIntent(flow.serviceProvider().iabMinApi(), Coffin.context().getPackageName(),
                    product.sku(), itemType, product.developerPayload());
        }

        // An error code in the reply and a missing BUY_INTENT both stop here, so
        // startIntentSenderForResult is reached only with a pending intent.
        if (IabResultHandler.isBundleError(bundle1)) {
            if (product != null && product.closeOnError()) {
                view.cancel();
            } else {
                view.errorServiceProviderFailure();
            }
            return;
        }
        PendingIntent buyIntent = bundle1.getParcelable("BUY_INTENT");
        if (buyIntent == null) {
            if (product != null && product.closeOnError()) {
                view.cancel();
            } else {
                view.errorServiceProviderFailure();
            }
            return;
        }
        // Request code 47422 must match the case in handleActivityResult, or the result is never
        // processed.
        fragment.startIntentSenderForResult(buyIntent.getIntentSender(), 47422,
                new Intent(), 0, 0, 0, new Bundle());
    }

    private void checkSyncHandle(IabView view, SyncResult purchaseSync) throws Exception {
        // Only handle 0 is accepted for subscriptions. Any other handle throws, and both callers
        // turn that into cancel or provider failure.
        switch (flow.handle()) {
            case 0:
                syncPurchase(view, purchaseSync);
                break;
            default:
                throw new IllegalStateException("cannot process subscription handle SYNC");
        }
    }

    private void syncPurchase(IabView view, SyncResult purchaseSync) throws Exception {
        // With no owned subscription a buy intent is launched. With one, a missing sync result or
        // one that needs syncing starts a sync; otherwise the stored app response completes the
        // flow with no consume token.
        if (purchase == null) {
            launchBuyIntent(view, "subs");
        } else {
            if (purchaseSync == null) {
                IabResultHandler.sync2(this, null);
                return;
            }
            if (purchaseSync.syncRequired()) {
                IabResultHandler.sync2(this, null);
                return;
            }
            IabResultHandler.completeSync(this, purchaseSync.appResponse(), null);
        }
    }

    private String getItemType() {
        // Maps the action to the item type string used by the billing service; any other action
        // throws.
        switch (flow.action()) {
            case 0:
                return "inapp";
            case 1:
                return "subs";
            default:
                throw new RuntimeException("invalid action " + flow.action());
        }

    }

    /**
     * Disconnection releases all billing state. Connection stores the interface and starts the
     * purchase flow, unless the view has gone.
     */
    private class IabServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            releaseService();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (isViewAbsent()) {
                return;
            }
            billingService = IInAppBillingService.Stub.asInterface(service);
            runPurchaseFlow();
        }
    }

    /**
     * On setup success the product is stored and initializeIab runs again, which now binds the
     * service; on failure the view offers a retry. Both do nothing once the view is absent.
     */
    private class SetupListener implements IabIoVerifier.IabInitListener {
        @Override
        public void onInitializationComplete(BillingOptions productInfo) {
            if (isViewAbsent()) {
                return;
            }
            product = productInfo;
            initializeIab();
        }

        @Override
        public void onInitializationFailed(Exception e) {
            if (isViewAbsent()) {
                return;
            }
            IabView view = (IabView) getView();
            view.errorRetry();
        }
    }

    /**
     * A valid purchase continues to dispatch with its sync result. An invalid one is reported as
     * unsupported unless the product closes on error.
     */
    private class PurchaseValidationListener implements IabIoVerifier.IabPurchaseListener {
        @Override
        public void onPurchaseIsValid(SyncResult purchaseSync) {
            if (isViewAbsent()) {
                return;
            }
            IabView view = (IabView) getView();
            try {
                dispatchPurchase(view, purchaseSync);
            } catch (Exception e) {
                if (product != null && product.closeOnError()) {
                    view.cancel();
                } else {
                    view.errorServiceProviderFailure();
                }
            }
        }

        @Override
        public void onPurchaseIsInvalid(Exception result) {
            if (isViewAbsent()) {
                return;
            }
            IabView view = (IabView) getView();
            if (product != null && product.closeOnError()) {
                view.cancel();
            } else {
                view.errorActionNotSupported();
            }
        }
    }
}
