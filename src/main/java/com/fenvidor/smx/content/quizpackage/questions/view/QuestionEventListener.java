/*
 * Callback contract through which a listener is handed a Quiz by notify.
 */
package com.fenvidor.smx.content.quizpackage.questions.view;

import app.quiz.Quiz;

public interface QuestionEventListener {

    void notify(Quiz targetQuiz);

}
