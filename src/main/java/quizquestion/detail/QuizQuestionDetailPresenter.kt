/*
 * Fetches a question set that comes back encrypted, decrypts it with the caller's key and parses
 * it, and moves the view between loading, content, empty and failure states. It also fetches a
 * package's last unanswered question. Each request shows loading before it starts, and both
 * callbacks stop loading before they report anything to the view.
 */
package quizquestion.detail

import app.net.ApiClient
import app.network.SwordSystem
import app.questions.AesCipher
import app.quiz.Question
import app.quiz.QuestionSet
import app.sword.listener.Callback
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.nargeel.sword.Sword
import response.ApiResponse

class QuizQuestionDetailPresenter(var quizQuestionDetailContract: QuestionDetailView) {

    /**
     * With a null key no request is made: loading is stopped and the "no questions" empty view is
     * shown. Otherwise the empty view is hidden first, so old content does not show during the
     * load.
     */
    fun getQuestions(url: String, key: String?) {
        if (key != null) {
            quizQuestionDetailContract.hideEmptyView()
            quizQuestionDetailContract.startLoading()
            Sword.builder<ApiResponse<String>>()
                    .request(ApiClient.newRequest(url).build())
                    .type(QuestionsDetailTypeToken().type)
                    .callback(object : Callback<ApiResponse<String>> {
                        override fun onResponse(response: ApiResponse<String>?) {
                            quizQuestionDetailContract.stopLoading()
                            if (response != null) {
                                // Only codes 200 and 201 are handled. Any other code leaves the
                                // view with loading stopped and no content or message.
                                when (response.code()) {
                                    200 -> {
                                        // If the data is empty, decryption returns null or the set
                                        // has no questions, the "expired" message is shown instead
                                        // of the content.
                                        val questionSet = decryptDetail(response, key)
                                        if (hasQuestions(questionSet)) {
                                            quizQuestionDetailContract.onResponseQDetail(questionSet!!)
                                        } else {
                                            quizQuestionDetailContract.showEmptyView(App.get().getString(
                                                    R.string.mdl_questions_empty_content_is_expired))
                                        }
                                    }
                                    201 -> {
                                        quizQuestionDetailContract.showEmptyView(App.get().getString(
                                                R.string.mdl_questions_empty_content_is_expired))
                                    }
                                }
                            } else {
                                quizQuestionDetailContract.showEmptyView(App.get().getString(
                                        R.string.mdl_questions_empty_content_no_questions))
                            }
                        }

                        // A failure is passed to the view and the "no questions" empty view is
                        // also shown, so the screen is never left blank.
                        override fun onFailure(exception: Exception) {
                            quizQuestionDetailContract.stopLoading()
                            quizQuestionDetailContract.onFailureQDetail(exception)
                            quizQuestionDetailContract.showEmptyView(App.get().getString(
                                    R.string.mdl_questions_empty_content_no_questions))
                        }
                    }).build().start()
        } else {
            quizQuestionDetailContract.stopLoading()
            quizQuestionDetailContract.showEmptyView(App.get().getString(
                    R.string.mdl_questions_empty_content_no_questions))
        }
    }

    /**
     * Returns null when the data is null or empty, or when AesCipher.decrypt returns null.
     * Otherwise the decrypted text is parsed as JSON into a QuestionSet with the shared Gson
     * instance.
     */
    private fun decryptDetail(response: ApiResponse<String>, key: String?): QuestionSet? {
        return if (response.data()?.isNotEmpty() == true) {
            val decrypt = AesCipher.decrypt(response.data(), key) ?: return null
            return SwordSystem.get().gson().fromJson(decrypt, QuestionSet::class.java) as QuestionSet
        } else {
            null
        }
    }

    /**
     * True only for a non-null set whose questions list is both non-null and non-empty.
     */
    private fun hasQuestions(questionSet:QuestionSet?):Boolean {
        return (questionSet != null && questionSet.questions() != null && questionSet.questions().isNotEmpty())
    }

    /**
     * The package id is put straight into the query string.
     */
    fun sendRequestForLastQuestionIfNotAnswered(packageId: String) {
        quizQuestionDetailContract.startLoading()
        Sword.builder<ApiResponse<Question>>()
                .request(ApiClient.newRequest("/questions_package/question?package_id=$packageId ").build())
                .type(LastQuestionTypeToken().type)
                .callback(object : Callback<ApiResponse<Question>> {
                    override fun onResponse(response: ApiResponse<Question>?) {
                        quizQuestionDetailContract.stopLoading()
                        // The view is told only when both the response and its data are non-null.
                        // Otherwise loading just stops and no empty view or error is shown.
                        response?.let {
                            val question = response.data()
                            if (question != null) {
                                quizQuestionDetailContract.lastQuestionNotAnsweredResponse(question)
                            }
                        }
                    }

                    override fun onFailure(exception: Exception) {
                        quizQuestionDetailContract.stopLoading()
                        quizQuestionDetailContract.lastQuestionNotAnsweredFailed(exception)
                    }

                }).build().start()
    }
}
