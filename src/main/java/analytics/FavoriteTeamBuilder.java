/*
 * Builds the base analytics bundle for team favorites. It is a stateless singleton lambda of three
 * arguments that fills a new AnalyticsBundle with int type, int action and string location.
 */
package analytics;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.analytics5.AnalyticsBundle;

final class FavoriteTeamBuilder extends Lambda implements Function3 {
    public static final FavoriteTeamBuilder INSTANCE = new FavoriteTeamBuilder();

    FavoriteTeamBuilder() {
        super(3);
    }

    @Override
    public Object invoke(Object type, Object action, Object location) {
        // Kotlin callers reach the typed overload below through this boxed bridge.
        return invoke(((Number) type).intValue(), ((Number) action).intValue(), (String) location);
    }

    public final AnalyticsBundle invoke(int type, int action, String location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        // A fresh bundle per call keeps separate events independent.
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putInt("type", type);
        bundle.putInt("action", action);
        bundle.putString("location", location);
        return bundle;
    }
}
