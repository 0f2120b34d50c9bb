/*
 * Shows the walk-through on first run and otherwise sends the user straight to BootActivity.
 * onCreate reads the "FirstTimeRunApp" preference, which defaults to true. WalkThroughController,
 * the root controller, sets it to false once attached, so every later launch takes the redirect.
 */
package com.fenvidor.smx.content.walktrough;

import android.content.Intent;
import android.os.Bundle;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.boot.BootActivity;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.universe.conductor.base.ConductorActivity;

import java.util.Locale;

public class WalkThroughActivity extends ConductorActivity {
    @Override
    protected Locale provideLocale() {
        return super.provideLocale();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that views created during super.onCreate
        // use it.
        setTheme(AppServices.ThemeManager.get().themeResource());

        try {
            if (!AppServices.prefs().getBoolean("FirstTimeRunApp", true))
                openBootActivity();
        } finally {
            // In finally so the activity still completes creation even when the redirect has
            // already called finish, or when the preference read throws.
            super.onCreate(savedInstanceState);
        }

    }

    private void openBootActivity() {
        // Finishing first keeps this activity off the back stack. The no-animation flag together
        // with overridePendingTransition(0, 0) makes the hand-off invisible.
        finish();
        Intent bootIntent = new Intent(this, BootActivity.class);
        bootIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(bootIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    public RouterTransaction provideRootTransaction() {
        return RouterTransaction.with(new WalkThroughController());
    }
}
