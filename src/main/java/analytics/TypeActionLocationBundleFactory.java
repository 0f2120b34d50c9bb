/*
 * Builds a new AnalyticsBundle holding two ints under "type" and "action" and a string under
 * "location"; AnalyticsProvider passes the shared INSTANCE to the LikeTracker exposed by
 * transfer().
 */
package analytics;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.analytics5.AnalyticsBundle;

final class TypeActionLocationBundleFactory extends Lambda<AnalyticsBundle> implements Function3<Integer, Integer, String, AnalyticsBundle> {
   public static final TypeActionLocationBundleFactory INSTANCE = new TypeActionLocationBundleFactory();

   TypeActionLocationBundleFactory() {
      super(3);
   }

   @Override
   public AnalyticsBundle invoke(Integer type, Integer action, String location) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      bundle.putInt("type", type);
      bundle.putInt("action", action);
      bundle.putString("location", location);
      return bundle;
   }
}
