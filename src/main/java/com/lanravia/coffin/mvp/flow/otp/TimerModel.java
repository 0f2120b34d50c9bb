/*
 * Keeps one countdown timer, driven by a main-looper Handler, inside a ViewModel so it outlives
 * configuration changes and is destroyed in onCleared.
 */
package com.lanravia.coffin.mvp.flow.otp;

import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;

public class TimerModel extends ViewModel {

    private OtpCountdownTimer timer = new OtpCountdownTimer(new Handler(Looper.getMainLooper()));

    public OtpCountdownTimer getTimer() {
        return timer;
    }

    @Override
    protected void onCleared() {
        timer.destroy();
    }

}
