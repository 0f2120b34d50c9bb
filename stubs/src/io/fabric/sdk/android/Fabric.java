// Stand-in for the Fabric SDK (io.fabric.sdk.android), which no registry serves: Fabric.with starts
// the given kits (Crashlytics, Answers) inside the app only; nothing is sent outside the app.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static volatile Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    /** Starts each kit once with the context; a second call adds kits not started yet. */
    public static Fabric with(Context context, Kit... kits) {
        synchronized (Fabric.class) {
            List<Kit> started = singleton == null ? new ArrayList<Kit>() : new ArrayList<>(singleton.kits);
            if (kits != null) {
                for (Kit kit : kits) {
                    if (kit == null || started.contains(kit)) {
                        continue;
                    }
                    kit.start(context);
                    started.add(kit);
                }
            }
            singleton = new Fabric(Collections.unmodifiableList(started));
            return singleton;
        }
    }

    /** The started kit of the given class, or null. */
    public static <T extends Kit> T getKit(Class<T> kitClass) {
        Fabric fabric = singleton;
        if (fabric == null) {
            return null;
        }
        for (Kit kit : fabric.kits) {
            if (kitClass.isInstance(kit)) {
                return kitClass.cast(kit);
            }
        }
        return null;
    }
}
