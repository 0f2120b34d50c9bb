// Stand-in for Crashlytics (com.crashlytics.android), which no registry serves: a Fabric kit that
// reports nothing outside the app; a crash stays with the app's own uncaught-exception handling.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public Crashlytics() {
    }
}
