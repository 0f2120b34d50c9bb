/*
 * Runs as a deferred check on the shared ForegroundManager: it switches to background only if the
 * app is still marked foreground and paused when the task runs, then notifies the listeners.
 */
package com.lorredex.push;

import android.util.Log;

final class BackgroundTransitionTask implements Runnable {
    final ForegroundManager manager;

    BackgroundTransitionTask(ForegroundManager manager) {
        this.manager = manager;
    }

    public void run() {
        if(manager.foreground && manager.paused) {
            manager.foreground = false;
            Log.d(ForegroundManager.TAG, "app background");

            // Each listener gets its own try, so one that throws is logged and the rest are still
            // called.
            for (AppListener listener : manager.listeners) {
                try {
                    listener.onBecameBackground();
                } catch (Exception e) {
                    Log.e(ForegroundManager.TAG, "AppListener threw exception!", e);
                }
            }
        } else {
            Log.d(ForegroundManager.TAG, "still foreground");
        }
    }
}
