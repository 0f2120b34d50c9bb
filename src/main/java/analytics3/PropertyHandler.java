/*
 * Sends a named analytics property only when its value differs from the one last stored under the
 * subclass's key, then stores the new value so that a later call with the same value is skipped.
 * Subclasses supply that key and decide, in handle, updateProperties and resetParams, when
 * sendProperty runs.
 */
package analytics3;

import com.fenvidor.smx.misc.platform.AppServices;

import app.userstate.UserStats;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyHandler {

    private final boolean isChanged(final String property) {
        // Compares against the stored value with "" as the default, so when nothing is stored yet
        // an empty property counts as unchanged and is not sent.
        return !Intrinsics.areEqual(restoreProperty(propertyKey(), ""), property);
    }

    public final void sendProperty(final String property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        if (isChanged(property)) {
            AnalyticsTracker.INSTANCE.send(propertyKey(), property);
            // Stored after sending, so the sent value becomes the baseline for the next comparison
            // in isChanged.
            storeProperty(propertyKey(), property);
        }

    }

    protected final void storeProperty(String key, String property) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        AppServices.prefs().edit()
                .putString(key, property)
                .apply();
    }

    protected final String restoreProperty(String key, String defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(defValue, "defValue");
        return AppServices.prefs().getString(key, defValue);
    }

    public abstract void updateProperties(UserStats stats);

    public abstract String propertyKey();

    public abstract void resetParams();

    public abstract void handle();
}
