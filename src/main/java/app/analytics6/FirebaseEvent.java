/*
 * An abstract event that is sent only to Firebase, named by name(), with its type and params in
 * the bundle. JSON adaptation goes to BasicEventValue.BasicEventTypeAdapter, and building goes to
 * CustomEventValue.CustomEventBuilder. Null params are treated as an empty list.
 */
package app.analytics6;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.analytics.core.Param;
import com.lanravia.nargeel.analytics.core.Trigger;

import java.util.Collections;
import java.util.List;

import app.atom.Universe;

/**
 * Tracks Custom events
 */
public abstract class FirebaseEvent extends com.lanravia.nargeel.analytics.core.Event {

    public static TypeAdapter<FirebaseEvent> adapter(Gson gson) {
        return new BasicEventValue.BasicEventTypeAdapter(gson);
    }

    public static Builder builder() {
        return new CustomEventValue.CustomEventBuilder();
    }

    @Override
    public void track(Trigger trigger) {
        List<Param> params = params();
        if (params == null)
            params = Collections.emptyList();
        logFirebase(params, trigger);
    }

    @Override
    public void track() {
        track(Trigger.CLICK);
    }

    private void logFirebase(List<Param> params, Trigger trigger) {
        FirebaseAnalytics fb = FirebaseAnalytics.getInstance(Universe.get().contextForce());
        Bundle b = new Bundle();
        // Put before the params, so a param keyed "uv_event_type" replaces type(), the reverse of
        // CustomEvent2.
        b.putString("uv_event_type", type());
        for (Param param : params) {
            // The value is read once and reused for both the null check and the put.
            String value = param.value();
            if (value != null)
                b.putString(param.key(), value);
            else {
                final Number number = param.valueNumber();
                // A param with neither a string nor a number is left out of the bundle, and
                // numbers are cut to long.
                if (number != null)
                    b.putLong(param.key(), number.longValue());
            }
        }
        fb.logEvent(name(), b);
    }

    public abstract static class Builder extends EventBuilder<Builder, FirebaseEvent> {
    }
}
