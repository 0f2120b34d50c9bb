/*
 * Turns each GameActions callback into one Firebase Analytics event, sent through the
 * FirebaseAnalytics instance for App.get(). Each method null-checks its String arguments, fills a
 * new AnalyticsBundle with fixed keys and the caller's values, and passes getBundle() to logEvent.
 * No state is kept between calls, and nothing in the class enforces an order among start, answer,
 * finish and exit. The lifecycle methods log their own event names keyed by game id and type. The
 * result and skip methods all log select_content and differ only in content_type and extra keys.
 */
package questionofday;

import app.analytics5.AnalyticsBundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenvidor.smx.misc.platform.App;

import kotlin.jvm.internal.Intrinsics;

import ui.actions.GameActions;

public final class GameEvents implements GameActions {
    /**
     * The four game lifecycle events use their own event names and daily_question_game_* keys
     * instead of select_content with content_type.
     */
    @Override
    public void gameStart(String packageId, String type) {
        // The null checks run before any bundle work, so a null packageId or type throws and no
        // start event is logged.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Each call fills its own bundle, so no parameters carry over from one event into the
        // next.
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        // The start, finish and exit events carry the same two keys, so they can be grouped by the
        // same game id and type values.
        FirebaseAnalytics.getInstance(App.get()).logEvent("daily_question_game_start", analyticsBundle.getBundle());
    }

    @Override
    public void gameAnswer(String packageId, String questionId, String type, String answerIndex, String answerSecond) {
        // Every argument is checked before any bundle is built, so one null argument throws and
        // nothing is logged. The exception names the first null parameter in this order.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(answerIndex, "answerIndex");
        Intrinsics.checkParameterIsNotNull(answerSecond, "answerSecond");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        // The answer index is forwarded as the caller passed it; no range or format check is done
        // here.
        analyticsBundle.putString("answer_index", answerIndex);
        // Together with daily_question_game_id, question_id records which question in which
        // package was answered.
        analyticsBundle.putString("question_id", questionId);
        // The elapsed time arrives as a string and is sent unchanged under answer_time_elapsed.
        analyticsBundle.putString("answer_time_elapsed", answerSecond);
        FirebaseAnalytics.getInstance(App.get()).logEvent("daily_question_game_answer", analyticsBundle.getBundle());
    }

    @Override
    public void gameFinish(String packageId, String type) {
        // The checks come before the bundle is built, as in gameStart, so a null argument means no
        // finish event is logged.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        // Finish and exit send identical keys, so only the event name tells a completed game from
        // an abandoned one.
        FirebaseAnalytics.getInstance(App.get()).logEvent("daily_question_game_finish", analyticsBundle.getBundle());
    }

    @Override
    public void gameExit(String packageId, String type) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(type, "type");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        // Exit uses the same two keys as start and finish, so all three events share one id and
        // type pair.
        FirebaseAnalytics.getInstance(App.get()).logEvent("daily_question_game_exit", analyticsBundle.getBundle());
    }

    /**
     * The game result events use select_content with location "1000", and packageId as item_id.
     */
    @Override
    public void gameResultUserScore(String packageId) {
        // The result events take only packageId, so this is the only check and the only caller
        // value sent.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_gameresult_user_scores");
        analyticsBundle.putString("item_id", packageId);
        // The location literal is the same in all three result events, so it cannot tell them
        // apart; content_type does that.
        analyticsBundle.putString("location", "1000");
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void gameResultShare(String packageId) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_gameresult_share");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        // The share event differs from gameResultUserScore only in content_type.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void gameResultShareSkip(String packageId) {
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        analyticsBundle.putString("content_type", "daily_question_gameresult_share_skip");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        // The skip event also differs only in content_type, so score, share and skip must be split
        // by that value.
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }

    /**
     * Skip events use select_content but send no location, unlike the game result events.
     */
    @Override
    public void skipQuestionTapped(String packageId, String questionId, String questionNumber, String answerSecond) {
        // All four arguments are checked first, so any null throws and no skip event is logged.
        Intrinsics.checkParameterIsNotNull(packageId, "packageId");
        Intrinsics.checkParameterIsNotNull(questionId, "questionId");
        Intrinsics.checkParameterIsNotNull(questionNumber, "questionNumber");
        Intrinsics.checkParameterIsNotNull(answerSecond, "answerSecond");
        AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // Skips are recorded under this next_question content_type, so queries must filter on this
        // value rather than on the method name.
        analyticsBundle.putString("content_type", "daily_question_game_next_question");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("question_id", questionId);
        // question_number is sent next to question_id, so both the question's identity and its
        // position in the game are recorded.
        analyticsBundle.putString("question_number", questionNumber);
        // Reuses the answer_time_elapsed key from gameAnswer, so skip and answer timings share a
        // parameter name.
        analyticsBundle.putString("answer_time_elapsed", answerSecond);
        FirebaseAnalytics.getInstance(App.get()).logEvent("select_content", analyticsBundle.getBundle());
    }
}
