/*
 * Keeps one shared FirebaseAnalytics handle, created at class load from the context that
 * Universe.get().contextForce() returns, and hands key/value pairs to it as user properties; the
 * setter replaces the handle for every caller.
 */
package analytics3;

import app.atom.Universe;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private static FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(Universe.get().contextForce());

    private AnalyticsTracker (){

    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public final void setFirebaseAnalytics(FirebaseAnalytics analytics) {
        Intrinsics.checkParameterIsNotNull(analytics, "<set-?>");
        firebaseAnalytics = analytics;
    }

    public final void send (String key, String value){
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // User properties are stored per key, so calling again with the same key overwrites the
        // value sent before.
        firebaseAnalytics.setUserProperty(key, value);
    }
}
