package com.lorredex.push;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/** Small helpers of the push client. */
final class Utils {

    private Utils() {
    }

    /** The name of the process this code runs in, or "unknown" when it cannot be found. */
    static String getMyProcessName() {
        Context context = AdpPushClient.context;
        if (context == null) return "unknown";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return "unknown";
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid) return info.processName;
        }
        return "unknown";
    }
}
