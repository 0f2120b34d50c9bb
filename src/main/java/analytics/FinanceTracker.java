/*
 * Reports a finished purchase twice: first as an "ecommerce_purchase" event with no attributes
 * through EventTracker, then, if the push client singleton is available, as a purchase on that
 * client built from the fixed values 0 and "IRR".
 */
package analytics;

import android.os.Bundle;

import app.analytics5.PurchaseListener;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FinanceTracker implements PurchaseListener {
   @Override
   public void purchaseDone() {
      EventTracker eventTracker = EventTracker.INSTANCE;
      Bundle bundle = Bundle.EMPTY;
      Intrinsics.checkExpressionValueIsNotNull(bundle, "Bundle.EMPTY");
      eventTracker.track("ecommerce_purchase", bundle);
      AdpPushClient adpPushClient = AdpPushClient.get();
      // get() can return null; in that case only the EventTracker report is sent.
      if(adpPushClient != null) {
         ChabokEvent event = new ChabokEvent(0, "IRR");
         adpPushClient.trackPurchase("ecommerce_purchase", event);
      }

   }
}
