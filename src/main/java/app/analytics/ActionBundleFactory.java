/*
 * Shared stateless function, held in INSTANCE, that starts each comment event bundle by putting
 * the action code under "action" and the place string under "location".
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ActionBundleFactory extends Lambda<AnalyticsBundle> implements Function2<Integer, String, AnalyticsBundle> {
    public static final ActionBundleFactory INSTANCE = new ActionBundleFactory();

    @Override

    public final AnalyticsBundle invoke(Integer action, String where) {
        // A fresh bundle each call lets callers add keys without affecting other events.
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putInt("action", action);
        bundle.putString("location", where);
        return bundle;
    }

    ActionBundleFactory() {
        super(2);
    }
}
