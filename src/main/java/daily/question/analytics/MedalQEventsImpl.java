/*
 * Reports MedalQ screen analytics. A screen view is sent as view_item, while game start, game
 * share and bell toggles are sent as select_content with a daily_question_mdlq content_type. Each
 * call builds a fresh AnalyticsBundle and passes it straight to EventTracker.INSTANCE.
 */
package daily.question.analytics;

import android.support.annotation.NonNull;

import app.analytics5.AnalyticsBundle;
import analytics.EventTracker;
import ui.actions.MedalQActions;

public final class MedalQEventsImpl implements MedalQActions {

    @Override
    public void view() {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // The screen name fills item_category, item_id and item_name, the same shape as
        // MainEventsImpl.mainView.
        analyticsBundle.putString("item_category", "daily_question_mdlq");
        analyticsBundle.putString("item_id", "daily_question_mdlq");
        analyticsBundle.putString("item_name", "daily_question_mdlq");
        EventTracker.INSTANCE.track("view_item", analyticsBundle.getBundle());
    }

    @Override
    public void startGame(@NonNull String packageId, @NonNull String category) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // This mirrors MedalPlusEventsImpl.startGame key for key; only the mdlq content_type tells
        // the two screens apart in the data.
        analyticsBundle.putString("content_type", "daily_question_mdlq_game_start");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void shareGame(@NonNull String packageId, @NonNull String category) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // This shares the parameter set of startGame, so start and share events line up per
        // packageId and category.
        analyticsBundle.putString("content_type", "daily_question_mdlq_game_share");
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
        analyticsBundle.putString("content_type", "daily_question_mdlq_bell_change");
        // subscription(false) sends item_id "off"; the content_type records which screen's bell
        // changed.
        analyticsBundle.putString("item_id", status ? "on" : "off");
        analyticsBundle.putString("location", "1000");
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

}
