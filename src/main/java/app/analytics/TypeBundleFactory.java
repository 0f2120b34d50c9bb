/*
 * Shared stateless function, held in INSTANCE, that starts each bell event bundle with the entity
 * code under "type" and the place string under "location".
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class TypeBundleFactory extends Lambda<AnalyticsBundle> implements Function2<Integer, String, AnalyticsBundle> {
    public static final TypeBundleFactory INSTANCE = new TypeBundleFactory();

    @Override

    public final AnalyticsBundle invoke(Integer type, String where) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putInt("type", type);
        bundle.putString("location", where);
        return bundle;
    }

    TypeBundleFactory() {
        // Arity 2 matches invoke's two parameters.
        super(2);
    }
}
