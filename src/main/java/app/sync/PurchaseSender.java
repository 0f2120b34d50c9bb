/*
 * Sends billing requests as form POSTs built from a ServiceRequest. initialize posts the request's
 * own URL, headers and params and parses a BillingResponse. verifyPurchase and sync both add the
 * purchase as JSON under "iab-purchase" and parse a SyncResult. They differ only in the
 * BillingOptions URL they target and in the observer that receives the result.
 */
package app.sync;

import android.os.Handler;

import billing.BillingOptions;
import billing.BillingResponse;
import billing.PurchaseInfo;
import billing.ServiceRequest;
import billing.SyncResult;

import com.google.gson.Gson;
import com.lanravia.coffin.services.Helpers;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.billing.InitializationObserver;
import app.billing.PurchaseValidationObserver;
import app.billing.SyncObserver;

import java.util.HashMap;
import java.util.Map;

import payment.sdk.IabIoVerifier;

public class PurchaseSender implements IabIoVerifier {


    private final OkHttpClient client;
    private final Handler handler;
    private final Gson gson;

    PurchaseSender(OkHttpClient client, Handler handler, Gson gson) {
        this.client = client;
        this.handler = handler;
        this.gson = gson;
    }

    @Override
    public void initialize(ServiceRequest serviceRequest, final IabInitListener purchaseClient) {
        Request request = Helpers.RequestFactory.createPostFormRequest(
                serviceRequest.initiateUrl(),
                serviceRequest.getPostHeaders(),
                serviceRequest.getPostParameters());
        InitializationObserver cb = new InitializationObserver(purchaseClient);
        client.newCall(request).enqueue(cb.setup(handler, gson, BillingResponse.class));
    }

    @Override
    public void verifyPurchase(ServiceRequest request, BillingOptions billingOptions, PurchaseInfo purchaseInfo, final IabPurchaseListener purchaseClient) {
        // Copying keeps the ServiceRequest's map unchanged across repeated calls; a caller entry
        // named "iab-purchase" is replaced by the JSON.
        Map<String, String> params = new HashMap<>(request.getPostParameters());
        params.put("iab-purchase", gson.toJson(purchaseInfo));
        // Goes to validateUrl(); sync below builds identical params but posts to syncUrl().
        Request request1 = Helpers.RequestFactory.createPostFormRequest(
                billingOptions.validateUrl(),
                request.getPostHeaders(),
                params);
        PurchaseValidationObserver cb = new PurchaseValidationObserver(purchaseClient);
        client.newCall(request1).enqueue(cb.setup(handler, gson, SyncResult.class));
    }

    @Override
    public void sync(ServiceRequest request, BillingOptions billingOptions, PurchaseInfo purchaseInfo, final IabSyncListener purchaseClient) {
        // Same params as verifyPurchase, rebuilt from the request rather than shared between the
        // two calls.
        Map<String, String> params = new HashMap<>(request.getPostParameters());
        params.put("iab-purchase", gson.toJson(purchaseInfo));

        Request request1 = Helpers.RequestFactory.createPostFormRequest(
                billingOptions.syncUrl(),
                request.getPostHeaders(),
                params);
        SyncObserver cb = new SyncObserver(purchaseClient);
        // Parsed into the same SyncResult type as validation; only the SyncObserver decides how
        // the outcome reaches the IabSyncListener.
        client.newCall(request1).enqueue(cb.setup(handler, gson, SyncResult.class));
    }
}
