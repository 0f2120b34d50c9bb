/*
 * Receives the Play Store install-referrer broadcast and passes a non-empty referrer string to the
 * ReferrerTracker singleton. Other actions, and missing or empty referrers, are ignored.
 */
package com.fenvidor.smx.misc.referrertracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"com.android.vending.INSTALL_REFERRER".equals(action)){
            return;
        }

        String referrer = intent.getStringExtra("referrer");
        if (referrer == null || referrer.length() == 0){
            return;
        }

        // get() returns null until ReferrerTracker.install has run, so install must come first.
        ReferrerTracker referrerTracker = ReferrerTracker.get();
        referrerTracker.handleReferrer(referrer);
    }
}
