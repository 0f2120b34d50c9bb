/*
 * An abstract event for content views that adds a content id and a content type to the base event.
 * track sends it twice: once as an Answers content-view event, and once as a Firebase event named
 * after the content type. Gson reads and writes the two fields under short keys, and also accepts
 * the long names when reading. Building and JSON adaptation go to the ContentViewBuilders and
 * ContentViewEventAdapters classes.
 */
package app.analytics6;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.Collections;
import java.util.List;

import app.atom.Universe;

public abstract class ContentViewEvent2 extends Event {

    public static TypeAdapter<ContentViewEvent2> adapter(Gson gson) {
        return new ContentViewEventAdapters.ContentViewEventTypeAdapter(gson);
    }

    public static Builder builder() {
        return new ContentViewBuilders.Builder();
    }

    public static ContentViewEvent2 create() {
        return builder().build();
    }

    /**
     * Gson writes "ci" and accepts either "ci" or "content_id" on read; "ct" and "content_type"
     * work the same way below.
     */
    @SerializedName(value = "ci", alternate = "content_id")
    public abstract String contentId();

    @SerializedName(value = "ct", alternate = "content_type")
    public abstract String contentType();

    @Override
    public void track(Trigger trigger) {
        List<Param> params = params();
        // Null params become an empty list, so both loggers still send their fixed fields.
        if (params == null)
            params = Collections.emptyList();
        logContentView2(params, trigger);
        logFirebase(params, trigger);
    }

    @Override
    public void track() {
        // Without an argument the event is tracked with Trigger.CLICK.
        track(Trigger.CLICK);
    }

    private void logContentView2(List<Param> params, Trigger trigger) {
        final ContentViewEvent customEvent = new ContentViewEvent();
        customEvent.putContentId(contentId());
        customEvent.putContentType(contentType());
        customEvent.putContentName(name());
        // A string value wins over a number; a number is sent as a long, so 2.7 becomes 2, and a
        // param with neither value is left out.
        for (Param param : params) {
            if (param.value() != null) {
                customEvent.putCustomAttribute(param.key(), param.value());
            } else {
                final Number number = param.valueNumber();
                if (number != null)
                    customEvent.putCustomAttribute(param.key(), number.longValue());
            }
        }
        Answers.getInstance().logContentView(customEvent);
    }

    private void logFirebase(List<Param> params, Trigger trigger) {
        FirebaseAnalytics fb = FirebaseAnalytics.getInstance(Universe.get().contextForce());
        Bundle b = new Bundle();
        b.putString("content_name", name());
        // A null content id is sent as the text "null", while the name is put as is.
        b.putString("content_id", contentId() == null ? "null" : contentId());
        for (Param param : params) {
            if (param.value() != null) {
                b.putString(param.key(), param.value());
            } else {
                final Number number = param.valueNumber();
                if (number != null)
                    b.putLong(param.key(), number.longValue());
            }
        }
        // The Firebase event name comes from contentType(), not from name().
        fb.logEvent(contentType(), b);
    }


    public abstract static class Builder extends Event.EventBuilder<Builder, ContentViewEvent2> {

        public abstract Builder contentId(String id);

        public abstract Builder contentType(String type);
    }

}
