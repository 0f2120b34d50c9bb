/*
 * Shared, stateless click handler that sends a logged-in user to the profile screen and anyone
 * else to the login screen, checking login state at click time.
 */
package com.fenvidor.smx.content.messishoe.view;

import android.view.View;

import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.misc.user.UserManager;

final class InfoClickListener implements View.OnClickListener {

    public static final InfoClickListener INSTANCE = new InfoClickListener();

    @Override
    public final void onClick(View v) {
        if (UserManager.get().isLogin()) {
            AppNavigation.ProfileNavigation.navigate();
        } else {
            AppNavigation.LoginNavigation.navigate();
        }
    }
}
