/*
 * Presenter callbacks: answer result or failure, and last unanswered question or failure;
 * implementers are also LifecycleOwners.
 */
package question;

import android.arch.lifecycle.LifecycleOwner;
import app.quiz.Question;

public interface QuestionContract extends LifecycleOwner {

   void onResponseQuestion(Question question,  String answer);

   void onFailureQuestion(Exception e);

   void lastQuestionNotAnsweredResponse(Question question);

   void lastQuestionNotAnsweredFailed(Exception e);

}
