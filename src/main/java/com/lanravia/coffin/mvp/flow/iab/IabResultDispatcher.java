/*
 * Routes a finished billing step to its next action, based on the request's handle value and on
 * whether a purchase and a sync result exist. A missing purchase either launches an in-app buy
 * intent or syncs without a token. An existing purchase either syncs or completes with its token,
 * depending on whether the result requires sync. Handle values other than 0 to 3 do nothing.
 */
package com.lanravia.coffin.mvp.flow.iab;

import billing.PurchaseInfo;
import billing.ServiceRequest;
import billing.SyncResult;

public class IabResultDispatcher {
    static void dispatchResult(final ServiceRequest params, final IabView view, final DefaultIabPresenter presenter, final PurchaseInfo purchaseInfo, final SyncResult result) throws Exception {
        // Example: handle 1 with a purchase present and a result whose syncRequired is false goes
        // to completeSync with result.appResponse() and a null token.
        switch (params.handle()) {
            case 0:
                dispatchInApp(view, presenter, purchaseInfo, result);
                break;
            case 1:
                dispatchSync(view, presenter, purchaseInfo, result);
                break;
            case 2:
                dispatchAppResponse(presenter, purchaseInfo, result);
                break;
            case 3:
                IabResultHandler.sync2(presenter, null);
                break;
        }
    }

    private static void dispatchInApp(final IabView view, final DefaultIabPresenter presenter, final PurchaseInfo purchaseInfo, final SyncResult result) throws Exception {
        if (purchaseInfo == null) presenter.launchBuyIntent(view, "inapp");
        else sendToken(presenter, purchaseInfo, result);
    }

    private static void dispatchSync(final IabView view, final DefaultIabPresenter presenter, final PurchaseInfo purchaseInfo, final SyncResult result) throws Exception {
        // Unlike sendToken, this branch passes null rather than the purchase token, even when a
        // purchase exists.
        if (purchaseInfo == null) presenter.launchBuyIntent(view, "inapp");
        else if (result == null) IabResultHandler.sync2(presenter, null);
        else if (result.syncRequired()) IabResultHandler.sync2(presenter, null);
        else IabResultHandler.completeSync(presenter, result.appResponse(), null);
    }

    private static void dispatchAppResponse(final DefaultIabPresenter presenter, final PurchaseInfo purchaseInfo, final SyncResult syncResult) {
        if (purchaseInfo == null) IabResultHandler.sync2(presenter, null);
        else sendToken(presenter, purchaseInfo, syncResult);
    }

    /**
     * A null result is treated like one that requires sync, so in both cases the token is sent
     * through sync2.
     */
    private static void sendToken(final DefaultIabPresenter presenter, final PurchaseInfo purchaseInfo, final SyncResult result) {
        if (result == null) IabResultHandler.sync2(presenter, purchaseInfo.token());
        else if (result.syncRequired()) IabResultHandler.sync2(presenter, purchaseInfo.token());
        else IabResultHandler.completeSync(presenter, result.appResponse(), purchaseInfo.token());
    }
}
