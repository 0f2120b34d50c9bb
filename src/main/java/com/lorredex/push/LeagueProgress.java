package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The push client's activity callbacks (registered once per process): keeps the client's current
 * activity, counts an app launch when the first activity is created, and reports a deep link the
 * launching intent carries (appWillOpenUrl).
 */
final class LeagueProgress implements Application.ActivityLifecycleCallbacks {

    private int createdActivities;

    /** The client, or null while it is not initialized yet. */
    private static AdpPushClient client() {
        try {
            return AdpPushClient.get();
        } catch (IllegalStateException notInitialized) {
            return null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdpPushClient client = client();
        if (client == null) return;
        if (createdActivities++ == 0 && savedInstanceState == null) {
            client.updateLaunchStats();
        }
        if (savedInstanceState == null && activity.getIntent() != null && activity.getIntent().getData() != null) {
            client.appWillOpenUrl(activity.getIntent().getData());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AdpPushClient client = client();
        if (client != null) client.setCurrentActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (createdActivities > 0) createdActivities--;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
