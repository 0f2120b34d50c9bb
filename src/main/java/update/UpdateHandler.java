/*
 * Turns an update JSON string into an UpdateController shown on the main thread. A static flag
 * admits one update at a time until UpdateController's onDestroy clears it through setOpen.
 * Non-forced updates are also limited to one per interval, measured from the last shown update.
 */
package update;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.navigation.ControllerNavigator;
import app.network.SwordSystem;
import app.target.PageElement;

public class UpdateHandler {
    // 30 minutes
    private static final long CHECK_TIME_INTERVAL = 1800000L;

    /**
     * Starts at zero, so the first non-forced update is never held back by the interval.
     */
    private static long lastCheckTime;
    private static boolean updating = false;

    public static void handle(String u) {
        // A null or empty string is ignored without parsing.
        if (TextUtils.isEmpty(u))
            return;
        try {
            Update update = SwordSystem.get().gson().fromJson(u, Update.class);
            showUpdate(update);
        } catch (Exception e) {
        }
    }

    private static void showUpdate(final Update update) {
        if (update == null)
            return;

        // Checked before force, so even a forced update waits while one is open.
        if (updating)
            return;

        if (!update.force()) {
            final long now = System.currentTimeMillis();
            // For example, after an update shown at minute 0, a non-forced one at minute 20 stops
            // here and one at minute 31 proceeds.
            if (now < lastCheckTime + CHECK_TIME_INTERVAL) // not long enough
                return;
        }

        lastCheckTime = System.currentTimeMillis();
        updating = true;

        // Both flags are set before posting, so a second call that arrives before the controller
        // opens is still rejected.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Controller controller = new UpdateController(update.target());
                RouterTransaction with = RouterTransaction.with(controller);
                new ControllerNavigator(with).open();
            }
        });
    }

    public static void setOpen(boolean open) {
        updating = open;
    }


    public static abstract class Update {
        @SerializedName(value = "t", alternate = {"target"})
        public abstract PageElement target();

        @SerializedName(value = "f", alternate = {"force"})
        public abstract boolean force();

        public static TypeAdapter<Update> adapter(Gson gson) {
            return new UpdateImpl.UpdateTypeAdapter(gson);
        }
    }

}
