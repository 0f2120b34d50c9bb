package app.analytics6;

import android.app.Activity;

import app.atom.Universe;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanravia.nargeel.analytics.core.Event;
import com.lanravia.nargeel.analytics.core.Trigger;
import launch.LaunchManager;

/**
 * Screen view event that sets the current screen in Firebase Analytics.
 */
public abstract class ScreenViewEvent extends Event {
    public static TypeAdapter<ScreenViewEvent> adapter(Gson gson) {
        return new ScreenViewEventValue.ScreenViewEventTypeAdapter(gson);
    }

    /**
     * Tracks the {@link Event} event with {@code trigger}.
     *
     * @param trigger of the event
     */
    @Override
    public void track(Trigger trigger) {
        // This sets the current screen and logs no event. The screen name is name(), and the null
        // class override leaves the activity's class name in place.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Universe.get().contextForce());
        // The current object from LaunchManager must be an Activity, or the cast throws
        // ClassCastException.
        firebaseAnalytics.setCurrentScreen((Activity) LaunchManager.getCurrent(), name(), null);
    }

    /**
     * Tracks the {@link Event}
     */
    @Override
    public void track() {
        track(Trigger.CLICK);
    }
}
