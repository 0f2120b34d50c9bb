package app.analytics5;

import android.os.Bundle;

import java.util.Locale;

import com.fenvidor.smx.misc.platform.AppServices;
import org.jetbrains.annotations.NotNull;

/**
 * Null-tolerant wrapper over an Android Bundle. Each put replaces any earlier value under the same
 * key.
 */
public final class AnalyticsBundle {
    public AnalyticsBundle() { bundle = new Bundle(); }

    private Bundle bundle;

    /**
     * Put a string into the event bundle
     *
     * @param key: the key parameter
     * @param value: the value which is String and can be null
     */
    public final void putString(@NotNull final String key, final String value) {
        // Null becomes the literal "unknown", so a string key is always present.
        String safeValue = value == null ? "unknown" : value;
        bundle.putString(key, safeValue);
    }

    /**
     * Put a key into the event bundle with DATE type
     *
     * @param key: the key parameter
     * @param value: the epch time
     */
    public final void putStringDate(@NotNull final String key, final Long value) {
        // Pattern and locale are fixed here rather than taken from the device setting.
        String formatted = AppServices.LocaleFormatter.convertEpochToDateFormat(value, "yyyy-MM-dd", Locale.US);
        bundle.putString(key, formatted);
    }

    /**
     * Put an int into the event bundle
     *
     * @param key: the key parameter
     * @param value: nullable value
     */
    public final void putInt(final String key, final Integer value) {
        // Null is sent as -1, which a reader cannot tell apart from a real -1.
        int t = value == null ? -1 : value.intValue();
        bundle.putInt(key, t);
    }

    /**
     * Put a boolean into the event bundle
     * @param key: the key parameter
     * @param value: nullable value
     */
    public final void putBoolean(final String key, final Boolean value) {
        // Unlike strings and ints, a null boolean leaves the key out entirely.
        if ((value == null)) {
            return;
        }
        bundle.putBoolean(key, value.booleanValue());
    }

    /** Get the bundle */
    public final Bundle getBundle () {
        // Returns the live Bundle, so later puts still change what a holder of it sees.
        return bundle;
    }
}
