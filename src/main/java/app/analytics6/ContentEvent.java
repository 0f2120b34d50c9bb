/*
 * Base for content events that are sent to Firebase Analytics when tracked. track replaces a null
 * parameter list with an empty one and passes it to logToFirebase. That method builds a Bundle and
 * logs it, using the event's contentType as the Firebase event name. Static helpers expose the
 * Gson adapter and a builder.
 */
package app.analytics6;

import android.os.Bundle;

import app.atom.Universe;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.Collections;
import java.util.List;

/**
 * Content event that is logged to Firebase Analytics.
 */
public abstract class ContentEvent extends Event {
    /**
     * Uses short key ct with long alternate content_type, the same pair that
     * ContentEventTypeAdapter reads and writes.
     */
    @SerializedName(value = "ct", alternate = {"content_type"})
    public abstract String contentType();

    @SerializedName(value = "ci", alternate = {"content_id"})
    public abstract String contentId();

    public static TypeAdapter<ContentEvent> adapter(Gson gson) {
        return new ContentEventValue.ContentEventTypeAdapter(gson);
    }

    public static ContentEventBuilder builder() {
        return new ContentEventBase.ContentEventBaseBuilder();
    }

    /**
     * Creates the {@link Event} from an empty builder.
     */
    public static ContentEvent create() {
        return builder().build();
    }

    /**
     * Tracks the {@link Event} event with {@code trigger}.
     *
     * @param trigger of the event
     */
    @Override
    public void track(Trigger trigger) {
        List<Param> params = params();
        if (params == null) params = Collections.emptyList();
        logToFirebase(params, trigger);
    }

    private void logToFirebase(List<Param> params, Trigger trigger) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Universe.get().contextForce());
        Bundle bundle = new Bundle();
        bundle.putString("content_name", name());
        // A null content ID is sent as the four-letter string "null" rather than being left out.
        bundle.putString("content_id", contentId() == null ? "null" : contentId());
        // A param with a string value is put as a string. Otherwise its number is put as a long,
        // truncating any fraction (2.7 becomes 2), and a param with neither value is dropped. A
        // key equal to content_name or content_id replaces the value set above, since a Bundle
        // keeps one value per key.
        for (Param p : params) {
            String value = p.value();
            if (value == null) {
                Number l = p.valueNumber();
                if (l != null) {
                    bundle.putLong(p.key(), l.longValue());
                }
            } else {
                bundle.putString(p.key(), value);
            }

        }
        firebaseAnalytics.logEvent(contentType(), bundle);
    }

    /**
     * Tracks the {@link Event}
     */
    public void track() {
        track(Trigger.CLICK);
    }

    public abstract static class ContentEventBuilder extends Event.EventBuilder<ContentEventBuilder, ContentEvent> {
        public abstract ContentEventBuilder contentType(String contentType);

        public abstract ContentEventBuilder contentId(String contentId);
    }
}
