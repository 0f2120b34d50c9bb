/*
 * Does its work in handle rather than by building a request: makeSword returns null. handle looks
 * up the current launch host and, only if it is an Activity, posts a launcher to the main looper.
 * The launcher finishes that activity and opens the under-construction screen as the start of a
 * new task.
 */
package app.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.lanravia.medal.misc.UnderConstructionActivity;
import com.lanravia.nargeel.sword.Sword;

import app.session.BaseSwordHandler;
import launch.LaunchManager;
import launch.LaunchHost;
import app.target.PageElement;

import okhttp3.Response;

/**
 * Replaces the current activity with the under-construction screen
 * when the server reports that the service is under construction.
 */
public class UnderConstructionHandler extends BaseSwordHandler<PageElement> {

    private static UnderConstructionHandler instance = new UnderConstructionHandler();

    public static UnderConstructionHandler get() {
        return instance;
    }

    @Override
    public void handle(com.lanravia.nargeel.sword.Sword sword, Response response) {
        LaunchHost baseActivity = LaunchManager.getCurrent();
        // A null host, or one that is not an Activity, is ignored.
        if (baseActivity != null) {
            if (baseActivity instanceof Activity) {
                // Activity calls must run on the main thread, so the launch is posted to the main
                // looper whatever thread handle runs on.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new UnderConstructionLauncher((Activity) baseActivity));
            }
        }
    }

    @Override
    public Sword.Builder<PageElement> makeSword(@Nullable Response cachedResponse) {
        return null;
    }

    private class UnderConstructionLauncher implements Runnable {

        private final Activity activity;

        UnderConstructionLauncher(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // The captured activity is finished first and then used as the context to start the
            // new screen.
            activity.finish();
            activity.startActivity(buildIntent());
        }

        private Intent buildIntent() {
            Intent intent = new Intent(activity, UnderConstructionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TASK together with NEW_TASK empties the existing task, so the
            // under-construction screen becomes its only activity and Back cannot return to
            // earlier screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            return intent;
        }

    }

}
