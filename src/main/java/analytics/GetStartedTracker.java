/*
 * Reports onboarding screen events to EventTracker.INSTANCE: each method builds a new
 * AnalyticsBundle, fills fixed string keys, and passes the underlying bundle from getBundle() to
 * track with an event name. The screen view is sent as view_item with only item_category, while
 * every button method sends select_content with a content_type and a location, so clicks that
 * share a content_type are told apart by location.
 */
package analytics;

import app.analytics5.AnalyticsBundle;

public final class GetStartedTracker implements app.analytics5.GetStartedTracker {

    @Override
    public void getStarted() {
        // A new bundle per call keeps keys from one event out of the next; this view_item carries
        // item_category, not content_type.
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("item_category", "get_started");
        EventTracker.INSTANCE.track("view_item", b.getBundle());
    }

    @Override
    public void getStartedClick() {
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "get_started");
        b.putString("location", "quick_setup_get_started");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void continueAsGuestClick() {
        AnalyticsBundle b = new AnalyticsBundle();
        // Same content_type as getStartedClick; only the location value separates continuing as a
        // guest from the get started button.
        b.putString("content_type", "get_started");
        b.putString("location", "quick_setup_cont_as_guest");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void signInButtonClick() {
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "sign_in");
        b.putString("location", "quick_setup_sign_in");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void chooseLanguageClick() {
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "choose_language");
        b.putString("location", "quick_setup_change_language");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }


    @Override
    public void quickSetupSkipClick() {
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "quick_setup_skip");
        b.putString("location", "quick_setup_favorites_skip");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void quickSetupDoneClick() {
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "quick_setup_done");
        b.putString("location", "quick_setup_favorites_done");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void quickSetupSearchClickInTeam() {
        AnalyticsBundle b = new AnalyticsBundle();
        // Team and player search clicks share quick_setup_search and differ only in location, e.g.
        // quick_setup_favorites_search_team versus quick_setup_favorites_search_player.
        b.putString("content_type", "quick_setup_search");
        b.putString("location", "quick_setup_favorites_search_team");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

    @Override
    public void quickSetupSearchClickInPlayer() {
        AnalyticsBundle b = new AnalyticsBundle();
        b.putString("content_type", "quick_setup_search");
        b.putString("location", "quick_setup_favorites_search_player");
        EventTracker.INSTANCE.track("select_content", b.getBundle());
    }

}
