/*
 * Fallback rate handler that does nothing. Its handle method claims success, and every
 * store-related getter returns an empty string.
 */
package app.rate;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpRateHandler implements RateHandler
{
    @Override
    public boolean handle(Context context, com.bluelinelabs.conductor.Router router)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(router, "router");
        // Returns true even though nothing is shown, so a caller treats the rating step as already
        // handled.
        return true;
    }

    @Override
    public String getIntentAction()
    {
        return "android.intent.action.VIEW";
    }

    @Override
    public String getPackageName()
    {
        // The empty package name, message and URI mean there is no store to check or launch.
        return "";
    }

    @Override
    public String getInstallBazaarMessage()
    {
        return "";
    }

    @Override
    public String getAppUri()
    {
        return "";
    }
}
