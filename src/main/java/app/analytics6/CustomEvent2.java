/*
 * An abstract custom event that is sent to both Answers and Firebase under its name. JSON goes
 * through AbstractEvent.EventTypeAdapter, and the builder comes from EventModel.Builder. track
 * replaces null params with an empty list, then logs to Answers and Firebase in that order.
 */
package app.analytics6;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.Collections;
import java.util.List;

import app.atom.Universe;

/**
 * Tracks Custom events
 */
public abstract class CustomEvent2 extends Event {

    public static TypeAdapter<CustomEvent2> adapter(Gson gson) {
        return new AbstractEvent.EventTypeAdapter(gson);
    }

    public static Builder builder() {
        return new EventModel.Builder();
    }

    @Override
    public void track(Trigger trigger) {
        List<Param> params = params();
        // The empty list lets both loggers run with no attributes instead of failing on null.
        if (params == null)
            params = Collections.emptyList();
        logAnswers(params, trigger);
        logFirebase(params, trigger);
    }

    @Override
    public void track() {
        track(Trigger.CLICK);
    }

    private void logAnswers(List<Param> params, Trigger trigger) {
        final CustomEvent customEvent = new CustomEvent(name());
        for (Param param : params) {
            if (param.value() != null) {
                customEvent.putCustomAttribute(param.key(), param.value());
            } else {
                // The number is passed as a Number without conversion, unlike the Firebase path
                // below, which turns it into a long.
                customEvent.putCustomAttribute(param.key(), param.valueNumber());
            }
        }
        Answers.getInstance().logCustom(customEvent);
    }

    private void logFirebase(List<Param> params, Trigger trigger) {
        FirebaseAnalytics fb = FirebaseAnalytics.getInstance(Universe.get().contextForce());
        Bundle b = new Bundle();
        for (Param param : params) {
            if (param.value() != null)
                b.putString(param.key(), param.value());
            else {
                final Number number = param.valueNumber();
                if (number != null)
                    b.putLong(param.key(), number.longValue());
            }
        }
        // Set after the params, so a param keyed "uv_event_type" is overwritten by type().
        b.putString("uv_event_type", type());
        fb.logEvent(name(), b);
    }

    public abstract static class Builder extends Event.EventBuilder<Builder, CustomEvent2> {
    }
}
