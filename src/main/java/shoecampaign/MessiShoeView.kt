package shoecampaign

import app.base.DataLoadingView
import app.quiz.Question
import app.quiz.Question2
import app.quiz.Quiz
import com.lanravia.medal.misc.user.AppUser
import response.ApiResponse

/**
 * The campaign page as MessiShoePresenter sees it (MessiShoeCampaignController implements it):
 * loading and data of the campaign, plus the referral code, today's question, its answer and the
 * app rating, each with its loading, success and failure report. Failures carry the server's
 * reason when there is one, and the exception otherwise.
 */
interface MessiShoeView : DataLoadingView<ApiResponse<Campaign>> {
    fun showReferralCodeLoading()
    fun referralCodeSendSuccessfully(user: AppUser)
    fun referralCodeSendingFailed(reason: String?, exception: Exception?)
    fun showEnterReferralCodeMessage()

    fun showGetQuestionLoading()
    fun getQuestionFailed(reason: String?, exception: Exception?)
    fun showQuestionOfDay(messiShowQuestion: Quiz)
    fun questionNotExist()
    fun answerSendSuccessfully(question: Question2, response: Question, s: String?)
    fun sendingAnswerFailed(reason: String?, exception: Exception?)

    fun rateToAppSuccessfully()
    fun setUserRate(userRate: Int)
}
