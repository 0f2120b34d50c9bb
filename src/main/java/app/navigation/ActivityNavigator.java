/*
 * Finishes the host on both open and close. The host must be an Activity, or the cast throws
 * ClassCastException.
 */
package app.navigation;

import android.app.Activity;

import launch.Launchable;
import launch.LaunchHost;

public class ActivityNavigator extends Launchable {

    @Override
    public void open(LaunchHost host) {
        ((Activity) host).finish();
    }

    @Override
    public void close(LaunchHost host) {
        ((Activity) host).finish();
    }
}
