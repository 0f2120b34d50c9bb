/*
 * Reads device memory and display size from Android system services. The display API is chosen by
 * SDK level, and width and height are then ordered by the display's current rotation.
 */
package app.color2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.lang.reflect.Method;

class DeviceUtils {

    static long totalMemory(Context context) {
        // Stays -1 if the ActivityManager lookup or the memory query throws.
        long totalMem = -1;
        try {

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);
            totalMem = memInfo.totalMem;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalMem;
    }

    static int[] displaySize(Context context) {
        int[] dimens;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();

        // Android 4.2 (API 17) and later
        if (Build.VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
            Point position = new Point();
            d.getRealSize(position);
            return new int[]{position.x, position.y};
        } // API range 14-17
        else if (Build.VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                // These Display methods are looked up by reflection rather than called directly;
                // any failure in the lookup or the invocation drops to the catch below.
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                dimens = new int[]{(Integer) mGetRawW.invoke(d), (Integer) mGetRawH.invoke(d)};
            } catch (Exception e) {
                // Fall back to the size available to the application
                Point position = new Point();
                d.getSize(position);
                dimens = new int[]{position.x, position.y};
            }
        } // Before API 14
        else {
            dimens = new int[]{d.getWidth(), d.getHeight()};
        }

        // Sizes are swapped according to rotation: with {1080, 1920} and ROTATION_90 the result is
        // {1920, 1080}, while at ROTATION_0 or ROTATION_180 they stay as read.
        int rotation = d.getRotation();
        return new int[]{pickDimension(dimens[0], dimens[1], rotation, true),
                pickDimension(dimens[0], dimens[1], rotation, false)};
    }

    private static int pickDimension(int w, int h, int rotation, boolean horiz) {
        // When horiz is true the width slot is picked, otherwise the height slot; the pair is
        // swapped for any rotation other than 0 or 180.
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180 ? horiz ? w : h : horiz ? h : w;
    }

}
