/*
 * Pairs a server-supplied wall clock time with the device's elapsedRealtime at that moment,
 * persists both in shared preferences, and reports current time as server time plus elapsed time
 * since then.
 */
package com.lanravia.nargeel.smartclock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

public class ServerClock {

  private static ServerClock instance;
  private SharedPreferences prefs;
  private long serverTime;
  private long deviceTime;
  private long lastSyncElapsed;

  private ServerClock(Context context) {
    prefs = context.getSharedPreferences("SMART_CLOCK", Context.MODE_PRIVATE);
    serverTime = prefs.getLong("SERVER_TIME", 0);
    deviceTime = prefs.getLong("DEVICE_TIME", 0);
  }

  public static ServerClock get(Context context) {
    if (instance == null) {
      instance = new ServerClock(context);
    }
    return instance;
  }

  public static long currentTime(Context context) {
    return get(context).getCurrentTime();
  }

  public void deviceWasBoot() {
    lastSyncElapsed = 0;
    setServerTime(0);
  }

  /**
   * lastSyncElapsed is not persisted, so the first update after the instance is created is always
   * accepted.
   */
  public void setServerTime(long serverTime) {
    long now = SystemClock.elapsedRealtime();
    // Ignore updates arriving within ten minutes of the last accepted one
    if (lastSyncElapsed == 0 || now > lastSyncElapsed + 600000) {
      this.serverTime = serverTime;
      lastSyncElapsed = now;
      deviceTime = lastSyncElapsed;

      prefs.edit()
          .putLong("SERVER_TIME", this.serverTime)
          .putLong("DEVICE_TIME", this.deviceTime)
          .apply();
    }
  }

  public long getCurrentTime() {
    // Zero, the stored default and what deviceWasBoot writes, means no sync, so the device wall
    // clock is used.
    if (serverTime == 0) {
      return System.currentTimeMillis();
    }
    // Example: server time 1,000,000, device time 50,000 and now 80,000 give 1,030,000.
    long elapsedRealTime = SystemClock.elapsedRealtime() - deviceTime;
    return serverTime + elapsedRealTime;
  }
}
