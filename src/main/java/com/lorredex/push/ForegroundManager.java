package com.lorredex.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities to tell whether the app is in the foreground. The app counts as
 * in the background only when no activity has resumed within CHECK_DELAY of the last pause
 * (BackgroundTransitionTask), so moving between two activities is not reported.
 */
final class ForegroundManager implements Application.ActivityLifecycleCallbacks {

    static final String TAG = ForegroundManager.class.getName();
    static final long CHECK_DELAY = 500;

    private static ForegroundManager instance;

    boolean foreground = false;
    boolean paused = true;
    final List<AppListener> listeners = new CopyOnWriteArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable check;
    private String activeActivityClassName;

    private ForegroundManager() {
    }

    /** The one manager, registered for the activity callbacks of the application on first use. */
    static synchronized ForegroundManager get(Context context) {
        if (instance == null) {
            instance = new ForegroundManager();
            Context app = context.getApplicationContext();
            if (app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    boolean isForeground() {
        return foreground;
    }

    boolean isBackground() {
        return !foreground;
    }

    /** The class name of the activity resumed last, or null before any has resumed. */
    String getActiveActivityClassName() {
        return activeActivityClassName;
    }

    void addListener(AppListener listener) {
        listeners.add(listener);
    }

    void removeListener(AppListener listener) {
        listeners.remove(listener);
    }

    void removeListeners() {
        listeners.clear();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        activeActivityClassName = activity.getClass().getName();
        boolean wasBackground = !foreground;
        foreground = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        if (wasBackground) {
            Log.d(TAG, "app foreground");
            for (AppListener listener : listeners) {
                try {
                    listener.onBecameForeground();
                } catch (Exception e) {
                    Log.e(TAG, "AppListener threw exception!", e);
                }
            }
        } else {
            Log.d(TAG, "still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (check != null) {
            handler.removeCallbacks(check);
        }
        check = new BackgroundTransitionTask(this);
        handler.postDelayed(check, CHECK_DELAY);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
