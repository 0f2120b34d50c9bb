/*
 * Runs the splash initialization: it starts a favorites sync and, when the sync completes, either
 * tells the controller to show an error or picks the next screen. The choice uses the runtime
 * flags, the user's role, login state and a comparison of current and previous app versions. Each
 * callback first checks that the bound controller still exists and is not destroyed.
 */
package com.fenvidor.smx.content.boot.splash;

import android.util.Log;

import com.fenvidor.smx.content.login.LoginState;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.misc.user.Role;
import com.lanravia.medal.misc.user.UserManager;

import kotlin.Unit;

public class SplashPresenter {
    private SplashController controller;

    public void setController(SplashController controller) {
        this.controller = controller;
    }

    void init() {
        //this is init favorites
        syncFavorites();
    }

    private void syncFavorites() {
        App.environment()
                .favoriteService()
                .sync(null, this::onSyncSuccess, this::onSyncFailure);
    }

    private Unit onSyncSuccess(LoginState li) {
        // Returning null serves as the Unit result the Kotlin-typed callback requires.
        if (isControllerGone()) return null;
        Log.d("Mdl", "Splash>> Init Finalized");
        routeNext();
        return null;
    }

    private Unit onSyncFailure(Exception e) {
        if (isControllerGone()) return null;
        Log.d("Mdl", "Splash>> Init Finalize Failed", e);
        controller.showError(e);
        return null;
    }

    private boolean isControllerGone() {
        // Reads the field once, so the null check and isDestroyed test the same instance.
        final SplashController current = controller;
        return current == null || current.isDestroyed();
    }

    private void routeNext() {
        final boolean skip = shouldSkipRouting();
        // Called before routing, so the spinner state and favorite-service init happen whatever
        // screen is picked.
        controller.updateLoading(skip);

        // Digital-marketing mode is checked first: privileged users go home and everyone else has
        // the activity closed.
        if (AppServices.RuntimeFlags.isDigitalMarketing()) {
            final UserManager manager = UserManager.get();
            if (manager.getUserRole() == Role.PRIVILEGED) {
                controller.scheduleHome();
            } else {
                controller.closeActivity();
            }
            return;
        }

        final boolean firstRun = AppServices.RuntimeFlags.isFirstRun();

        if (firstRun) {
            controller.scheduleWelcome();
            return;
        }

        // On an upgrade, a logged-in user goes home without the quick-setup check that follows.
        if (
                AppServices.AppVersionHelper.currentVersion() > AppServices
                        .AppVersionHelper
                        .previousVersion()
        ) {
            if (UserManager.get().isLogin()) {
                controller.scheduleHome();
            } else {
                final boolean setupRequired = AppServices.RuntimeFlags.shouldSeeQuickSetting();
                if (setupRequired) {
                    controller.scheduleQuickSetup();
                } else {
                    controller.scheduleHome();
                }
            }
            return;
        }

        final boolean setupRequired = AppServices.RuntimeFlags.shouldSeeQuickSetting();
        if (setupRequired) {
            controller.scheduleQuickSetup();
        } else {
            controller.scheduleHome();
        }
    }

    /**
     * Example: when it is not the first run and quick setup is not required, this returns true and
     * updateLoading hides the spinner.
     */
    private boolean shouldSkipRouting() {
        return
                (AppServices.RuntimeFlags.isDigitalMarketing() && UserManager.get().getUserRole() == Role.PRIVILEGED)

                        || (!AppServices.RuntimeFlags.isFirstRun()
                        && !AppServices.RuntimeFlags.shouldSeeQuickSetting());
    }
}
