/*
 * Converts density-independent pixel values to whole pixels using the display density.
 */
package util2;

import android.content.Context;

public class DensityUtils {

    /**
     * 根据手机分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int getValueByDensity(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
        return (int) (dp * scale);
    }

    public static int getValueByDensity(Context context, double dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rule holds for fractional dp: 1.5 dp at density 3.0 gives 4.5, returned as 4.
        return (int) (dp * scale);
    }
}
