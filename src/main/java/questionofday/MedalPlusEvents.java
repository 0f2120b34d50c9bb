/*
 * Logs one Firebase Analytics event for each MedalPlusActions call on the medal-plus screens. view
 * logs view_item, and every other method logs select_content. startGame, shareGame, help,
 * helpArchive and viewAllQuestions null-check a packageId and a category and send them as item_id
 * and item_category. archive and subscription take no strings and send a fixed or derived item_id
 * with no category. Each call builds its own bundle, and no state is kept between calls.
 */
package questionofday;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

import ui.actions.MedalPlusActions;

/**
 * Every select_content event in this class sends location "1000", and every event goes through the
 * FirebaseAnalytics instance for App.get().
 */
public final class MedalPlusEvents implements MedalPlusActions {
    @Override
    public void view() {
        // The view event repeats one fixed string as content_type, item_id and item_name.
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // Unlike MainEvents.mainView, which puts the screen name under item_category, this view
        // event sends it as content_type.
        analyticsBundle.putString("content_type", "daily_question_mdlplus");
        analyticsBundle.putString("item_id", "daily_question_mdlplus");
        analyticsBundle.putString("item_name", "daily_question_mdlplus");
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", analyticsBundle.getBundle());
    }

    @Override
    public void startGame(String packageId, String category) {
        // Both arguments are checked before the bundle is built, so a null argument throws and no
        // event is logged.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_game_start");
        // The caller's packageId becomes item_id, so each package's starts are counted separately.
        analyticsBundle.putString("item_id", packageId);
        // The fixed location string matches the other select_content events here.
        analyticsBundle.putString("location", "1000");
        // item_category is set after location; the key order does not matter in the bundle, but
        // every package event sends these four keys.
        analyticsBundle.putString("item_category", category);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void shareGame(String packageId, String category) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_game_share");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        // Share differs from startGame only in content_type.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void help(String packageId, String category) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_game_help");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        // Help sends the same four keys as startGame and shareGame.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    /**
     * This differs from help only in its content_type, so archived and current help events stay
     * separable.
     */
    @Override
    public void helpArchive(String packageId, String category) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_game_help_archived");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void archive() {
        // Unlike the package events, archive sends no item_category, and its item_id repeats
        // content_type.
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_archive");
        // With item_id fixed, every archive tap records the same pair of content_type and item_id
        // values.
        analyticsBundle.putString("item_id", "daily_question_mdlplus_archive");
        analyticsBundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void subscription(boolean enabled) {
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_mdlplus_bell_change");
        // The boolean becomes the item_id, "on" or "off", not a separate parameter.
        analyticsBundle.putString("item_id", enabled ? "on" : "off");
        // Location is sent here as in the other select_content events, even though item_id holds
        // only "on" or "off".
        analyticsBundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void viewAllQuestions(String packageId, String category) {
        // Both arguments are checked before the bundle is built, so a null argument throws and
        // nothing is logged.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // Viewing all questions is recorded under the view_package content_type, so queries must
        // use this value to find it.
        analyticsBundle.putString("content_type", "daily_question_mdlplus_view_package");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        analyticsBundle.putString("item_category", category);
        // Like the other package events, this sends packageId as item_id and the caller's category
        // as item_category.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }
}
