/*
 * Shared click listener that makes the current launch host handle a back press, but only when that
 * host is an Activity.
 */
package app.richnews;

import android.app.Activity;
import android.view.View;

import launch.LaunchHost;
import launch.LaunchManager;

final class BackButtonListener implements View.OnClickListener {
    public static final BackButtonListener INSTANCE = new BackButtonListener();

    @Override
    public final void onClick(View view) {


        LaunchHost current = LaunchManager.getCurrent();

        Activity activity = null;
        // A null current host also fails this instanceof test, so the tap is ignored.
        if (current instanceof Activity) {
            activity = (Activity) current;
        }
        if (activity != null) {
            activity.onBackPressed();
        }

    }
}
