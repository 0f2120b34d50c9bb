/*
 * Presents a campaign screen. The campaign is loaded once through the data provider and kept in
 * the inherited cache, and later fetches are served from that cache. Sending a referral code,
 * fetching a question, answering it and rating the app each build a request with ApiClient. Each
 * request is paired with a Gson TypeToken naming the response type and started through Sword with
 * one of the callbacks below. The answer and rate callbacks change point values inside the cached
 * campaign's options and push the recomputed total to the view, and sendAnswer only acts after
 * getQuestion has stored a question.
 */
package shoecampaign

import app.base.DataLoadingView as DataSetterView
import app.mvp.CachedDataPresenter
import app.net.ApiClient
import provider.DataProvider
import app.quiz.Question
import app.quiz.QuestionPackages
import app.quiz.Quiz
import com.google.gson.reflect.TypeToken
import app.sword.listener.Callback
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.sword.Sword
import java.lang.reflect.Type
import java.net.HttpURLConnection
import response.ApiResponse as GenericResponse

/**
 * The given provider is used by fetchData only when nothing is cached; view, cache and
 * dataProvider are inherited members that every method here relies on.
 */
class MessiShoePresenter(dataProvider: DataProvider<GenericResponse<Campaign>>) :
    CachedDataPresenter<GenericResponse<Campaign>>(
        dataProvider
    ) {
    /**
     * Set only by questionsCallback, and only for a package that has a result question;
     * getQuestion reuses it instead of requesting again, and sendAnswer does nothing while it is
     * null.
     */
    private var lastQuestion: Quiz? = null
    /**
     * On a response carrying a user, the stored current user, if any, is rebuilt with haveParent
     * set before the view is told. A response without a user is a failure carrying the server
     * message, with a null exception when there is no message.
     */
    private val referralCodeCallback: Callback<GenericResponse<AppUser>?> =
        object : Callback<GenericResponse<AppUser>?> {
            override fun onFailure(e: Exception) {
                (view as? MessiShoeView)?.referralCodeSendingFailed(null, e)
            }

            override fun onResponse(data: GenericResponse<AppUser>?) {
                // Responses that arrive after the view is gone are dropped without any update.
                if (view != null) {
                    val user = data?.data()
                    if (user != null) {
                        val oldUser = UserManager.get().user.value
                        if (oldUser != null) {
                            UserManager.get().updateUser(
                                oldUser.toBuilder().haveParent(true).build()
                            )
                        }
                        (view as MessiShoeView).referralCodeSendSuccessfully(user)
                    } else {
                        (view as MessiShoeView).referralCodeSendingFailed(
                            data?.message(),
                            data?.message()?.let { Exception(it) }
                        )
                    }
                }
            }
        }
    private val questionsCallback: Callback<GenericResponse<QuestionPackages>?> =
        object : Callback<GenericResponse<QuestionPackages>?> {
            override fun onFailure(e: Exception) {
                (view as? MessiShoeView)?.getQuestionFailed(null, e)
            }

            override fun onResponse(data: GenericResponse<QuestionPackages>?) {
                if (view != null) {
                    // Only the first package is used; ifEmpty turns an empty list into null, so
                    // get(0) never runs on an empty list.
                    var question = data?.data()?.questionsPackages()?.ifEmpty { null }?.get(0)
                    // There are three outcomes. A package with a result question is stored and
                    // shown. A package without one goes to questionNotExist. No package at all
                    // goes to getQuestionFailed.
                    if (question != null && question.resultQuestion() != null) {
                        lastQuestion = question
                        // A null result from the view falls through to the failure report
                        if ((view as MessiShoeView).showQuestionOfDay(question) != null) {
                            return
                        }
                    } else if (question != null) {
                        (view as MessiShoeView).questionNotExist()
                        return
                    }
                    (view as MessiShoeView).getQuestionFailed(
                        data?.message(),
                        data?.message()?.let { Exception(it) }
                    )
                }
            }
        }
    /**
     * Both 200 and 409 are reported to the view as success, but only 200 awards points. Any other
     * code, or a null response, reaches no view method.
     */
    private val rateCallback: Callback<GenericResponse<Void>> =
        object : Callback<GenericResponse<Void>> {
            override fun onResponse(data: GenericResponse<Void>?) {
                if (data != null) {
                    if (data.code() == HttpURLConnection.HTTP_OK || data.code() == HttpURLConnection.HTTP_CONFLICT) {

                        (view as MessiShoeView).rateToAppSuccessfully()
                        if (data.code() == HttpURLConnection.HTTP_OK) {
                            // The change is made to the cached campaign object itself, so a later
                            // fetchData served from cache shows the awarded points too.
                            val oldCampaign = cache
                            if (oldCampaign?.data() != null) {
                                val rateOption = oldCampaign.data()!!.options
                                    ?.firstOrNull { option -> option.type == QuestionCategory.APP_POINT.key }
                                if (rateOption != null) {
                                    // The app-rating option is credited with its full value; for
                                    // example, a point of "10" makes userPoint "10" whatever it
                                    // held before.
                                    rateOption.userPoint = rateOption.point
                                    (view as MessiShoeView).setUserRate(totalUserPoints())
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(e: Exception) {
                (view as MessiShoeView).rateToAppSuccessfully()
            }
        }

    /**
     * Loading is shown and the empty view hidden before branching. A cache hit replays the cached
     * campaign at once, and a miss asks the provider.
     */
    public override fun fetchData() {
        (view as MessiShoeView).startLoadingData()
        (view as MessiShoeView).hideEmptyView()
        if (cache == null) {
            dataProvider.provideData(object : response.DataProvider.Callback<GenericResponse<Campaign>> {
                override fun onSuccess(data: GenericResponse<Campaign>) {
                    (view as MessiShoeView).stopLoadingData()
                    // A response without data is not cached, so the next fetchData asks the
                    // provider again; a missing message falls back to fixed text.
                    if (data.data() != null) {
                        (view as MessiShoeView).setData(data)
                        cache = data
                    } else {
                        (view as DataSetterView<*>).showError(
                            Exception(data.message() ?: "undefine error"),
                            ""
                        )
                    }
                }

                override fun onFailed(e: Exception) {
                    (view as DataSetterView<*>).stopLoadingData()
                    (view as DataSetterView<*>).showError(e, "")
                }
            })
        } else {
            (view as MessiShoeView).stopLoadingData()
            (view as MessiShoeView).setData(cache!!)
        }
    }

    fun sendReferralCode(referralCode: String) {
        // Nothing is sent and no message is shown if the view is not a MessiShoeView.
        if (view !is MessiShoeView) {
            return
        }
        // An empty code only prompts the user and sends no request.
        if (referralCode.isEmpty()) {
            (view as MessiShoeView).showEnterReferralCodeMessage()
            return
        }
        (view as MessiShoeView).showReferralCodeLoading()
        // The code goes into the "code" query parameter of the configured referral URL, sent as a
        // GET.
        val request = ApiClient.newRequest(
            ApiClient.setQueryParameter(
                App.environment().constantsProvider().referralInsertUrl(),
                "code",
                referralCode
            )
        ).get().build()
        // The TypeToken subclass keeps the full generic type at runtime, so the body can be read
        // as a response wrapping an AppUser.
        val type: Type = UserTypeToken().type
        Sword.builder<GenericResponse<AppUser>?>()
            .request(request)
            .type(type)
            .callback(referralCodeCallback)
            .build()
            .start()
    }

    fun getQuestion() {
        // A stored question is shown again without a request; if showQuestionOfDay returns null, a
        // fresh fetch is made.
        if (lastQuestion?.let { (view as MessiShoeView).showQuestionOfDay(it) } != null)
            return
        (view as MessiShoeView).showGetQuestionLoading()
        val request = ApiClient.newRequest(
            ApiClient.setQueryParameter(
                "/questions_package/packages/question",
                "project_id", "2"
            )
        ).get().build()
        val type: Type = QuestionsTypeToken().type
        Sword.builder<GenericResponse<QuestionPackages>?>()
            .request(request)
            .type(type)
            .callback(questionsCallback)
            .build()
            .start()
    }

    fun sendAnswer(userChoiceId: String?) {
        if (lastQuestion != null) {
            // The package id, the id of its result question and the chosen id are sent as query
            // parameters.
            val request = ApiClient.newRequest(
                "/questions_package/question/save?package_id=" + lastQuestion!!.id() + "&question_id=" + lastQuestion!!.resultQuestion()
                    ?.id() + "&choice_id=" + userChoiceId + "&project_id=2"
            ).build()
            val type: Type = AnswerTypeToken().type
            Sword.builder<GenericResponse<Question?>?>()
                .request(request)
                .type(type)
                .callback(
                    AnswerSendCallback(
                        lastQuestion!!,
                        userChoiceId
                    )
                )
                .build()
                .start()
        }
    }

    fun userRateToApp() {
        // The request carries no parameters; rateCallback handles the reply.
        val request = ApiClient.newRequest("/campaign/rate").build()
        val type: Type = RateTypeToken().type
        Sword.builder<GenericResponse<Void>>()
            .request(request)
            .type(type)
            .callback(rateCallback)
            .build()
            .start()
    }

    // Sum of the user's points over all campaign options, 5 when they are not available
    private fun totalUserPoints(): Int {
        // Unparsable points count as 0: userPoint values "3", "x" and "4" give 7, while a missing
        // cache, data or options list gives the fallback.
        return cache?.data()?.options?.map { campaignOption ->
            campaignOption.userPoint.toIntOrNull() ?: 0
        }?.toIntArray()?.sum() ?: 5
    }

    /**
     * These subclasses let Gson's TypeToken keep each generic response type for the matching Sword
     * request.
     */
    internal class QuestionsTypeToken : TypeToken<GenericResponse<QuestionPackages?>?>()
    internal class AnswerTypeToken : TypeToken<GenericResponse<Question?>?>()
    internal class RateTypeToken : TypeToken<GenericResponse<Void?>?>()
    internal class UserTypeToken : TypeToken<GenericResponse<AppUser?>?>()
    /**
     * An inner class, so it can reach the presenter's view and cache; it holds the question and
     * choice from the moment the answer was sent.
     */
    internal inner class AnswerSendCallback(
        private val dorteRo: Quiz,
        val userChoiceId: String?
    ) : Callback<GenericResponse<Question?>?> {
        override fun onResponse(data: GenericResponse<Question?>?) {
            val answeredQuestion = dorteRo.resultQuestion()
            // If the answered question has no result question, the view gets neither success nor
            // failure.
            if (answeredQuestion != null) {
                // Success needs a 200 code and a non-null body; anything else falls through to the
                // failure report below.
                if (data != null && data.code() == HttpURLConnection.HTTP_OK && data.data() != null) {
                    (view as MessiShoeView)
                        .answerSendSuccessfully(
                            answeredQuestion, data.data()!!,
                            userChoiceId
                        )
                    val cache = this@MessiShoePresenter.cache
                    if (cache?.data() != null) {
                        val pointOption: CampaignOption? =
                            cache.data()!!.options?.firstOrNull { option ->
                                option.type == QuestionCategory.QUESTION.key
                            }
                        if (pointOption != null) {
                            // The answer's score is added to the question option's points:
                            // userPoint "12" and score 3 store "15", and then the total over all
                            // options is recomputed.
                            val userTotalPoint: Int = (pointOption.userPoint.toIntOrNull() ?: 0) +
                                    (data.data()!!.userScore()?.score() ?: 0)
                            pointOption.userPoint = userTotalPoint.toString()
                            (view as MessiShoeView).setUserRate(totalUserPoints())
                            return
                        }
                    }
                }
                // Also reached when the cached campaign has no question option
                (view as MessiShoeView).sendingAnswerFailed(
                    data?.message(), data?.message()?.let { Exception(it) }
                )
            }
        }

        /**
         * Transport failures are passed to the view with no server message.
         */
        override fun onFailure(exception: Exception) {
            (view as MessiShoeView).sendingAnswerFailed(null, exception)
        }
    }
}
