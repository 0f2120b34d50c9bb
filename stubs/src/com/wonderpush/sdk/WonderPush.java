// Stand-in for the WonderPush SDK (com.wonderpush.sdk), which no registry serves: keeps the user id,
// properties and tags the app sets, in memory, and the events it tracks; nothing is sent anywhere.
package com.wonderpush.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WonderPush {

    private static final String TAG = "WonderPush";
    private static final int MAX_TRACKED_EVENTS = 100;

    private static boolean logging;
    private static String userId;
    private static final JSONObject properties = new JSONObject();
    private static final Set<String> tags = new LinkedHashSet<>();
    private static final List<String> trackedEvents = new ArrayList<>();

    private WonderPush() {
    }

    public static synchronized void setLogging(boolean enable) {
        logging = enable;
    }

    /** An empty id means no user, as for the real SDK's anonymous installation. */
    public static synchronized void setUserId(String id) {
        userId = id == null || id.isEmpty() ? null : id;
        log("user id: " + userId);
    }

    /** Merges the given properties into the stored ones; a JSON null value removes the key. */
    public static synchronized void putProperties(JSONObject newProperties) {
        if (newProperties == null) {
            return;
        }
        Iterator<String> keys = newProperties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = newProperties.opt(key);
            try {
                if (value == null || value == JSONObject.NULL) {
                    properties.remove(key);
                } else {
                    properties.put(key, value);
                }
            } catch (JSONException ignored) {
                // a non-finite number cannot be stored; it is dropped
            }
        }
    }

    /** Null and empty tags are skipped. */
    public static synchronized void addTag(String... newTags) {
        if (newTags == null) {
            return;
        }
        for (String tag : newTags) {
            if (tag != null && !tag.isEmpty()) {
                tags.add(tag);
            }
        }
        log("tags: " + tags);
    }

    public static synchronized void removeTag(String... oldTags) {
        if (oldTags == null) {
            return;
        }
        for (String tag : oldTags) {
            tags.remove(tag);
        }
        log("tags: " + tags);
    }

    public static synchronized void removeAllTags() {
        tags.clear();
    }

    /** A copy, so later changes to the SDK's tags do not show through. */
    public static synchronized Set<String> getTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }

    /** Keeps the event (type and attributes) in memory; the oldest go once 100 are kept. */
    public static synchronized void trackEvent(String type, JSONObject attributes) {
        if (type == null) {
            return;
        }
        trackedEvents.add(type + (attributes == null ? "" : " " + attributes));
        if (trackedEvents.size() > MAX_TRACKED_EVENTS) {
            trackedEvents.remove(0);
        }
        log("event: " + type);
    }

    /** The events kept so far ("type attributes"), oldest first; a copy. */
    public static synchronized List<String> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }

    private static void log(String message) {
        if (logging) {
            Log.d(TAG, message);
        }
    }
}
