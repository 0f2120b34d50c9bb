/*
 * Callback contract through which question views report a chosen answer, a finished question and
 * whether it was correct, the end of all questions, a dismiss request and an answer response.
 */
package com.fenvidor.smx.content.quizpackage.questions.questiondetail.question;

import app.quiz.Question;
import app.quiz.Question2;

public interface QuestionListener {

    void onAnswer(Question2 question, int which, String questionId);

    void onDismissParent();

    void setQuizQuestionAnswerResponse(Question quizQuestionAnswerResponse);

    void onEnd(Question2 question, boolean correct);

    void onQuestionsFinished();
}
