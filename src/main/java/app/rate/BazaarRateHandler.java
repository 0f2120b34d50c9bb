package app.rate;

import android.content.Context;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;

import kotlin.jvm.internal.Intrinsics;

public final class BazaarRateHandler implements RateHandler
{
    @Override
    public boolean handle(Context context, com.bluelinelabs.conductor.Router router)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(router, "router");
        // Always reports false without showing anything, so a caller gets the same answer it would
        // get when the dialog is skipped.
        return false;
    }

    @Override
    public String getIntentAction()
    {
        // Unlike the other store handlers, this one uses the EDIT action; RateDialogController
        // puts it into the Intent it starts.
        return "android.intent.action.EDIT";
    }

    @Override
    public String getPackageName()
    {
        return "com.farsitel.bazaar";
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
        return "bazaar://details?id=" + context.getPackageName();
    }
}
