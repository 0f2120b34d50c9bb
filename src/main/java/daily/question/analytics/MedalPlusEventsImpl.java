/*
 * Reports MedalPlus screen analytics. Opening the screen is sent as view_item. Starting or sharing
 * a game and toggling the bell subscription go out as select_content events, told apart by a
 * daily_question_mdlplus content_type. Each method builds its own AnalyticsBundle and hands it to
 * EventTracker.INSTANCE, so calls need no particular order.
 */
package daily.question.analytics;

import android.support.annotation.NonNull;

import app.analytics5.AnalyticsBundle;
import analytics.EventTracker;
import ui.actions.MedalPlusActions;

public final class MedalPlusEventsImpl implements MedalPlusActions {

    @Override
    public void view() {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // The screen name is stored under content_type here, whereas MainEventsImpl and
        // MedalQEventsImpl put it under item_category in their view_item events.
        analyticsBundle.putString("content_type", "daily_question_mdlplus");
        analyticsBundle.putString("item_id", "daily_question_mdlplus");
        analyticsBundle.putString("item_name", "daily_question_mdlplus");
        EventTracker.INSTANCE.track("view_item", analyticsBundle.getBundle());
    }

    @Override
    public void startGame(@NonNull String packageId, @NonNull String category) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // packageId identifies the game, and category is copied into item_category so start events
        // can be split by category.
        analyticsBundle.putString("content_type", "daily_question_mdlplus_game_start");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void shareGame(@NonNull String packageId, @NonNull String category) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // This has the same parameter layout as startGame and differs only in content_type, so the
        // two events can be compared per package and category.
        analyticsBundle.putString("content_type", "daily_question_mdlplus_game_share");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void archive() {

    }

    @Override
    public void help(@NonNull String packageId, @NonNull String category) {

    }

    @Override
    public void helpArchive(@NonNull String packageId, @NonNull String category) {

    }

    @Override
    public void subscription(boolean status) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_bell_change");
        // The boolean becomes the string "on" or "off" in item_id. For example, subscription(true)
        // sends item_id "on".
        analyticsBundle.putString("item_id", status ? "on" : "off");
        analyticsBundle.putString("location", "1000");
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void viewAllQuestions(@NonNull String packageId, @NonNull String category) {

    }

}
