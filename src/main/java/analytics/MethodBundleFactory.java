/*
 * Builds a new AnalyticsBundle holding its single argument under "method"; AnalyticsProvider
 * passes the shared INSTANCE to LoginTracker.
 */
package analytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.analytics5.AnalyticsBundle;

final class MethodBundleFactory extends Lambda<AnalyticsBundle> implements Function1<String, AnalyticsBundle> {
   public static final MethodBundleFactory INSTANCE = new MethodBundleFactory();

   MethodBundleFactory() {
      super(1);
   }

   @Override
   public AnalyticsBundle invoke(String method) {
      AnalyticsBundle bundle = new AnalyticsBundle();
      bundle.putString("method", method);
      return bundle;
   }
}
