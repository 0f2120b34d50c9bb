package app.rate;

import android.content.Context;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import kotlin.jvm.internal.Intrinsics;

public final class IranAppsRateHandler implements RateHandler
{
    @Override
    public boolean handle(Context context, com.bluelinelabs.conductor.Router router)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(router, "router");
        // Returns false without any check, so a caller proceeds as though no dialog was shown.
        return false;
    }

    @Override
    public String getIntentAction()
    {
        return "android.intent.action.VIEW";
    }

    @Override
    public String getPackageName()
    {
        return "ir.quavilin.android.iranapp";
    }

    @Override
    public String getInstallBazaarMessage()
    {
        return App.get().getString(R.string.mdl_messi_shoe_install_iran_apps);
    }

    @Override
    public String getAppUri()
    {
        Context context = App.get();
        Intrinsics.checkExpressionValueIsNotNull(context, "App.get()");
        // The app's package name goes into the URI path, followed by the fixed query
        // a=comment&r=5.
        return "iranapps://app/" + context.getPackageName() + "?a=comment&r=5";
    }
}
