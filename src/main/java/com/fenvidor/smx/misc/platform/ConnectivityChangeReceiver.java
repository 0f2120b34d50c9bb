/*
 * Broadcast receiver that, on each delivery, checks current connectivity and tells AppStateMonitor
 * whether the network is up or down.
 */
package com.fenvidor.smx.misc.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityChangeReceiver extends BroadcastReceiver  {


    @Override
    public void onReceive(Context context, Intent intent) {

        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");

        // The intent's contents are not read; the state comes from a fresh check, so repeated
        // broadcasts just report it again.
        if (AppServices.NetworkUtils.isNetworkConnected()) {
            AppStateMonitor.INSTANCE.netConnect();
        } else {
            AppStateMonitor.INSTANCE.netDisConnect();
        }


    }

}
