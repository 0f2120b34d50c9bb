/*
 * Counts activities that are started but not yet stopped, treats the app as foreground while that
 * count is above zero, and reports transitions to AppStateMonitor. It also hands each newly
 * created LaunchHost activity to LaunchManager.
 */
package com.fenvidor.smx.misc.platform;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import launch.LaunchHost;
import launch.LaunchManager;

import java.util.concurrent.atomic.AtomicInteger;

public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Example: A starts (1), B starts (2), A stops (1), B stops (0), and only that last stop calls
     * appBackground.
     */
    private static final AtomicInteger foregroundCount = new AtomicInteger(0);

    public static boolean isForeground() {
        return foregroundCount.intValue() > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof LaunchHost) {
            LaunchManager.setCurrent((LaunchHost) activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i("APP_LIFE_CYCLE","onActivityStarted " + activity.getClass().getCanonicalName());
        foregroundCount.set(foregroundCount.get() + 1);
        // Called on every start, not just the first, so the monitor may be told about the
        // foreground several times in a row.
        AppStateMonitor.INSTANCE.appForeground();

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i("APP_LIFE_CYCLE","onActivityStopped " + activity.getClass().getCanonicalName());
        foregroundCount.set(foregroundCount.get() - 1);
        if (foregroundCount.get() == 0) {
            AppStateMonitor.INSTANCE.appBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
