/*
 * Builds an AnalyticsBundle holding the given int under "action" and the string under "location",
 * a new bundle on each call; AnalyticsProvider hands the shared INSTANCE to DefaultCommentTracker
 * as its bundle factory.
 */
package analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.analytics5.AnalyticsBundle;

final class ActionLocationBundleFactory extends Lambda<AnalyticsBundle> implements Function2<Integer, String, AnalyticsBundle> {

   public static final ActionLocationBundleFactory INSTANCE = new ActionLocationBundleFactory();

   ActionLocationBundleFactory() {
      super(2);
   }

   @Override
   public AnalyticsBundle invoke(Integer action, String location) {
      AnalyticsBundle bundle = new AnalyticsBundle();

      bundle.putInt("action", action);
      bundle.putString("location", location);
      return bundle;
   }
}
