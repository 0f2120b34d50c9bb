/*
 * Reads the device's total RAM in bytes through the activity manager. It returns -1 if anything
 * throws, such as a null service from getSystemService.
 */
package app.api;

import android.app.ActivityManager;
import android.content.Context;

public class DeviceMemory {

    static long getTotalMemory(Context context) {
        try {
            ActivityManager actManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            actManager.getMemoryInfo(memInfo);
            return memInfo.totalMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

}
