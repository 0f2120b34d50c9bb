/*
 * Shows one quiz question in a SurveyView, sends the chosen answer through QuestionPresenter, and
 * reports progress to a QuestionListener and to the parent or target detail controller. Arguments
 * are read on each attach, and when a "QuestionP" parcelable is present, bind() wires the choice
 * callback and the next-question button. The presenter answers through onResponseQuestion,
 * onFailureQuestion or the two last-question callbacks. setEndTimeListener must be called before
 * any click or callback, because endTimeListener is lateinit. The answered and answerTime fields
 * outlive a detach, so showStoredResponse can redraw the result on reattach.
 */
package questionpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import app.dialog.DismissDialogListener
import app.questions.HelpArchive
import app.questions.dialogs.QuestionDialogs
import app.quiz.Answer
import app.quiz.Question
import app.quiz.Question2
import app.quiz.QuestionSet
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.question.QuestionListener
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.view.QuizPackageDetailController as QuestionDetailController
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.view.SurveyView
import com.lanravia.medal.R
import question.QuestionContract
import question.QuestionPresenter

class QuestionController(bundle: Bundle) : LifecycleController(bundle), DismissDialogListener, QuestionContract {

    private var questionNumber = 0
    private lateinit var questionP: Question2
    private lateinit var endTimeListener: QuestionListener
    private lateinit var questionView: SurveyView
    private lateinit var qView: View
    private lateinit var url: String
    private var packageId: String? = null
    /**
     * The package's question set; its size picks between the single-question dialogs and the speed
     * dialog.
     */
    private var dorteRo: QuestionSet? = null
    private var type: String? = null
    private var lastQuestion = false
    /**
     * Set only in onResponseQuestion, and later read by the skip button and by showStoredResponse.
     */
    private var answered = false
    private var answerTime: String? = null
    private var answeredCorrectly: Boolean = false
    /**
     * Created on first use, with this controller as the contract that receives its results.
     */
    private val presenter by lazy { QuestionPresenter(this) }

    /**
     * Runs nothing once destroyed. onAnswer fires only when the server returned a time.
     * showResultDialog runs before answered is set and relies on answeredCorrectly from the click
     * handler.
     */
    override fun onResponseQuestion(quizQuestionAnswerResponse: Question, answerTime: String?) {
        if (isDestroyed) return
        answerTime?.let {
            endTimeListener.onAnswer(questionP, getQuestionNumber(), it)
        }
        showResultDialog(quizQuestionAnswerResponse.userScore())
        answered = true
        questionView.showResponse(questionP, answerTime)
        updateUserScore(quizQuestionAnswerResponse)
        this.answerTime = answerTime
    }

    /**
     * Forwards a score-only Answer to the target, so the detail controller sees the new score
     * without the rest of the response.
     */
    private fun updateUserScore(quizQuestionAnswerResponse: Question) {
        endTimeListener.setQuizQuestionAnswerResponse(quizQuestionAnswerResponse)
        if (targetController is QuestionDetailController) {
            (targetController as QuestionDetailController).updateUserScore(
                Answer
                    .builder()
                    .score(quizQuestionAnswerResponse.userScore()?.score())
                    .build()
            )
        }
    }

    /**
     * Only a toast is shown, so answered stays false and the stored response is left untouched.
     */
    override fun onFailureQuestion(e: Exception) {
        activity?.let {
            Toast.makeText(it, R.string.mdl_st_common_sentence_error_try_again, Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        qView = inflater.inflate(R.layout.m_q_p_question, container, false)
        return this.qView
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Runs on every attach, so bind() re-wires its listeners each time before the stored
        // response is redrawn.
        readArguments()
        showStoredResponse()

    }

    private fun showStoredResponse() {
        if (answered) {
            questionView.showResponse(questionP, answerTime)
        }
    }

    fun setEndTimeListener(endTimeListener: QuestionListener) {
        this.endTimeListener = endTimeListener
    }

    override fun handleBack(): Boolean {
        return super.handleBack()
    }

    private fun readArguments() {
        url = args.getString("url").toString()
        questionNumber = args.getInt("number")
        lastQuestion = args.getBoolean("isLastQuestion")
        packageId = args.getString("packageId", null)
        type = args.getString("type", "")
        // Without "QuestionP", bind() is skipped and questionP and questionView stay uninitialised
        // for later use.
        args.getParcelable<Question2?>("QuestionP")?.let {
            questionP = it
            bind()
        }
        args.getParcelable<QuestionSet>("Questions")?.let {
            dorteRo = it
        }
    }

    override fun onDissmissDialog() {
        endTimeListener.onDismissParent()
    }


    private fun getQuestionNumber(): Int {
        return questionNumber
    }

    fun bind() {
        // The next-question container; the !! below needs it present in the inflated layout.
        val layout: LinearLayout? = view?.findViewById(R.id.vg_next_q)
        questionView = view?.findViewById(R.id.v_question_view)!!
        questionView.bind(questionP)

        questionView.setOnChoiceClickListener { choice, time ->

            if (choice != null) {
                // Computed locally before the server replies; both result-dialog paths read it
                // later.
                answeredCorrectly = choice.id() == questionP.correctChoiceId()
                updateAnswerCondition2(answeredCorrectly)
                // Parameters are appended with "&", so url must already hold a query. With
                // "…?p=7", question 3, choice 9 and time 12, the result is
                // "…?p=7&question_id=3&choice_id=9&answer_time=12".
                presenter.sendAnswer(
                    url + "&question_id=" + questionP.id() + "&choice_id=" + choice.id() + "&answer_time=" + time,
                    choice.id()
                )
                HelpArchive.sendAnswerEvent(
                    packageId,
                    questionP,
                    type,
                    choice.id(),
                    time
                )
            } else {
                if (lastQuestion) {
                    // With a package id, the server decides and replies through
                    // lastQuestionNotAnsweredResponse or lastQuestionNotAnsweredFailed. Without
                    // one, the quiz finishes at once as unanswered.
                    packageId?.let {
                        presenter.sendRequestForLastQuestionIfNotAnswered(
                            it
                        )
                    } ?: run {
                        endTimeListener.onQuestionsFinished()
                        endTimeListener.onEnd(questionP, false)
                    }
                }
            }

        }

        // Only non-last questions get the skip button. A click ends the question with the current
        // answered flag and logs the second reached.
        if (!lastQuestion) {
            layout!!.visibility = View.VISIBLE
            layout.setOnClickListener {
                endTimeListener.onEnd(questionP, answered)

                HelpArchive.sendSkipAnswerEvent(
                    packageId,
                    questionP,
                    questionNumber,
                    questionView.getCurrentSecond()
                )
            }

        } else {
            layout!!.visibility = View.GONE
        }
    }

    /**
     * Feeds the parent's right and wrong counts that getAnswerColor reads.
     */
    private fun updateAnswerCondition2(answer: Boolean) {
        if (parentController is QuestionDetailController) {
            (parentController as QuestionDetailController).updateAnswerCondition(answer)
        }
    }

    /**
     * Unlike onResponseQuestion, this path shows its dialogs from the response's own stats and
     * ends the question as unanswered.
     */
    override fun lastQuestionNotAnsweredResponse(quizQuestionAnswerResponse: Question) {
        updateUserScore(quizQuestionAnswerResponse)
        showDialogs(quizQuestionAnswerResponse)
        endTimeListener.onQuestionsFinished()
        endTimeListener.onEnd(questionP, false)
    }

    private fun showDialogs(quizQuestionAnswerResponse: Question) {
        // With a multi-question package, "Questions" must have been passed, or dorteRo!!
        // below throws; a missing package counts as not single.
        if (isSingleQuestion()) {
            // Present answer stats lead to the wait dialog instead of a success or failure dialog.
            if (quizQuestionAnswerResponse.answerStats() != null) {
                QuestionDialogs.INSTANCE.questionWaitDialog(
                    quizQuestionAnswerResponse.userScore(),
                    this,
                    packageId
                )
            } else {
                if (answeredCorrectly)
                    QuestionDialogs.INSTANCE.questionSuccessDialog(
                        quizQuestionAnswerResponse.userScore(),
                        this,
                        packageId
                    )
                else
                    QuestionDialogs.INSTANCE.questionFailureDialog(
                        quizQuestionAnswerResponse.userScore(),
                        this,
                        packageId
                    )
            }
        } else {
            QuestionDialogs.INSTANCE.questionSpeedDialog(
                quizQuestionAnswerResponse.userScore(),
                dorteRo!!,
                this,
                getAnswerColor(),
                packageId
            )
        }
    }

    override fun lastQuestionNotAnsweredFailed(e: Exception) {
        // The quiz still finishes on failure, so the flow does not stall on the last question.
        endTimeListener.onQuestionsFinished()
        endTimeListener.onEnd(questionP, false)
    }

    // Only shown once the last question of the package has been answered.
    private fun showResultDialog(answer: Answer?) {
        if (!lastQuestion)
            return
        if (isSingleQuestion()) {
            // Stats are read from questionP here, whereas showDialogs reads them from the server
            // response.
            if (questionP.answerStats() != null) {
                QuestionDialogs.INSTANCE.questionWaitDialog(answer, this, packageId)
            } else {
                if (answeredCorrectly)
                    QuestionDialogs.INSTANCE.questionSuccessDialog(answer, this, packageId)
                else
                    QuestionDialogs.INSTANCE.questionFailureDialog(answer, this, packageId)
            }


        } else {
            QuestionDialogs.INSTANCE.questionSpeedDialog(answer, dorteRo!!, this, getAnswerColor(), packageId)

        }
        // Signals only that the questions are done; onEnd is not called on this path.
        endTimeListener.onQuestionsFinished()
    }

    /**
     * A right answer takes priority. Right 1 and wrong 3 gives green, right 0 and wrong 2 gives
     * red, and 0 and 0 gives blue gray.
     */
    private fun getAnswerColor(): Int = if (parentController is QuestionDetailController) {
        val parent = parentController as QuestionDetailController
        val right = parent.getAnswersCondition().getRightAnswers()
        val wrong = parent.getAnswersCondition().getWrongAnswers()
        when {
            right > 0 -> R.color.mdl_nc_generic_green
            wrong > 0 -> R.color.mdl_nc_generic_red
            else -> R.color.mdl_nc_blue_gray_6
        }
    } else {
        R.color.mdl_nc_blue_gray_6
    }

    /**
     * True only when the set exists and lists exactly one question. A missing set or a null list
     * gives false.
     */
    private fun isSingleQuestion() =
        dorteRo?.let {
            if (it.questions()?.size == 1)
                true
            else
                false
        } ?: run {
            false
        }

    /**
     * Lets outside code show the result dialogs again for a response it already holds.
     */
    fun showDialogAfterBack(quizQuestionAnswerResponse: Question) {
        showDialogs(quizQuestionAnswerResponse)
    }
}
