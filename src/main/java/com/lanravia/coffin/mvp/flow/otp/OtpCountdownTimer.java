/*
 * Counts down whole seconds on an Android Handler by posting itself once a second, and reports the
 * remaining time to a listener as clock text. When the count reaches zero it tells the listener to
 * hide the timer. The listener may be swapped while the timer runs, and each new listener gets the
 * current value at once. start is allowed only when the timer is neither running nor destroyed,
 * and destroy is final and cancels pending ticks.
 */
package com.lanravia.coffin.mvp.flow.otp;

import android.os.Handler;

import com.lanravia.coffin.services.Helpers;

class OtpCountdownTimer implements Runnable {

    private final Handler handler;
    private boolean running;
    /**
     * Seconds remaining. For example, start(3) shows 3 at once via setListener, then 2 and 1 on
     * the next two ticks, and the third tick brings it to 0 and hides the timer.
     */
    private int eta;
    private TimerListener listener;
    private boolean destroyed;

    OtpCountdownTimer(Handler handler) {
        this.handler = handler;
    }

    public void start(int timerSeconds, TimerListener listener) {
        if (running) {
            throw new IllegalStateException("cannot start while running");
        }
        if (destroyed) {
            throw new IllegalStateException("cannot start while destroyed");
        }
        running = true;
        // Clears any tick still queued, so only one chain of one-second posts exists.
        handler.removeCallbacks(this); // just to be safe
        this.eta = timerSeconds;
        setListener(listener);
        handler.postDelayed(this, 1000); // 1 second
    }

    public int getEta() {
        return eta;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            if (eta <= 0) {
                finishTimer();
            } else {
                // push a first update.
                pushTimerUpdate();
            }
        }
    }

    boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Guards against a tick that runs after destroy, so eta and the listener are left
        // untouched.
        if (destroyed) {
            return;
        }
        eta--;
        if (eta <= 0) {
            finishTimer();
        } else {
            pushTimerUpdate();
            handler.postDelayed(this, 1000);
        }
    }

    private void finishTimer() {
        running = false;
        if (listener != null) {
            listener.hideTimer();
        }
        handler.removeCallbacks(this);
    }

    private void pushTimerUpdate() {
        if (listener != null) {
            listener.updateTimer(Helpers.StringUtils.secondsToClock(eta));
        }
    }

    public void destroy() {
        this.destroyed = true;
        running = false;
        handler.removeCallbacks(this);
    }

    interface TimerListener {
        void updateTimer(String remainingTimeTxt);

        void hideTimer();
    }
}
