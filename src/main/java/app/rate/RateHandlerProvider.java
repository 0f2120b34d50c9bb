/*
 * Chooses the RateHandler implementation by comparing a fixed variant string with each store's
 * variant name, and returns a new handler on every call.
 */
package app.rate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RateHandlerProvider
{
    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin callers write RateHandlerProvider.create(); this hands them the companion's handler.
     */
    public static RateHandler create()
    {
        return Companion.create();
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker)
        {
            this();
        }

        public final RateHandler create()
        {
            RateHandler obj;
            // Both sides of each comparison are literals. Only the fourth one is equal, so create
            // always returns a GooglePlayRateHandler and never reaches NoOpRateHandler.
            if (Intrinsics.areEqual("medalVariantgoogleplay", "medalVariantcafe")) {
                obj = new BazaarRateHandler();
            } else if (Intrinsics.areEqual("medalVariantgoogleplay", "medalVariantmyket")) {
                obj = new MyketRateHandler();
            } else if (Intrinsics.areEqual("medalVariantgoogleplay", "medalVariantiranapps")) {
                obj = new IranAppsRateHandler();
            } else if (Intrinsics.areEqual("medalVariantgoogleplay", "medalVariantgoogleplay")) {
                obj = new GooglePlayRateHandler();
            } else {
                obj = new NoOpRateHandler();
            }
            return obj;
        }
    }
}
