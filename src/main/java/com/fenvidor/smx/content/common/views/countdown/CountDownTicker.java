/*
 * Runs one process-wide repeating timer and passes each tick to every registered listener. The
 * first call to either get method creates the timer and starts it. add and remove change the
 * listener list, and onTick walks that list under the same class lock, so registering and
 * dispatching never overlap. onFinish starts the timer again.
 */
package com.fenvidor.smx.content.common.views.countdown;

import android.os.CountDownTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountDownTicker extends CountDownTimer {
    private final List<TickListener> listeners = new ArrayList<>();
    private static CountDownTicker instance;

    private CountDownTicker(long interval) {
        // Long.MAX_VALUE as the total length keeps the timer ticking at the interval for
        // practically unlimited time. Because start() runs here, getting the instance is enough to
        // begin ticking.
        super(Long.MAX_VALUE, interval);
        start();
    }

    public static CountDownTicker get() {
        if (instance == null) {
            instance = new CountDownTicker(TimeUnit.SECONDS.toMillis(1));
        }
        return instance;
    }

    /**
     * speedMs matters only on the call that creates the instance. After that, both get methods
     * return the existing ticker at its original interval.
     */
    public static CountDownTicker get(long speedMs) {
        if (instance == null) {
            instance = new CountDownTicker(speedMs);
        }
        return instance;
    }

    public void add(TickListener listener) {
        synchronized (ClockDownView.class) {
            // A listener that is already registered is ignored, so it is notified at most once per
            // tick.
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
    }

    public void remove(TickListener listener) {
        synchronized (ClockDownView.class) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        synchronized (ClockDownView.class) {
            // Listeners are called in the order they were registered, while the lock is held.
            for(TickListener listener : listeners) {
                listener.onSecondPassed();
            }
        }
    }

    @Override
    public void onFinish() {
        // restart so the ticker keeps running
        start();
    }

    public interface TickListener {
        void onSecondPassed();
    }
}
