package analytics;

import android.os.Bundle;

import com.wonderpush.sdk.WonderPush;

import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin wrapper over the push SDK's event tracking. Every attribute is renamed with a prefix that
 * records its type, so each key carries its kind.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    /**
     * Anchored and compiled once. It checks only the shape (four digits, dash, two, dash, two), so
     * digits outside calendar range still count as a date.
     */
    private static final Pattern datePattern = Pattern.compile("^\\d\\d\\d\\d-\\d\\d-\\d\\d$");

    private EventTracker() {
    }

    /**
     * Fails if event or attributes is null. Any failure, checked or not, leaves this method
     * unchanged.
     */
    public final void track(String event, Bundle attributes) {
        try {
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(attributes, "attributes");
            // We send all attributes with a type prefix.
            // The strategy to add a type prefix is the following:
            // * String values are always prefixed with `string_` unless it’s a date that matches /^\d\d\d\d-\d\d-\d\d$/
            // * Date values are sent YYYY-MM-DD formatted Strings, with a `date_` prefix
            // * int values are sent as they are, with an `int_` prefix
            // * any other values are left out
            JSONObject filteredAttributes = new JSONObject();
            Set<String> keys = attributes.keySet();
            for (String key : keys) {
                // A key mapped to null matches neither branch and is dropped, as are Long,
                // Boolean, Double and nested values.
                Object value = attributes.get(key);
                if (value instanceof String) {
                    if (datePattern.matcher((String)value).matches()) {
                        // A date-shaped string under key "day" is sent as "date_day". Any other
                        // string under that key is sent as "string_day".
                        filteredAttributes.put("date_" + key, attributes.get(key));
                    } else {
                        filteredAttributes.put("string_" + key, attributes.get(key));
                    }
                } else if (value instanceof Integer) {
                    filteredAttributes.put("int_" + key, attributes.get(key));
                }
            }
            WonderPush.trackEvent(event, filteredAttributes);
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only marks the path as finished
            // for Java.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
