/*
 * Builds the listener for each home screen tab, handing most of them a function that turns event
 * arguments into an AnalyticsBundle. Every call creates a new listener, so no state is shared
 * between tabs or calls. The home tab's builder fixes content_type to home and takes only an item
 * id, the favorite, league and calendar builders take the content type from the caller, and the
 * news listener is created with no builder.
 */
package analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.HomeNavigator;

import app.listeners2.CalendarTabListener;
import app.listeners2.FavoriteTabListener;
import app.listeners2.HomeNewsListener;
import app.listeners2.HomePageTabListener;
import app.listeners2.LeaguesTabListener;

import analytics.tracking.CalendarEvents;
import analytics.tracking.FavoriteEvents;
import analytics.tracking.HomeEvents;
import analytics.tracking.HomeNewsEvents;
import analytics.tracking.LeaguesEvents;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTabFactory implements HomeNavigator {

    @Override
    public HomePageTabListener homeDivision() {
        return new HomeEvents(new Function1<String, AnalyticsBundle>() {
            @Override
            public AnalyticsBundle invoke(final String itemId) {
                // Throws if itemId is null, before any bundle is built; e.g. invoke("42") yields
                // content_type home and item_id 42.
                Intrinsics.checkParameterIsNotNull(itemId, "itemId");
                AnalyticsBundle b = new AnalyticsBundle();
                b.putString("content_type", "home");
                b.putString("item_id", itemId);
                return b;
            }
        }
        );
    }

    @Override
    public FavoriteTabListener favoriteTab() {
        return new FavoriteEvents((final String contentType, final String itemId) -> {
            // Only contentType is checked for null; itemId is put into the bundle as given. The
            // league and calendar builders below repeat this shape.
            Intrinsics.checkParameterIsNotNull(contentType, "contentType");
            AnalyticsBundle b = new AnalyticsBundle();
            b.putString("content_type", contentType);
            b.putString("item_id", itemId);
            return b;
        });
    }

    @Override
    public LeaguesTabListener leagueTab() {
        return new LeaguesEvents((final String contentType, final String itemId) -> {
            Intrinsics.checkParameterIsNotNull(contentType, "contentType");
            AnalyticsBundle b = new AnalyticsBundle();
            b.putString("content_type", contentType);
            b.putString("item_id", itemId);
            return b;
        });
    }

    @Override
    public CalendarTabListener matchTab() {
        return new CalendarEvents((final String contentType, final String itemId) -> {
            Intrinsics.checkParameterIsNotNull(contentType, "contentType");
            AnalyticsBundle b = new AnalyticsBundle();
            b.putString("content_type", contentType);
            b.putString("item_id", itemId);
            return b;
        });
    }

    @Override
    public HomeNewsListener newsTab() {
        return new HomeNewsEvents();
    }
}
