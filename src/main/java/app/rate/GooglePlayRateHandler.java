package app.rate;

import android.content.Context;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import kotlin.jvm.internal.Intrinsics;

public final class GooglePlayRateHandler implements RateHandler
{
    @Override
    public boolean handle(Context context, com.bluelinelabs.conductor.Router router)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(router, "router");
        // The result is true only when the helper pushed the dialog. It is false when the store
        // app is missing, when the delay has not passed, or when the dialog is already first on
        // the back stack.
        return RateDialogHelper.showRateDialogIfNeed(context, (RateHandler) this, router);
    }

    @Override
    public String getIntentAction()
    {
        return "android.intent.action.VIEW";
    }

    @Override
    public String getPackageName()
    {
        // RateDialogHelper checks that this package is installed before it shows the dialog. If
        // the package is absent, no prompt appears.
        return "com.android.vending";
    }

    @Override
    public String getInstallBazaarMessage()
    {
        return App.get().getString(R.string.mdl_messi_shoe_install_cafe_bazaar);
    }

    @Override
    public String getAppUri()
    {
        Context context = App.get();
        Intrinsics.checkExpressionValueIsNotNull(context, "App.get()");
        return "market://details?id=" + context.getPackageName();
    }
}
