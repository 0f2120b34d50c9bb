package com.fenvidor.smx.content.quizpackage.dailyquestions

import app.mvp.CachedDataPresenter
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.user.AppUser
import response.ApiResponse
import response.DataProvider

class QuestionOfDayPresenter(private val dailyDataProvider: QuestionDataProvider<ApiResponse<QuestionOfDay>>) :
    CachedDataPresenter<ApiResponse<QuestionOfDay>>(dailyDataProvider) {


    fun sendCode(code: String, invitationCode: String?) {
        // Returns before any loading state starts, so the view gets no feedback for a null
        // invitation code.
        if (invitationCode == null) {
            return
        }

        // Throws if the attached view is not a QuestionOfDayCodeListener.
        val view = view as QuestionOfDayCodeListener
        view.startLoadingData()
        dailyDataProvider.sendCode(
            code,
            invitationCode,
            object : DataProvider.Callback<ApiResponse<AppUser>> {
                override fun onSuccess(data: ApiResponse<AppUser>) {
                    // Loading stops first on every outcome, including status codes not handled
                    // below.
                    view.stopLoadingData()
                    // Any status other than these four stops loading but shows no message.
                    when (data.code()) {
                        200 -> {
                            view.onCodeSubmited(data.message())
                        }
                        400 -> {
                            view.onCodeIsNotAvailable(data.message())
                        }
                        424 -> {
                            view.codeIsAlreadySubmited(data.message())
                        }
                        500 -> {
                            view.onCodeSubmitFailed(data.message())
                        }
                    }
                }

                override fun onFailed(e: Exception) {
                    view.stopLoadingData()
                    // Transport failures show a local string, since no server message exists.
                    view.onCodeSubmitFailed(
                        App.get().getString(R.string.mdl_questions_package_invite_code_submit_failed)
                    )
                }
            }
        )
    }
}
