/*
 * Reports player-detail tab views to analytics, at most one event per tracked content type. The
 * constructor seeds a map with the two tracked types at count 0. handle checks the type against
 * that map, sends the matching analytics event and sets the count to 1. reset sets every tracked
 * type back to 0. Companion.raise lets code that holds only a Controller reach the tracker owned
 * by a PlayerDetailController and pass the event on.
 */
package app.playerdetail;

import com.bluelinelabs.conductor.Controller;
import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.universe.teamdetail.transfer.TransferSummary;

import app.player.SmPlayerProfile;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerAnalyticsTracker {

    public static final Companion Companion = new Companion(null);

    /**
     * Static form of Companion.raise for Kotlin callers, which cannot reach the Companion field
     * past the nested class of the same name.
     */
    public static void raise(Controller router, String id, String title, Class<?> type) {
        Companion.raise(router, id, title, type);
    }
    // Each tracked content type is reported at most once until reset().
    private Map<Class<?>, Integer> firedEvents = new HashMap();

    /**
     * Only the types seeded here can ever be reported; any other type has no map entry, so handle
     * returns early at the lookup.
     */
    public PlayerAnalyticsTracker() {
        Map<Class<?>, Integer> events = this.firedEvents;
        if (events != null) {
            events.put(SmPlayerProfile.class, 0);
        }

        events = this.firedEvents;
        if (events != null) {
            events.put(TransferSummary.class, 0);
        }

    }

    /**
     * Returns without reporting if id or title is null, if the type is untracked, or if its count
     * is already 1. Example: two calls of handle("7", "X", SmPlayerProfile.class) send playerAbout
     * once; the second call finds count 1 and stops.
     */
    public final void handle(String id, String title, Class<?> type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        if (id != null && title != null) {
            if (this.firedEvents == null) {
                return;
            }

            Map events = this.firedEvents;
            // Untracked types such as SmPlayerStats have no entry, so get returns null and the
            // method stops here.
            if ((events != null ? (Integer) events.get(type) : null) == null) {
                return;
            }

            events = this.firedEvents;
            Integer count = events != null ? (Integer) events.get(type) : null;
            if (count == null) {
                Intrinsics.throwNpe();
            }

            if (count >= 1) {
                return;
            }

            if (Intrinsics.areEqual(type, SmPlayerProfile.class)) {
                this.log("about");
                App.environment().analytics().player().playerAbout(id, title);
                events = this.firedEvents;
                if (events != null) {
                    // The count is set only after the analytics call returns, so if that call
                    // throws, the type stays at 0 and a later handle can report it again.
                    events.put(type, 1);
                }
            } else if (Intrinsics.areEqual(type, TransferSummary.class)) {
                this.log("transfer");
                App.environment().analytics().player().playerTransfer(id, title);
                events = this.firedEvents;
                if (events != null) {
                    events.put(type, 1);
                }
            }

        }
    }

    /**
     * Only the values change and the key set stays the same, so putting during the keySet
     * iteration replaces existing entries rather than adding new ones.
     */
    public final void reset() {
        if (this.firedEvents != null) {
            Map events = this.firedEvents;
            if (events == null) {
                Intrinsics.throwNpe();
            }

            Iterator iterator = events.keySet().iterator();

            while (iterator.hasNext()) {
                Class type = (Class) iterator.next();
                events = this.firedEvents;
                if (events == null) {
                    Intrinsics.throwNpe();
                }

                events.put(type, 0);
            }
        }

    }

    public final void log(String className) {
        Intrinsics.checkParameterIsNotNull(className, "className");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns quietly if router is null, if it is not a PlayerDetailController, or if that
         * controller has no tracker.
         */
        public final void raise(Controller router, String id, String title, Class<?> type) {
            Intrinsics.checkParameterIsNotNull(type, "type");
            if (router == null) return;
            if (!(router instanceof PlayerDetailController)) return;
            PlayerAnalyticsTracker tracker = ((PlayerDetailController) router).getPlayerEventHandler();
            if (tracker != null) {
                tracker.handle(id, title, type);
            }
        }
    }
}
