/*
 * Shared stateless function, held in INSTANCE, that starts each search event bundle with "origin"
 * and "destination" taken from its two string arguments, in that order.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class RouteBundleFactory extends Lambda<AnalyticsBundle> implements Function2<String, String, AnalyticsBundle> {
    public static final RouteBundleFactory INSTANCE = new RouteBundleFactory();

    @Override

    public final AnalyticsBundle invoke(String from, String to) {
        // A new bundle per call, so added keys never carry over between events.
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("origin", from);
        bundle.putString("destination", to);
        return bundle;
    }

    RouteBundleFactory() {
        super(2);
    }
}
