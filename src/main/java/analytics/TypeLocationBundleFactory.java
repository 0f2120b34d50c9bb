/*
 * Builds a new AnalyticsBundle holding an int under "type" and a string under "location";
 * BellTracker receives the shared INSTANCE and passes entity and place codes to it.
 */
package analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.analytics5.AnalyticsBundle;

final class TypeLocationBundleFactory extends Lambda<AnalyticsBundle> implements Function2<Integer, String, AnalyticsBundle> {
   public static final TypeLocationBundleFactory INSTANCE = new TypeLocationBundleFactory();

   TypeLocationBundleFactory() {
      super(2);
   }

   @Override
   public AnalyticsBundle invoke(Integer type, String location) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      bundle.putInt("type", type);
      bundle.putString("location", location);
      return bundle;
   }
}
