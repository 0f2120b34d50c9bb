package com.fenvidor.smx.content.quizpackage.dailyquestions;

import app.base.DataLoadingView;
import response.ApiResponse;

/**
 * A loading view for daily-question responses, with one callback for each outcome of a code
 * submission.
 */
public interface QuestionOfDayCodeListener extends DataLoadingView<ApiResponse<QuestionOfDay>> {
    void onCodeSubmited(String id);

    void codeIsAlreadySubmited(String string);

    void onCodeIsNotAvailable(String string);

    void onCodeSubmitFailed(String string);
}
