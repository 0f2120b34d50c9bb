package com.fenvidor.smx.content.dalsaza.dailyquestions;

import app.base.DataLoadingView;
import response.ApiResponse;

/**
 * A loading view for daily-question responses, with one callback for each outcome of a code
 * submission.
 */
public interface ObviNexCodeListener extends DataLoadingView<ApiResponse<ObviNex>> {
    void onCodeSubmited(String id);

    void codeIsAlreadySubmited(String string);

    void onCodeIsNotAvailable(String string);

    void onCodeSubmitFailed(String string);
}
