/*
 * Reports main-screen analytics. A view of the screen goes out as view_item, and referral share or
 * register taps go out as select_content. Each event is built in a fresh AnalyticsBundle and sent
 * through EventTracker.INSTANCE.
 */
package daily.question.analytics;

import android.support.annotation.NonNull;

import app.analytics5.AnalyticsBundle;
import analytics.EventTracker;
import ui.actions.MainActions;

public final class MainEventsImpl implements MainActions {

    @Override
    public void mainView() {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // All three item fields carry the same fixed screen name, so the event takes no
        // caller-supplied data and needs no arguments.
        analyticsBundle.putString("item_category", "daily_question_main");
        analyticsBundle.putString("item_id", "daily_question_main");
        analyticsBundle.putString("item_name", "daily_question_main");
        EventTracker.INSTANCE.track("view_item", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferralCopy(@NonNull String code) {

    }

    @Override
    public void selectReferralShare() {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // Unlike selectReferralRegister, item_id here repeats the fixed content_type string,
        // because no referral code is passed in.
        analyticsBundle.putString("content_type", "daily_question_main_referral_share");
        analyticsBundle.putString("item_id", "daily_question_main_referral_share");
        analyticsBundle.putString("location", "1000");
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferralRegister(@NonNull String code) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_main_referral_register");
        // The referral code is the only varying value and is sent as item_id. The location "1000"
        // is the same constant the other select_content events use.
        analyticsBundle.putString("item_id", code);
        analyticsBundle.putString("location", "1000");
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void selectReferral() {

    }

    @Override
    public void selectWinners() {

    }

    @Override
    public void selectMedalQ() {

    }

    @Override
    public void selectMedalPlus() {

    }

    @Override
    public void selectHelp() {

    }

    @Override
    public void selectLeaderBoard() {

    }

}
