package app.questions

import app.analytics5.AnalyticsBundle
import app.quiz.Question2
import app.quiz.Quiz
import com.fenvidor.smx.misc.platform.App
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics of the question packages (daily questions, quizzes): each call logs one Firebase
 * event whose bundle carries the package, the quiz or question and the user's choice, with
 * location "questions".
 */
object HelpArchive {

    private const val LOCATION = "questions"

    // ---------------------------------------------------------------- result dialogs

    @JvmStatic
    fun sendUserScoreEvent(packageId: String?) =
            select("questions_user_score", packageId)

    @JvmStatic
    fun sendShareEvent(packageId: String?) =
            log(FirebaseAnalytics.Event.SHARE, bundle("questions_result", packageId))

    @JvmStatic
    fun sendShareSkipEvent(packageId: String?) =
            select("questions_share_skip", packageId)

    // ---------------------------------------------------------------- package list

    @JvmStatic
    fun sendViewQuestionOfDayView(packageType: String?) =
            log(FirebaseAnalytics.Event.VIEW_ITEM, bundle("questions_package", packageType))

    @JvmStatic
    fun sendArchiveSelectEvent(packageType: String?) =
            select("questions_archive", packageType)

    @JvmStatic
    fun sendSubEvent(packageType: String?, isSubscribe: Boolean) {
        val bundle = bundle("questions_subscribe", packageType)
        bundle.putBoolean("subscribed", isSubscribe)
        log(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    @JvmStatic
    fun sendAllQuestions(quiz: Quiz?) =
            select("questions_all_questions", quiz?.id())

    @JvmStatic
    fun sendShareDailyQuestionsItems(packageType: String?, quiz: Quiz?) {
        val bundle = bundle("questions_quiz", quiz?.id())
        bundle.putString("package_type", packageType)
        log(FirebaseAnalytics.Event.SHARE, bundle)
    }

    @JvmStatic
    fun sendHelp(quiz: Quiz?) =
            select("questions_help", quiz?.id())

    @JvmStatic
    fun sendHelpArchive(quiz: Quiz?) =
            select("questions_archive_help", quiz?.id())

    @JvmStatic
    fun sendStartQuizPackageView(packageType: String?, quiz: Quiz?) {
        val bundle = bundle("questions_quiz_start", quiz?.id())
        bundle.putString("package_type", packageType)
        log(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    // ---------------------------------------------------------------- a quiz

    @JvmStatic
    fun sendStartGameEvent(quiz: Quiz?) = quizEvent("questions_game_start", quiz)

    @JvmStatic
    fun sendExitGameEvent(quiz: Quiz?) = quizEvent("questions_game_exit", quiz)

    @JvmStatic
    fun sendFinishGameEvent(quiz: Quiz?) = quizEvent("questions_game_finish", quiz)

    @JvmStatic
    fun sendAnswerEvent(packageId: String?, question: Question2?, type: String?, choiceId: Any?, time: Any?) {
        val bundle = bundle("questions_answer", question?.id()?.toString())
        bundle.putString("package_id", packageId)
        bundle.putString("package_type", type)
        bundle.putString("choice_id", choiceId?.toString())
        bundle.putString("answer_time", time?.toString())
        log(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    @JvmStatic
    fun sendSkipAnswerEvent(packageId: String?, question: Question2?, questionNumber: Int, currentSecond: Any?) {
        val bundle = bundle("questions_skip", question?.id()?.toString())
        bundle.putString("package_id", packageId)
        bundle.putInt("question_number", questionNumber)
        bundle.putString("answer_time", currentSecond?.toString())
        log(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    // ---------------------------------------------------------------- helpers

    private fun quizEvent(contentType: String, quiz: Quiz?) {
        val bundle = bundle(contentType, quiz?.id())
        bundle.putString("quiz_type", quiz?.type())
        log(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    private fun select(contentType: String, itemId: String?) =
            log(FirebaseAnalytics.Event.SELECT_CONTENT, bundle(contentType, itemId))

    /** A bundle with the content type, the item id ("NONE" when there is none) and the location. */
    private fun bundle(contentType: String, itemId: String?): AnalyticsBundle {
        val bundle = AnalyticsBundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId ?: "NONE")
        bundle.putString("location", LOCATION)
        return bundle
    }

    private fun log(event: String, bundle: AnalyticsBundle) {
        FirebaseAnalytics.getInstance(App.get()).logEvent(event, bundle.bundle)
    }
}
