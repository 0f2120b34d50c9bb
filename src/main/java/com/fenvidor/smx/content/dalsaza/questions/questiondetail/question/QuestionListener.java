package com.fenvidor.smx.content.dalsaza.questions.questiondetail.question;

import app.quiz.Question;
import quiz.QuestionPackageAnswerResponse;

/**
 * Receives answer, dismissal, end-of-question and package-finished events from the question flow.
 */
public interface QuestionListener {

    void onAnswer(Question question, int which, String questionId);

    void onDismissParent();

    void setDorteRoAnswerResponse(QuestionPackageAnswerResponse dorteRoAnswerResponse);

    void onEnd(Question question, boolean correct);

    void onQuestionsFinished();
}
