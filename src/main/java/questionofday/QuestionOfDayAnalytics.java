/*
 * Logs Firebase Analytics events for the daily question feature. Each method fills a fresh
 * AnalyticsBundle and logs it through the FirebaseAnalytics instance for App.get(). The view
 * method logs a VIEW_ITEM event; every other action logs SELECT_CONTENT with a content type that
 * names the action and a location of "1000". The methods share no state, so they can be called in
 * any order.
 */
package questionofday;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

import ui.actions.MedalQActions;

public final class QuestionOfDayAnalytics implements MedalQActions {
    public QuestionOfDayAnalytics() {
    }

    @Override
    public void view() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "daily_question_mdlq");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "daily_question_mdlq");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "daily_question_mdlq");
        // getInstance is called on every event rather than held in a field, so the class needs no
        // setup beyond its empty constructor.
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle.getBundle());
    }

    @Override
    public void startGame(String packageId, String category) {
        // Both arguments are checked for null before anything is built, so a null packageId or
        // category throws and no event is logged.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");

        // The game events put the package id in ITEM_ID and the category in ITEM_CATEGORY. Only
        // CONTENT_TYPE tells start, share, help and archived help apart.
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_question_mdlq_game_start");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, packageId);
        // The location is sent as the string "1000", not as a number, on every SELECT_CONTENT
        // event here.
        bundle.putString("location", "1000");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void shareGame(String packageId, String category) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");

        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_question_mdlq_game_share");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, packageId);
        bundle.putString("location", "1000");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void help(String packageId, String category) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");

        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_question_mdlq_game_help");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, packageId);
        bundle.putString("location", "1000");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void helpArchive(String packageId, String category) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(category, "category");

        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_question_mdlq_game_help_archived");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, packageId);
        bundle.putString("location", "1000");
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void archive() {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_question_mdlq_archive");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "daily_question_mdlq_archive");
        bundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

    @Override
    public void subscription(boolean isOn) {
        AnalyticsBundle bundle = new AnalyticsBundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "daily_question_mdlq_bell_change");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, isOn ? "on" : "off");
        bundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle.getBundle());
    }

}
