/*
 * Static helpers that leave the boot flow for MainActivity, or switch the boot router to the
 * referral, favorite-league or quick-setup screens. navigateHome clears runtime flags, finishes
 * the boot activity and then decides how to start MainActivity from the boot activity's own
 * intent: a forced fresh task, an element already in the extras, a push payload, or a data URI
 * mapped to an element. Each MainActivity launch copies the boot intent's extras and uses the same
 * enter/exit animation pair. The controller helpers replace the router root or push onto it
 * instead of starting an activity.
 */
package com.fenvidor.smx.content.boot;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.Gson;
import com.fenvidor.smx.content.boot.referral.ReferralController;
import com.fenvidor.smx.content.pushnotification.PushNotification;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.MainActivity;
import com.lanravia.medal.misc.user.UserManager;

import app.atom.Universe;
import app.basic.ContentElement;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler;
import app.navigation.Routing;
import app.network.SwordSystem;
import app.target.PageElement;
import app.ui.QuickSetupController;

public class BootNavigator {
    /**
     * A null activity is ignored. finish() runs before the start, but the finishing activity is
     * still used to start the intent and to supply its animation options.
     */
    public static void navigateHome(Activity activity, boolean singleTask) {
        if (activity == null) {
            return;
        }
        disableFirstRunAndForceHere();
        activity.finish();
        route(activity, singleTask);
    }

    public static void navigateHome(Activity activity) {
        navigateHome(activity, false);
    }

    /**
     * The order of checks decides the route: singleTask wins over everything, then a missing
     * intent, then an explicit "element" extra, and only then push or URI parsing. For example, an
     * intent holding both an "element" extra and a push payload takes the element branch.
     */
    private static void route(Activity activity, boolean singleTask) {

        Intent intent = activity.getIntent();
        if (singleTask) {
            startMain(activity, true);
            return;
        }
        if (intent == null) {
            startMain(activity, false);
            return;
        }
        if (intent.hasExtra("element")) {
            startMainWithIntentElement(activity, intent);
            return;
        }

        routeFromIntent(activity, intent);

    }

    private static void startMain(Activity activity, boolean clearTop) {
        Intent intent = new Intent(activity, MainActivity.class);
        // Copies every extra of the boot intent, so whatever was delivered to the boot activity
        // reaches MainActivity too.
        intent.putExtras(activity.getIntent());
        if (clearTop) {
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, with every older
            // activity of that task removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        activity.startActivity(intent, enterAnimationOptions(activity));
    }

    private static void routeFromIntent(Activity activity, Intent intent) {
        // The push branch is taken only when the extras hold both "data" and "google.message_id";
        // otherwise the intent's data URI is mapped to an element, which may come back null.
        startMainWithElement(activity,
                (hasPushPayload(intent))
                        ? parsePushPayload(intent).getTarget()
                        : App.environment().uriToElementAdapter().apply(intent.getData()));
    }

    private static boolean hasPushPayload(Intent intent) {
        return intent.getExtras() != null
                && intent.hasExtra("data")
                && intent.hasExtra("google.message_id");
    }

    private static PushNotification parsePushPayload(Intent intent) {
        assert intent.getExtras() != null;
        // The "data" extra is parsed as JSON into a PushNotification, whose target becomes the
        // element to open.
        String data = intent.getExtras().getString("data");
        Gson gson = SwordSystem.get().gson();
        return gson.fromJson(data, PushNotification.class);
    }

    private static void startMainWithElement(Activity activity, PageElement element) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtras(activity.getIntent());
        if (element != null)
            intent.putExtra("element", element);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task instead of
        // stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent, enterAnimationOptions(activity));
    }

    private static void startMainWithIntentElement(Activity activity, Intent incoming) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtras(activity.getIntent());
        // The cast picks the Parcelable overload of putExtra. Unlike startMainWithElement, this
        // path adds no launch flags.
        intent.putExtra("element", (Parcelable) incoming.getParcelableExtra("element"));
        activity.startActivity(intent, enterAnimationOptions(activity));
    }

    /**
     * Clears four runtime flags, including the favorite quick-setting one, which
     * navigateToReferralPage leaves untouched.
     */
    private static void disableFirstRunAndForceHere() {
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableFirstRun();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableQuickSetting();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableQuickSettingFavorite();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableAskingForLanguage();
    }

    private static Bundle enterAnimationOptions(Activity activity) {
        // The first animation plays as MainActivity enters, the second as the boot activity
        // leaves.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(
                activity,
                R.anim.mdl_anim_boot_main_enter,
                R.anim.mdl_anim_boot_exit
        );
        return options.toBundle();
    }

    public static void navigateToReferralPage(com.bluelinelabs.conductor.Controller controller) {
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableFirstRun();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableQuickSetting();
        com.fenvidor.smx.misc.platform.AppServices.RuntimeFlags.disableAskingForLanguage();
        ReferralController referralController = new ReferralController();
        RouterTransaction referralChangeHandler = RouterTransaction.with(referralController);
        // Only a pop handler is set, so replacing the root uses the default push animation, and
        // the screen fades out over 300 ms when it is popped.
        referralChangeHandler.popChangeHandler(new FadeChangeHandler(300L, true));
        // setRoot discards the whole back stack, so the referral screen starts with no target
        // controller and its goBack takes the flag-or-home path.
        controller.getRouter().setRoot(referralChangeHandler);
    }

    @Deprecated
    public static void navigateToQuickSettingFavorite(com.bluelinelabs.conductor.Controller controller) {
        com.bluelinelabs.conductor.RouterTransaction fadeHandler = RouterTransaction.with(favoriteLeagueController());
        fadeHandler.popChangeHandler(new FadeChangeHandler(300L, true));
        controller.getRouter().setRoot(fadeHandler);
    }

    public static void navigateToQuickSetupWithForceToHome(com.bluelinelabs.conductor.Controller controller) {
        QuickSetupController quickSetupController = new QuickSetupController(
                ContentElement.
                        ContentElementValue
                        .builder()
                        .url(App.environment().constantsProvider().quickSettingTarget())
                        .atom(Universe.atom("QuickSetup"))
                        .build()
        );
        // noBack is applied only to logged-in users; logged-out users keep the back option.
        if (UserManager.get().isLogin()) {
            quickSetupController.noBack();
        }
        com.bluelinelabs.conductor.RouterTransaction simpleChangeHandler = RouterTransaction.with(quickSetupController);
        // Swaps views with no animation in both directions; pushController keeps the calling
        // controller underneath.
        simpleChangeHandler.pushChangeHandler(new SimpleSwapChangeHandler());
        simpleChangeHandler.popChangeHandler(new SimpleSwapChangeHandler());
        controller.getRouter().pushController(simpleChangeHandler);
    }

    private static com.bluelinelabs.conductor.Controller favoriteLeagueController() {
        return Routing.controller(
                favoriteLeagueTarget()
        );
    }

    /**
     * Shares the quick-setting URL with quick setup and differs from it only in the atom key.
     */
    private static ContentElement favoriteLeagueTarget() {
        return ContentElement.ContentElementValue
                .builder()
                .atom(Universe
                        .atom("quickSettingFavoriteLeague"))
                .url(App.environment().constantsProvider().quickSettingTarget())
                .build();
    }
}
