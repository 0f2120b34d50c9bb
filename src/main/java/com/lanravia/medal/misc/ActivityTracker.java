/*
 * Tracks how many activities exist and how many are resumed by counting lifecycle callbacks, and
 * remembers the activity resumed last. The constructor stores each new tracker in a static field,
 * so get() and getCurrent() read whichever tracker was built most recently. Creation and
 * destruction move one counter, and resume and pause move the other, so both counters are only
 * accurate if the tracker is registered before the first activity is created.
 */
package com.lanravia.medal.misc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static ActivityTracker instance;
    private final AtomicLong resumedCount = new AtomicLong(0L);
    private final AtomicLong createdCount = new AtomicLong(0L);
    /**
     * True from construction until the first onActivityCreated call.
     */
    private volatile boolean firstLaunch;
    // The most recently resumed activity; weak, so a finished activity can still be collected.
    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    public ActivityTracker() {
        // Each new tracker replaces the static reference, and getCurrent() then reads only that
        // tracker's state.
        instance = this;
        firstLaunch= true;
    }

    public static ActivityTracker get() {
        return instance;
    }

    /**
     * The activity resumed last, or null before any activity was resumed or once it is destroyed.
     */
    public static Activity getCurrent() {
        return instance == null ? null : instance.current.get();
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (firstLaunch) {
            firstLaunch = false;
        }
        createdCount.incrementAndGet();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount.incrementAndGet();
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount.decrementAndGet();
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdCount.decrementAndGet();
        // Checks identity, so destroying a background activity leaves the last resumed one in
        // place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    public boolean hasActivity() {
        // True while at least one created activity has not yet been destroyed.
        return createdCount.get() > 0;
    }

    public boolean isFront() {
        // True between a resume and its matching pause; with one activity this goes 1 after resume
        // and 0 after pause.
        return resumedCount.get() > 0;
    }
}
