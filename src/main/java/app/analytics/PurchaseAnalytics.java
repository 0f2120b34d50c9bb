/*
 * Logs a parameterless "ecommerce_purchase" Firebase event when purchaseDone is called; passing
 * null as the bundle sends no parameters.
 */
package app.analytics;

import app.analytics5.PurchaseListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class PurchaseAnalytics implements PurchaseListener {
    @Override
    public void purchaseDone() {
        FirebaseAnalytics.getInstance(App.get()).logEvent("ecommerce_purchase", null);
    }
}
