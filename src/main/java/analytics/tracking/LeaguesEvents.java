/*
 * Implements the leagues tab listener and stores a function that takes two Strings and returns an
 * AnalyticsBundle. The selection callback receives a league and a boxed position, and either of
 * them may be null.
 */
package analytics.tracking;

import app.analytics5.AnalyticsBundle;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.listeners2.LeaguesTabListener;

public final class LeaguesEvents implements LeaguesTabListener {
    private final Function2<String, String, AnalyticsBundle> provider;

    @Override
    public void leagueSelectedInLeaguesTab(String league, Integer position) {
    }

    public LeaguesEvents(Function2<? super String, ? super String, AnalyticsBundle> bundleProvider) {
        // Throws on null, so the stored provider is never null.
        Intrinsics.checkParameterIsNotNull(bundleProvider, "bundleProvider");
        // The unchecked cast drops the wildcard bounds, because a function that accepts supertypes
        // of String also accepts two String arguments.
        this.provider = (Function2<String, String, AnalyticsBundle>) bundleProvider;
    }
}
