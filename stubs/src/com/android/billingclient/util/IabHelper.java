// Stand-in for the in-app billing helper (com.android.billingclient.util), which no registry
// serves. Setup succeeds, but no market is reached and nothing is bought: every purchase flow
// answers "not purchased" (a failed result and no purchase). Only a test's own call to
// answerPurchasedForTest makes the next purchase flow for that SKU answer with the given purchase.
// Answers arrive on the main thread, as from the real helper.
package com.android.billingclient.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    private static final Map<String, Purchase> testPurchases = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean setupDone;
    private boolean disposed;
    private boolean asyncInProgress;
    private Intent fillInIntent;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public IabHelper(Context context, String base64PublicKey) {
        // the key would check the market's signatures; no market answers here
    }

    /**
     * For tests only: the next purchase flow for purchase.getSku() answers with this purchase. The
     * app itself never calls this.
     */
    public static void answerPurchasedForTest(Purchase purchase) {
        synchronized (testPurchases) {
            testPurchases.put(purchase.getSku(), purchase);
        }
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of");
        }
        if (setupDone) {
            throw new IllegalStateException("IAB helper is already set up");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (disposed) {
                    return;
                }
                setupDone = true;
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful"));
                }
            }
        });
    }

    /** Answers "not purchased" unless a test armed a purchase for this SKU. */
    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
                                   final OnIabPurchaseFinishedListener listener, String extraData)
            throws IabAsyncInProgressException {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of");
        }
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up");
        }
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start purchase because another async operation is in progress");
        }
        asyncInProgress = true;
        final Purchase armed;
        synchronized (testPurchases) {
            armed = testPurchases.remove(sku);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                asyncInProgress = false;
                if (disposed || listener == null) {
                    return;
                }
                if (armed != null) {
                    listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), armed);
                } else {
                    listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Not purchased: " + sku), null);
                }
            }
        });
    }

    /** No market activity is ever started, so no activity result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void setFillInIntent(Intent intent) {
        this.fillInIntent = intent;
    }

    /** Pending answers are dropped once the helper is disposed of. */
    public void disposeWhenFinished() {
        disposed = true;
        setupDone = false;
    }
}
