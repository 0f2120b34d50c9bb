/*
 * Declares a billing verifier in three steps, each reporting through its own listener, with an
 * exception on failure. initialize delivers BillingOptions, the same type that sync and
 * verifyPurchase take as input along with the request and a PurchaseInfo. A valid purchase yields
 * a SyncResult, and a successful sync yields a URL.
 */
package payment.sdk;

import billing.BillingOptions;
import billing.PurchaseInfo;
import billing.ServiceRequest;
import billing.SyncResult;

public interface IabIoVerifier {


    void initialize(ServiceRequest request, IabInitListener initListener);

    void sync(ServiceRequest request, BillingOptions billingOptions, PurchaseInfo purchaseInfo, IabSyncListener syncListener);

    void verifyPurchase(ServiceRequest request, BillingOptions billingOptions, PurchaseInfo purchaseInfo, IabPurchaseListener purchaseListener);

    interface IabInitListener {
        void onInitializationFailed(Exception exception);

        void onInitializationComplete(BillingOptions billingOptions);
    }


    interface IabPurchaseListener {
        void onPurchaseIsValid(SyncResult syncResult);

        void onPurchaseIsInvalid(Exception exception);
    }

    interface IabSyncListener {
        void onSyncSuccessful(String url);

        void onSyncFailed(Exception exception);
    }
}
