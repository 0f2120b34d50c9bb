// Stand-in for Fabric Answers (com.crashlytics.android.answers), which no registry serves: a Fabric
// kit whose log calls only write the event to the app's own debug log; nothing leaves the app.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static final String TAG = "Answers";
    private static final Answers fallback = new Answers();

    public Answers() {
    }

    /** The kit started through Fabric.with, or a kit that was never started. */
    public static Answers getInstance() {
        Answers started = Fabric.getKit(Answers.class);
        return started != null ? started : fallback;
    }

    public void logContentView(ContentViewEvent event) {
        log(event);
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        if (event != null && Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, event.toString());
        }
    }
}
