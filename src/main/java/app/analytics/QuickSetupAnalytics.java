/*
 * Logs quick-setup screen views and button taps to Firebase. getStarted sends a "view_item" with
 * item_category "get_started". The other methods send "select_content" with a content_type for the
 * kind of control and a location naming the exact button. Each call makes a new AnalyticsBundle
 * and keeps no state, so the order of calls is left to the screens.
 */
package app.analytics;

import app.analytics5.AnalyticsBundle;
import app.analytics5.GetStartedTracker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

public final class QuickSetupAnalytics implements GetStartedTracker {
    @Override
    public void getStarted() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("item_category", "get_started");
        // No item_id or item_name is sent, so this view event carries only the category.
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", bundle.getBundle());
    }

    @Override
    public void getStartedClick() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "get_started");
        // getStartedClick and continueAsGuestClick share content_type "get_started"; only location
        // separates the two buttons.
        bundle.putString("location", "quick_setup_get_started");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void continueAsGuestClick() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "get_started");
        bundle.putString("location", "quick_setup_cont_as_guest");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void signInButtonClick() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "sign_in");
        bundle.putString("location", "quick_setup_sign_in");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void chooseLanguageClick() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "choose_language");
        // This location marks opening the language picker. LanguageAnalytics.changeLangGetStarted
        // uses the same string with a "_selected" suffix for the language actually picked.
        bundle.putString("location", "quick_setup_change_language");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void quickSetupSkipClick() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "quick_setup_skip");
        bundle.putString("location", "quick_setup_favorites_skip");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void quickSetupDoneClick() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        // Skip and done carry distinct content types as well as distinct locations, so either key
        // alone separates them.
        bundle.putString("content_type", "quick_setup_done");
        bundle.putString("location", "quick_setup_favorites_done");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void quickSetupSearchClickInTeam() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "quick_setup_search");
        // The team and player search taps share content_type "quick_setup_search" and differ only
        // in the location suffix "_team" or "_player"; no search term is sent here.
        bundle.putString("location", "quick_setup_favorites_search_team");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }

    @Override
    public void quickSetupSearchClickInPlayer() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString("content_type", "quick_setup_search");
        bundle.putString("location", "quick_setup_favorites_search_player");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", bundle.getBundle());
    }
}
