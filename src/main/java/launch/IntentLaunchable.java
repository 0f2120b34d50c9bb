/*
 * Wraps one Intent as a Launchable that starts it from the launch host, which must be an Activity;
 * closing does nothing.
 */
package launch;

import android.app.Activity;
import android.content.Intent;

public class IntentLaunchable extends Launchable {


    private Intent intent;

    public IntentLaunchable(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void open(LaunchHost launchHost) {
        ((Activity) launchHost).startActivity(intent);
    }

    @Override
    public void close(LaunchHost launchHost) {

    }
}
