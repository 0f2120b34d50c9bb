// Stand-in for Fabric Answers (com.crashlytics.android.answers), which no registry serves: the
// common part of the Answers events, a map of custom attributes the app puts on an event.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent> {

    final Map<String, Object> customAttributes = new LinkedHashMap<>();

    /** A null key or value is ignored, as there is nothing to record. */
    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        if (key != null && value != null) {
            customAttributes.put(key, value);
        }
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        if (key != null && value != null) {
            customAttributes.put(key, value);
        }
        return (T) this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + customAttributes;
    }
}
