package com.lorredex.push;

import android.util.Log;

/**
 * How much the push client logs. PushLogger prints a message when the level's android log
 * priority is at or below the message's priority, so VERBOSE prints everything and NONE nothing.
 */
public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    NONE(Integer.MAX_VALUE);

    public final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }
}
