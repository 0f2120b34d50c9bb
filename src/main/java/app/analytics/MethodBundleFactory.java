/*
 * Shared stateless function, held in INSTANCE, that starts each login event bundle with the given
 * sign-in place under the "method" key.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MethodBundleFactory extends Lambda<AnalyticsBundle> implements Function1<String, AnalyticsBundle> {
    public static final MethodBundleFactory INSTANCE = new MethodBundleFactory();

    @Override

    public final AnalyticsBundle invoke(String method) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("method", method);
        return bundle;
    }

    MethodBundleFactory() {
        // Arity 1 matches invoke's single parameter.
        super(1);
    }
}
