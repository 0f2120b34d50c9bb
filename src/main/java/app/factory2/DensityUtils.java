/*
 * Converts between density-independent units and pixels using the display density of the shared
 * Universe context. The DP constants are computed when the class loads, so that context must
 * already be available by then.
 */
package app.factory2;

import app.atom.Universe;

public class DensityUtils {

    public static final int DP1 = toPx(1);
    public static final int DP2 = toPx(2);
    public static final int DP4 = toPx(4);
    public static final int DP8 = toPx(8);
    public static final int DP16 = toPx(16);
    public static final int DP24 = toPx(24);

    public static int toPx(float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        return (int) (toPxFloat(dp) + 0.5f);
    }

    public static float toPxFloat(float dp) {
        return dp * Universe.get().context().getResources().getDisplayMetrics().density;
    }

    public static int toDp(float px) {
        return (int) toDpFloat(px);
    }

    public static float toDpFloat(float px) {
        return (float) Math.ceil(px / Universe.get().context().getResources().getDisplayMetrics().density);
    }

}
