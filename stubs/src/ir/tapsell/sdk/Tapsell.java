// Stand-in for the Tapsell ad SDK (ir.tapsell.sdk), which no registry serves: initialize only keeps
// the app key; no ad is ever requested, and every ad request answers with no ad.
package ir.tapsell.sdk;

import android.content.Context;

public class Tapsell {

    private static String appKey;

    private Tapsell() {
    }

    public static synchronized void initialize(Context context, String key) {
        appKey = key;
    }
}
