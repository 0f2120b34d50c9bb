/*
 * Callbacks a screen implements to receive a loaded question set, the last unanswered question,
 * failures for each, loading start and stop, and empty-state messages. As a LifecycleOwner it lets
 * callers tie work to its lifecycle.
 */
package quizquestion.detail;

import app.quiz.Question;
import app.quiz.QuestionSet;

import android.arch.lifecycle.LifecycleOwner;

public interface QuestionDetailView extends LifecycleOwner {

    void lastQuestionNotAnsweredResponse(Question question);

    void lastQuestionNotAnsweredFailed(Exception t);

    void onResponseQDetail(QuestionSet set);

    void onFailureQDetail(Exception t);

    void startLoading();

    void stopLoading();

    void showEmptyView(String message);

    void hideEmptyView();

}
