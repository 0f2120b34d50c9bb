/*
 * Logs popup impressions, taps and closes to Firebase, keyed by the popup id. Unlike the sibling
 * classes, it fills an android.os.Bundle directly rather than an AnalyticsBundle.
 */
package app.analytics;

import android.os.Bundle;

import app.analytics5.PopupTracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;
import kotlin.jvm.internal.Intrinsics;

public final class PopupAnalytics implements PopupTracker {
    @Override
    public void viewed(String id) {
        // Rejects a null id with an exception before the bundle is built; all three methods do
        // this.
        Intrinsics.checkParameterIsNotNull(id, "id");
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        bundle.putString("item_name", "popup");
        bundle.putString("item_category", "popup");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle);
    }

    @Override
    public void selected(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Bundle bundle = new Bundle();
        bundle.putString("content_type", "popup");
        bundle.putString("item_id", id);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle);
    }

    @Override
    public void closed(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Bundle bundle = new Bundle();
        // A close is logged as "select_content" just like a tap, distinguished only by
        // content_type "popup-close" instead of "popup".
        bundle.putString("content_type", "popup-close");
        bundle.putString("item_id", id);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle);
    }
}
