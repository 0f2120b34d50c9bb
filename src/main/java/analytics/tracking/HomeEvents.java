/*
 * Implements the home page tab listener and stores a single-argument function that maps a String
 * to an AnalyticsBundle, unlike the two-argument providers used by the other tab listeners.
 */
package analytics.tracking;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.listeners2.HomePageTabListener;

public final class HomeEvents implements HomePageTabListener {
    private final Function1<String, AnalyticsBundle> provider;

    @Override
    public void tabSelectedIndexInHomePage(Integer index) {
    }

    public HomeEvents(Function1<? super String, AnalyticsBundle> bundleProvider) {
        // Throws on null, so the stored provider is never null.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The unchecked cast drops the wildcard bound, because a function that accepts a supertype
        // of String also accepts a String.
        this.provider = (Function1<String, AnalyticsBundle>) bundleProvider;
    }
}
