/*
 * Maps each lock kind to its wire string and turns a received string into an action: a login
 * dialog or the subscribe landing screen.
 */
package com.lanravia.medal.universe.rewardpackages.rewardpackage;

import android.view.View;

import app.login.source.LoginScene;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;

public enum LockType {
    LOGIN("login"), SUBSCRIPTION("subscription"), ADS("provideAds"), GAME("game");

    private String type;
    LockType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares the enum strings against the argument, so a null type matches neither branch; the
     * strings differ, so at most one action runs.
     */
    public static void handleLockType(String type, View view) {
        if (LOGIN.getType().equals(type))
            AppServices.DialogHelper.showLoginDialog(view, LoginScene.PREDICTION);

        if (SUBSCRIPTION.getType().equals(type))
            AppNavigation.SubscribeLandingNavigation.navigate();


    }


}
