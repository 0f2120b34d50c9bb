/*
 * Logs the selected home-page navigation tab as a Firebase select_content event. The base
 * parameters come from an injected one-string provider built from the tab index.
 */
package analytics2;

import app.analytics5.AnalyticsBundle;

import app.listeners2.HomePageTabListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTabAnalytics implements HomePageTabListener {
    private final Function1<String, AnalyticsBundle> bundleProvider;

    public HomeTabAnalytics(Function1<? super String, AnalyticsBundle> bundleProvider) {
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        this.bundleProvider = (Function1<String, AnalyticsBundle>) bundleProvider;
    }

    @Override
    public void tabSelectedIndexInHomePage(Integer navIndex) {
        // String.valueOf turns index 2 into "2" and a null Integer into the text "null", so a
        // missing index is still logged rather than throwing.
        AnalyticsBundle params = bundleProvider.invoke(String.valueOf(navIndex));
        params.putString("content_type", "home");
        params.putString("location", "home");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", params.getBundle());
    }
}
