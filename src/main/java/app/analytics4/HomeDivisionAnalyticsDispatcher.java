/*
 * Passes each home page tab selection to every HomePageTabListener registered via
 * addImplementation, in the order they were added.
 */
package app.analytics4;

import java.util.ArrayList;
import app.listeners2.HomePageTabListener;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDivisionAnalyticsDispatcher implements HomePageTabListener {
    private final ArrayList<HomePageTabListener> listeners = new ArrayList<>();

    public final void addImplementation(HomePageTabListener homeDivisionAnalytics) {
        Intrinsics.checkParameterIsNotNull(homeDivisionAnalytics, "homeDivisionAnalytics");
        this.listeners.add(homeDivisionAnalytics);
    }

    /**
     * The Integer index is not checked and may arrive as null; listeners receive exactly what the
     * caller passed.
     */
    @Override
    public void tabSelectedIndexInHomePage(Integer selectedTabIndex) {
        for (HomePageTabListener listener : this.listeners) {
            listener.tabSelectedIndexInHomePage(selectedTabIndex);
        }
    }
}
