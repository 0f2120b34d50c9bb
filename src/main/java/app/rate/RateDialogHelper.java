/*
 * Decides whether to prompt for a rating and, if so, pushes RateDialogController. The prompt needs
 * the store app to be installed, the user not to have rated yet, the configured DialogDelay to
 * have elapsed since the last showing, and a non-empty router whose first back-stack entry is not
 * already the dialog. The shown delay and rated state are read from AppServices.AppRateHandler,
 * and the current time comes from AppServices.ServerClock.
 */
package app.rate;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialogHelper
{

    /**
     * Checks run from cheapest exit to the push. The method returns true only when a transaction
     * was pushed, which is what GooglePlayRateHandler.handle reports.
     */
    public static final boolean showRateDialogIfNeed(Context context, RateHandler rateHandler, Router router)
    {
        boolean rateDialogMustBeShow;

        Intrinsics.checkParameterIsNotNull(rateHandler, "handler");
        Intrinsics.checkParameterIsNotNull(router, "router");
        if (!isBazaarPackageExist(context, rateHandler.getPackageName())) {
            return false;
        }
        if (!rateDialogMustBeShow()) {
            return false;
        }
        // Skip when the backstack is empty or its first screen is already the rate dialog
        if (router.getBackstackSize() <= 0) {
            // The local variable here means "skip". It is set when the stack is empty or when its
            // first entry is already a RateDialogController.
            rateDialogMustBeShow = true;
        } else {
            rateDialogMustBeShow = router.getBackstack().get(0).controller() instanceof RateDialogController;
        }
        if (rateDialogMustBeShow) {
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("app_uri_in_market", rateHandler.getAppUri());
        bundle.putString("market_intent_action", rateHandler.getIntentAction());
        // The bundle carries the handler's URI and action under the keys the controller
        // constructor reads back.
        RouterTransaction transaction = RouterTransaction.with(new RateDialogController(bundle));
        Intrinsics.checkExpressionValueIsNotNull(transaction, "RouterTransaction.with(rateDailogController)");
        // SimpleSwapChangeHandler(false) does not remove the previous view on push. The screen
        // beneath stays in place behind the dialog, and no animation runs.
        transaction.pushChangeHandler(new SimpleSwapChangeHandler(false));
        transaction.popChangeHandler(new SimpleSwapChangeHandler(false));
        router.pushController(transaction);
        return true;
    }


    /**
     * Returns true only when PackageManager resolves the exact package name. A null context, a
     * null PackageManager or NameNotFoundException all give false.
     */
    public static final boolean isBazaarPackageExist(Context context, String packageName)
    {
        PackageInfo packageInfo;
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        if (context == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } else {
                packageInfo = null;
            }
            if (packageInfo != null) {
                return Intrinsics.areEqual(packageInfo.packageName, packageName);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * For example, with delay key 1 (86,400,000 ms) and a last showing 10 hours earlier
     * (36,000,000 ms), the difference is too small and the result is false. Once the user has
     * rated, the result is always false.
     */
    public static final boolean rateDialogMustBeShow()
    {
        if (!AppServices.AppRateHandler.isUserRateToApp()) {
            long currentTime = AppServices.ServerClock.getCurrentTime();
            Long lastShowTime = AppServices.AppRateHandler.lastTimeRateDialogShow();
            Intrinsics.checkExpressionValueIsNotNull(lastShowTime, "AppServices.AppRateHandl\u2026.lastTimeRateDialogShow()");
            if (currentTime - lastShowTime >= readDiffTimeToShowDialog()) {
                return true;
            }
        }
        return false;
    }

    public static final long readDiffTimeToShowDialog()
    {
        // A stored key of 2 yields TWO_DAY, which is 172,800,000 ms. Unknown keys give the
        // seven-day delay.
        return DialogDelay.Companion.forKey(AppServices.AppRateHandler.diffTimeKey()).getTime();
    }
}
