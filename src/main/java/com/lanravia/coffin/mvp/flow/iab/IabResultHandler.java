/*
 * Static helpers that work on a DefaultIabPresenter's package-visible fields. They parse the buy
 * intent's result into a PurchaseInfo, page through owned purchases, read response codes from
 * intents and bundles, and run the sync step. Syncing goes through the io module's iabIo with a
 * SyncListener. On success that listener may consume the purchase on the billing service and then
 * calls done on the view, and a non-null consume token decides whether consumption happens.
 */
package com.lanravia.coffin.mvp.flow.iab;

import payment.sdk.IabIoVerifier;

import billing.PurchaseInfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.lanravia.coffin.Coffin;

import java.util.ArrayList;

public class IabResultHandler {

    /**
     * Skips the io call and feeds an already known result straight into the success path of a new
     * SyncListener.
     */
    static void completeSync(DefaultIabPresenter presenter, String syncToken, final String consumeToken) {
        new SyncListener(presenter, consumeToken).onSyncSuccessful(syncToken);
    }

    /**
     * A non-null consumeToken makes the listener consume the purchase after a successful sync.
     */
    static void sync2(final DefaultIabPresenter presenter, final String consumeToken) {
        presenter.modules()
                .io()
                .iabIo()
                .sync(presenter.flow,
                        presenter.product,
                        presenter.purchase,
                        new SyncListener(presenter,consumeToken));
    }

    /**
     * Builds the purchase from the result extras. Handle 0 syncs with the purchase token so the
     * item is consumed afterwards, and handle 1 syncs without consuming. Any exception, including
     * one from PurchaseInfo or an unknown handle, becomes a bad response or a cancel.
     */
    static void handleInAppResult(DefaultIabPresenter presenter, Intent data) {
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        try {
            presenter.purchase =
                    new PurchaseInfo("inapp", purchaseData, dataSignature);
            switch (presenter.flow.handle()) {
                case 0:
                    sync2(presenter, presenter.purchase.token());
                    break;
                case 1:
                    sync2(presenter, null);
                    break;
                default:
                    throw new IllegalStateException("invalid handle for action " + presenter.flow.action() + " and handle " + presenter.flow.handle());
            }
        } catch (Exception e) {
            IabView view = (IabView) presenter.getView();
            if (presenter.product != null && presenter.product.closeOnError()) {
                view.cancel();
            } else {
                view.errorBadActionResponse();
            }
        }
    }

    /**
     * Same steps as handleInAppResult, but for subscriptions: only handle 0 is accepted and no
     * consume token is passed.
     */
    static void handleSubsResult(DefaultIabPresenter presenter, Intent data) {
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        try {
            presenter.purchase =
                    new PurchaseInfo("subs", purchaseData, dataSignature);
            switch (presenter.flow.handle()) {
                case 0:
                    sync2(presenter, null);
                    break;
                default:
                    throw new IllegalStateException("invalid handle for action " + presenter.flow.action() + " and handle " + presenter.flow.handle());
            }
        } catch (Exception e) {
            IabView view = (IabView) presenter.getView();
            if (presenter.product != null && presenter.product.closeOnError()) {
                view.cancel();
            } else {
                view.errorBadActionResponse();
            }
        }
    }

    /**
     * Fetches owned items page by page, following INAPP_CONTINUATION_TOKEN until it is null or
     * empty, and returns a PurchaseInfo for the entry whose SKU matches the product. A match on an
     * earlier page survives, because later pages only assign on another match. The three lists are
     * read by the same index, and a null list is treated as empty. Needs a bound billingService
     * and a non-null product.
     */
    static PurchaseInfo queryOwnedPurchase(DefaultIabPresenter presenter, String itemType) throws RemoteException {
        String query = null;
        PurchaseInfo purchase = null;
        do {
            Bundle purchases = presenter.billingService.getPurchases(presenter.flow.serviceProvider().iabMinApi(), Coffin.context().getPackageName(), itemType, query);
            // An error code or a missing list key aborts the whole lookup with a runtime
            // exception.
            if (IabResultHandler.hasQueryError(purchases)) {
                throw new RuntimeException("invalid query");
            }
            ArrayList<String> listName = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            ArrayList<String> purchaseDataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            if (purchaseDataList == null) {
                purchaseDataList = new ArrayList<>();
            }
            if (signatureList == null) {
                signatureList = new ArrayList<>();
            }
            if (listName == null) {
                listName = new ArrayList<>();
            }

            for (int i = 0; i < listName.size(); i++) {
                String sku = listName.get(i);
                if (presenter.product.sku().equals(sku)) {
                    purchase = new PurchaseInfo(itemType, purchaseDataList.get(i), signatureList.get(i));
                    break;
                }
            }
            query = purchases.getString("INAPP_CONTINUATION_TOKEN");
        } while (query != null && !"".equals(query));
        return purchase;
    }


    private static boolean hasQueryError(Bundle bundle) {
        return getBundleResponseCode(bundle) != 0 ||
                !bundle.containsKey("INAPP_PURCHASE_ITEM_LIST") ||
                !bundle.containsKey("INAPP_PURCHASE_DATA_LIST") ||
                !bundle.containsKey("INAPP_DATA_SIGNATURE_LIST");
    }

    /**
     * A missing extras bundle or RESPONSE_CODE counts as 0. Long values are narrowed to int, and
     * any other type throws.
     */
    static int getIntentResponseCode(Intent intent) {
        if (intent.getExtras() == null) return 0;
        Object responseCode = intent.getExtras().get("RESPONSE_CODE");
        if (responseCode == null) {
            return 0;
        } else if (responseCode instanceof Integer) {
            return ((Integer) responseCode);
        } else if (responseCode instanceof Long) {
            return (int) ((long) responseCode);
        } else {
            throw new RuntimeException("Unexpected type for intent response code: " + responseCode.getClass().getName());
        }
    }

    /**
     * Same rules as getIntentResponseCode, applied to a bundle.
     */
    private static int getBundleResponseCode(Bundle bundle) {
        Object responseCode = bundle.get("RESPONSE_CODE");
        if (responseCode == null) {
            return 0;
        } else if (responseCode instanceof Integer) {
            return ((Integer) responseCode);
        } else if (responseCode instanceof Long) {
            return (int) ((long) responseCode);
        } else {
            throw new RuntimeException("Unexpected type for bundle response code: " + responseCode.getClass().getName());
        }
    }

    static boolean isBundleError(Bundle bundle) {
        return getBundleResponseCode(bundle) != 0;
    }


    /**
     * Finishes the sync step for one presenter. The stored token only decides whether consumption
     * runs; the token actually consumed is the presenter's current purchase token.
     */
    private static class SyncListener implements IabIoVerifier.IabSyncListener {

        private String purchaseToken;

        private DefaultIabPresenter presenter;

        SyncListener(DefaultIabPresenter presenter, String purchaseToken) {
            this.presenter = presenter;
            this.purchaseToken = purchaseToken;
        }

        @Override
        public void onSyncSuccessful(String result) {
            // Results that arrive after destroy are dropped, because releaseService has cleared
            // billingService and purchase by then.
            if (presenter.isDestroyed()) {
                return;
            }

            if (purchaseToken != null) {
                // A failed consume is ignored, and the view still receives done with the sync
                // result.
                try {
                    presenter.billingService.consumePurchase(presenter.flow.serviceProvider().iabMinApi(), Coffin.context().getPackageName(), presenter.purchase.token());
                } catch (Exception e) {
                    //ignored
                }
            }
            IabView view = (IabView) presenter.getView();
            view.done(result);
        }

        @Override
        public void onSyncFailed(Exception e) {
            if (presenter.isDestroyed()) {
                return;
            }
            IabView view = (IabView) presenter.getView();
            view.errorRetry();
        }
    }
}
