/*
 * View contract that receives loaded question packages and is told about missing questions and the
 * outcome of subscription operations.
 */
package com.fenvidor.smx.content.quizpackage.questions.view;

import app.base.DataLoadingView;
import app.quiz.QuestionPackages;
import response.ApiResponse;

public interface QuestionsViewListener extends DataLoadingView<ApiResponse<QuestionPackages>> {

    void showNoQuestionError();

    void onSubscriptionOperation(boolean isCloseAnswer);

    void onSubscriptionOperationFailed();
}
