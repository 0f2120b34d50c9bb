/*
 * Builds a new AnalyticsBundle holding its two string arguments under "origin" and "destination";
 * AnalyticsProvider passes the shared INSTANCE to SearchTracker.
 */
package analytics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.analytics5.AnalyticsBundle;

final class RouteBundleFactory extends Lambda<AnalyticsBundle> implements Function2<String, String, AnalyticsBundle> {
   public static final RouteBundleFactory INSTANCE = new RouteBundleFactory();

   RouteBundleFactory() {
      super(2);
   }

   @Override
   public AnalyticsBundle invoke(String origin, String destination) {
      AnalyticsBundle bundle = new AnalyticsBundle();

      bundle.putString("origin", origin);
      bundle.putString("destination", destination);
      return bundle;
   }
}
