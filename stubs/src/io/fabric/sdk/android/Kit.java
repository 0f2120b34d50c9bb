// Stand-in for the Fabric SDK (io.fabric.sdk.android), which no registry serves: the base type of
// the kits handed to Fabric.with. A kit here only remembers the context it was started with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    /** Called by Fabric.with; the kit keeps the application context and sends nothing anywhere. */
    void start(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

}
