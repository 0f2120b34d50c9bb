/*
 * Shared stateless function, held in INSTANCE, that starts each transfer vote bundle with the
 * integers "type" and "action" and the string "location", taken in argument order.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class TypeActionBundleFactory extends Lambda<AnalyticsBundle> implements Function3<Integer, Integer, String, AnalyticsBundle> {
    public static final TypeActionBundleFactory INSTANCE = new TypeActionBundleFactory();

    @Override

    public final AnalyticsBundle invoke(Integer type, Integer action, String where) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putInt("type", type);
        bundle.putInt("action", action);
        bundle.putString("location", where);
        return bundle;
    }

    TypeActionBundleFactory() {
        // Arity 3 matches the three parameters of invoke.
        super(3);
    }
}
