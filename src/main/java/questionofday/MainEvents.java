/*
 * Logs one Firebase Analytics event for each MainActions interaction on the main screen. mainView
 * logs view_item and every other method logs select_content with its own daily_question_main
 * content_type. Most methods take no arguments and send only fixed strings. selectReferralRegister
 * and selectReferralCopy null-check a code and send it as item_id. No state is kept; each call
 * builds and sends its own bundle.
 */
package questionofday;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

import ui.actions.MainActions;

/**
 * Every select_content event here sends location "1000", and every event goes through the
 * FirebaseAnalytics instance for App.get().
 */
public final class MainEvents implements MainActions {
    @Override
    public void mainView() {
        // The main view event puts the screen name under item_category, item_id and item_name; it
        // sends no content_type.
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // All three item keys get the same screen-name string, so any one of them identifies the
        // main view in a report.
        analyticsBundle.putString("item_category", "daily_question_main");
        analyticsBundle.putString("item_id", "daily_question_main");
        analyticsBundle.putString("item_name", "daily_question_main");
        // This is the only view_item event here; every other method logs select_content.
        FirebaseAnalytics.getInstance(App.get()).logEvent("view_item", analyticsBundle.getBundle());
    }

    @Override
    public void selectMedalPlus() {
        // Fixed-target selections repeat content_type as item_id, so both keys carry the same
        // value.
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // The mdlplus suffix separates this tap from selectMedalQ, whose keys differ only in that
        // suffix.
        analyticsBundle.putString("content_type", "daily_question_main_mdlplus");
        analyticsBundle.putString("item_id", "daily_question_main_mdlplus");
        analyticsBundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectMedalQ() {
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_mdlq");
        analyticsBundle.putString("item_id", "daily_question_main_mdlq");
        analyticsBundle.putString("location", "1000");
        // Like every fixed-target selection, this bundle holds exactly three keys: content_type,
        // item_id and location.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectWinners() {
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_winners");
        analyticsBundle.putString("item_id", "daily_question_main_winners");
        analyticsBundle.putString("location", "1000");
        // The winners selection differs from the other fixed selections only in its content_type
        // and item_id string.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectLeaderBoard() {
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_leaderboard");
        analyticsBundle.putString("item_id", "daily_question_main_leaderboard");
        analyticsBundle.putString("location", "1000");
        // The leaderboard selection follows the same three-key pattern as selectWinners.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferral() {
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_referral");
        analyticsBundle.putString("item_id", "daily_question_main_referral");
        analyticsBundle.putString("location", "1000");
        // Opening referral carries no code; the register and copy events that follow carry the
        // code in item_id.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferralRegister(String code) {
        // A null code throws before the bundle is built, so nothing is logged.
        Intrinsics.checkParameterIsNotNull(code, "code");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_referral_register");
        // The referral code itself becomes item_id, unlike the fixed-target events.
        analyticsBundle.putString("item_id", code);
        // Location stays fixed even when item_id holds a caller value, so the code is the only
        // variable part of the event.
        analyticsBundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferralCopy(String code) {
        // A null code throws before logging.
        Intrinsics.checkParameterIsNotNull(code, "code");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_referral_copy");
        // The copied code is sent as item_id, the same way as in selectReferralRegister.
        analyticsBundle.putString("item_id", code);
        analyticsBundle.putString("location", "1000");
        // Register and copy can be told apart only by content_type, since both send the code in
        // the same item_id key.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferralShare() {
        // Share sends no code, only its fixed content_type.
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_referral_share");
        // Because item_id repeats content_type, share events cannot be grouped by code the way
        // register and copy events can.
        analyticsBundle.putString("item_id", "daily_question_main_referral_share");
        analyticsBundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectHelp() {
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_help");
        analyticsBundle.putString("item_id", "daily_question_main_help");
        analyticsBundle.putString("location", "1000");
        // Help is the last fixed-target selection and uses the same three keys as the others.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }
}
