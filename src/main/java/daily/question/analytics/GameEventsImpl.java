/*
 * Turns game callbacks into analytics events. Each tracking method fills its own AnalyticsBundle
 * with string parameters and passes the bundle, under a fixed event name, to the shared
 * EventTracker.INSTANCE. The start, answer, finish and exit events share the
 * daily_question_game_id and daily_question_game_type keys, so events from one play can be grouped
 * by package id. Sharing a result and skipping a question go out instead as the generic
 * select_content event, told apart by content_type.
 */
package daily.question.analytics;

import android.support.annotation.NonNull;

import app.analytics5.AnalyticsBundle;
import analytics.EventTracker;
import ui.actions.GameActions;

public final class GameEventsImpl implements GameActions {

    @Override
    public void gameStart(@NonNull String packageId, @NonNull String type) {
        // A new bundle per call keeps the parameters of one event out of the next.
        final AnalyticsBundle analyticsBundle  = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        EventTracker.INSTANCE.track("daily_question_game_start", analyticsBundle.getBundle());
    }

    @Override
    public void gameAnswer(@NonNull String packageId, @NonNull String questionId, @NonNull String type, @NonNull String answerIndex, @NonNull String answerSecond) {
        // Values arrive already formatted as strings and are sent unchanged with no parsing or
        // range check. For example, answerIndex "2" and answerSecond "7" go out as answer_index
        // "2" and answer_time_elapsed "7".
        final AnalyticsBundle analyticsBundle  = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        analyticsBundle.putString("answer_index", answerIndex);
        analyticsBundle.putString("question_id", questionId);
        analyticsBundle.putString("answer_time_elapsed", answerSecond);
        EventTracker.INSTANCE.track("daily_question_game_answer", analyticsBundle.getBundle());
    }

    @Override
    public void gameFinish(@NonNull String packageId, @NonNull String type) {
        final AnalyticsBundle analyticsBundle  = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        EventTracker.INSTANCE.track("daily_question_game_finish", analyticsBundle.getBundle());
    }

    @Override
    public void gameExit(@NonNull String packageId, @NonNull String type) {
        final AnalyticsBundle analyticsBundle  = new AnalyticsBundle();
        analyticsBundle.putString("daily_question_game_id", packageId);
        analyticsBundle.putString("daily_question_game_type", type);
        EventTracker.INSTANCE.track("daily_question_game_exit", analyticsBundle.getBundle());
    }

    @Override
    public void gameResultShare(@NonNull String packageId) {
        final AnalyticsBundle analyticsBundle  = new AnalyticsBundle();
        // The package id goes under item_id rather than daily_question_game_id, and no game type
        // is sent, so this event lacks the keys the other game events share.
        analyticsBundle.putString("content_type", "daily_question_gameresult_share");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("location", "1000");
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void gameResultUserScore(@NonNull String packageId) {

    }

    @Override
    public void skipQuestionTapped(@NonNull String packageId, @NonNull String questionId, @NonNull String questionNumber, @NonNull String answerSecond) {
        final AnalyticsBundle analyticsBundle = new AnalyticsBundle();
        // This uses the same answer_time_elapsed key as gameAnswer, so time spent before skipping
        // and before answering can be read from one field.
        analyticsBundle.putString("content_type", "daily_question_game_next_question");
        analyticsBundle.putString("item_id", packageId);
        analyticsBundle.putString("question_id", questionId);
        analyticsBundle.putString("question_number", questionNumber);
        analyticsBundle.putString("answer_time_elapsed", answerSecond);
        EventTracker.INSTANCE.track("select_content", analyticsBundle.getBundle());
    }

    @Override
    public void gameResultShareSkip(@NonNull String packageId) {

    }

}
