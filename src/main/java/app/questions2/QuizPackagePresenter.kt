package app.questions2

import app.channels2.SubscriptionCallback
import com.fenvidor.smx.content.quizpackage.questions.view.QuestionsViewListener
import com.fenvidor.smx.misc.platform.App
import app.mvp.CachedDataPresenter
import app.quiz.QuestionPackages
import app.quiz.StoreDataProvider
import response.ApiResponse
import app.subscription.QuestionOfDaySubscription

class QuizPackagePresenter(dataProvider: StoreDataProvider) :
    CachedDataPresenter<ApiResponse<QuestionPackages>>(dataProvider) {

    fun unSubscribe() {
        // Throws ClassCastException if the view is not a QuestionsViewListener.
        val listener = view as QuestionsViewListener
        // Loading starts before the request. Both callbacks stop it on success and on failure, so
        // it is never left running.
        listener.startLoadingData()
        App.environment().favoriteService().subscriptionIO().unsubscribe(
            QuestionOfDaySubscription(),
            UnsubscribeCallback(listener)
        )
    }

    fun subscribe() {
        val listener = view as QuestionsViewListener
        listener.startLoadingData()
        App.environment().favoriteService().subscriptionIO().subscribe(
            QuestionOfDaySubscription(),
            SubscribeCallback(listener)
        )
    }

    /**
     * Success reports true here and false in UnsubscribeCallback. Failures in both directions
     * share one handler, and the exception is not passed on.
     */
    class SubscribeCallback(private val listener: QuestionsViewListener) : SubscriptionCallback {
        override fun onSuccess() {
            listener.stopLoadingData()
            listener.onSubscriptionOperation(true)
        }

        override fun onFailed(e: Exception) {
            listener.stopLoadingData()
            listener.onSubscriptionOperationFailed()
        }
    }

    class UnsubscribeCallback(private val listener: QuestionsViewListener) : SubscriptionCallback {
        override fun onSuccess() {
            listener.stopLoadingData()
            listener.onSubscriptionOperation(false)
        }

        override fun onFailed(e: Exception) {
            listener.stopLoadingData()
            listener.onSubscriptionOperationFailed()
        }
    }
}
