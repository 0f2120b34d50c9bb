/*
 * Shows one timed quiz question with a cover image, a title, a countdown badge and up to four
 * choice rows, and reports the player's pick, or a timeout, through a callback. bind records
 * whether the question is already answered, loads the cover, starts a countdown only when no
 * choice is stored yet, and lays out the rows. A click on a choice's text and the end of the
 * countdown both lead to the delegate set by setOnChoiceClickListener. The answered and
 * isRequesting flags, shared by the click handlers, the timer and showResponse, keep one question
 * from being answered twice while a result is pending. showResponse then colours the picked row as
 * correct, wrong or waiting and redraws every row.
 */
package com.fenvidor.smx.content.messishoe.view

import android.content.Context
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.factory2.DensityUtils
import app.quiz.Option
import app.quiz.Question2
import app.theme.AndroidUtils
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView

class MessiShoeQuestionView : ConstraintLayout {
    /**
     * Receives the clicked option with the badge's current text, or null and "" on timeout. Being
     * lateinit, it must be set through setOnChoiceClickListener before a click or a timer end
     * reaches it, or the access throws.
     */
    private lateinit var delegate: (option: Option?, time: String?) -> Unit
    /**
     * Set on each accepted click; bind does not reset it.
     */
    var selectedChoice: Option? = null
    private var coverImage: SMImageView? = null
    private var questionText: RtlTextView? = null
    private var choicesLayout: LinearLayout? = null
    private var tvChoice1: RtlTextView? = null
    private var clChoice1: ConstraintLayout? = null
    private var imgChoice1: AppCompatImageView? = null
    private var tvChoice2: RtlTextView? = null
    private var clChoice2: ConstraintLayout? = null
    private var imgChoice2: AppCompatImageView? = null
    private var tvChoice3: RtlTextView? = null
    private var clChoice3: ConstraintLayout? = null
    private var imgChoice3: AppCompatImageView? = null
    private var tvChoice4: RtlTextView? = null
    private var clChoice4: ConstraintLayout? = null
    private var imgChoice4: AppCompatImageView? = null
    private var countDownTimer: CountDownTimer? = null
    private var qTime: RtlTextView? = null
    private var timeBackground: RelativeLayout? = null
    private var timeLayout: ConstraintLayout? = null
    private var questionNumber: RtlTextView? = null
    /**
     * Set to true after an accepted click while a timer exists, and cleared by showResponse. While
     * true, clicks on any choice are ignored.
     */
    var isRequesting: Boolean = false
    /**
     * True once the bound question carries a user choice, a click is accepted, or the countdown
     * ends. The click handler and onFinish both check it, so only the first of them acts.
     */
    private var answered: Boolean = false

    /**
     * CORRECT and WRONG draw a filled coloured row with an icon, WAIT a grey filled row with no
     * icon, and NO_ANSWER a neutral bordered row.
     */
    enum class ChoiceState {
        CORRECT, WRONG, NO_ANSWER, WAIT
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * All three constructors call this, so every cached child is looked up once before bind runs.
     */
    private fun initViews() {
        inflate(context, R.layout.m_messi_shoe_question_view, this)
        tvChoice1 = findViewById(R.id.tv_choice_1)
        imgChoice1 = findViewById(R.id.img_choice1)
        clChoice1 = findViewById(R.id.cl_choice_1)
        tvChoice2 = findViewById(R.id.tv_choice_2)
        imgChoice2 = findViewById(R.id.img_choice2)
        clChoice2 = findViewById(R.id.cl_choice_2)
        tvChoice3 = findViewById(R.id.tv_choice_3)
        imgChoice3 = findViewById(R.id.img_choice3)
        clChoice3 = findViewById(R.id.cl_choice_3)
        tvChoice4 = findViewById(R.id.tv_choice_4)
        imgChoice4 = findViewById(R.id.img_choice4)
        clChoice4 = findViewById(R.id.cl_choice_4)
        coverImage = findViewById(R.id.iv_cover)
        questionNumber = findViewById(R.id.tv_q_number)
        qTime = findViewById(R.id.tv_time)
        questionText = findViewById(R.id.tv_question)
        choicesLayout = findViewById(R.id.fl_choices)
        timeBackground = findViewById(R.id.vg_time_background)
        timeLayout = findViewById(R.id.vg_time)

        (timeBackground as RelativeLayout).background = AppUtils.DrawableBuilder.builderOvalType(DensityUtils.DP1,
                AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary), 0)
        // The question-number badge is an oval built from a fixed grey and the theme's background
        // colour.
        questionNumber?.background = AppUtils.DrawableBuilder.builderOvalType(DensityUtils.DP2,
                ContextCompat.getColor(context, R.color.mdl_nc_generic_gray_33),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(questionNumber?.context, R.attr.colorBackground))
    }

    /**
     * For an unanswered question, the value of answerSeconds goes straight to startTimer as
     * milliseconds; when it is null the countdown runs for 11000 ms. For an answered question the
     * timer and the number badge are hidden and no countdown starts.
     */
    fun bind(question: Question2) {
        // Set before the timer starts, so onFinish and the click handlers see the current
        // question's state.
        answered = question.userChoiceId() != null
        setCover(question.imageUrl())
        if (question.userChoiceId() == null) {
            question.answerSeconds()?.let {
                startTimer(it.toLong(), question)
            } ?: startTimer(11000, question)
            timeLayout?.visibility = View.VISIBLE
        } else {
            timeLayout?.visibility = View.GONE
            questionNumber?.visibility = View.GONE
        }
        questionText?.text = question.title()
        // The rows are drawn last, from the choice stored on the question, so an answered question
        // shows its result at once.
        setUpChoices(question)
    }

    /**
     * With the 11000 ms default, onePart is 3666. The first display uses userAnswerSeconds when
     * present; updateTimerDisplay then rewrites the text as whole seconds, so with null the "-" is
     * replaced by "0" straight away.
     */
    private fun startTimer(millisInFuture: Long, question: Question2) {
        // the remaining time is split into thirds for the green / yellow / red colouring
        val onePart = millisInFuture / 3
        question.userAnswerSeconds()?.let { seconds ->
            qTime?.text = "$seconds"
            updateTimerDisplay(seconds.toLong() * 1000, onePart, R.color.mdl_nc_generic_green)
        } ?: run {
            qTime?.text = "-"
            updateTimerDisplay(0, onePart, R.color.mdl_nc_generic_green)
        }
        // Each call adds one more listener. On detach, each of them cancels whichever timer the
        // field holds at that moment.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(view: View) {
                countDownTimer?.cancel()
            }

            override fun onViewAttachedToWindow(view: View) {}
        })
        // Any countdown left from an earlier bind is cancelled before this question's countdown
        // starts.
        countDownTimer?.cancel()
        // Ticks every 1000 ms, and each tick passes the remaining milliseconds to the display.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateTimerDisplay(millisUntilFinished, onePart, R.color.mdl_nc_generic_green)
            }

            // Also called directly from a click. The answered flag is already true then, so only a
            // real timeout gets past the first check.
            override fun onFinish() {
                if (answered) return
                answered = true
                countDownTimer?.cancel()
                // Redraws the rows with a copy whose user choice is the correct id, so the correct
                // row resolves as CORRECT and the others as NO_ANSWER. If the correct id is null,
                // every row stays NO_ANSWER.
                setUpChoices(question.toBuilder().userChoiceId(question.correctChoiceId()).build())
                // A null option and an empty time tell the caller that the question timed out.
                delegate(null, "")
            }
        }
        countDownTimer?.start()
    }

    /**
     * The text is whole seconds, so 7999 ms shows "7". With onePart 3666, above 7332 ms is green,
     * below 3666 ms is red, and 3666 to 7332 ms inclusive is yellow.
     */
    private fun updateTimerDisplay(millisUntilFinished: Long, onePart: Long, defaultColor: Int) {
        qTime?.text = "${millisUntilFinished / 1000}"
        val colorId = when {
            millisUntilFinished > 2 * onePart -> R.color.mdl_nc_generic_green
            millisUntilFinished < onePart -> R.color.mdl_nc_generic_red
            millisUntilFinished in onePart..2 * onePart -> R.color.mdl_nc_generic_yellow
            else -> defaultColor
        }
        val color = ContextCompat.getColor(context, colorId)
        // Rebuilds the oval behind the time with the section background colour and the chosen band
        // colour.
        qTime?.background = AppUtils.DrawableBuilder.builderOvalType(DensityUtils.DP1,
                AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.sectionBackground), color)
    }

    /**
     * Only lists of 2, 3 or 4 choices are drawn. A null list, or any other size, hides the whole
     * choices container.
     */
    private fun setUpChoices(question: Question2) {
        question.quizQuestionChoices()?.let { choices ->
            if (isValidChoiceCount(choices.size)) {
                val correctChoiceId: String? = question.correctChoiceId()
                val userChoiceId: String? = question.userChoiceId()
                bindChoices(correctChoiceId, userChoiceId, question.quizQuestionChoices()!!)
            } else {
                choicesLayout?.visibility = View.GONE
            }
        } ?: run {
            choicesLayout?.visibility = View.GONE
        }
    }

    /**
     * Each of the four slots is filled when the list is long enough; otherwise its text, icon and
     * row are all set to GONE. Slots 3 and 4 also need their text view inside choicesLayout, so a
     * layout without them shows at most two rows.
     */
    private fun bindChoices(correctChoiceId: String?, userChoiceId: String?, choices: List<Option>) {
        if (choices.size > 0) {
            applyChoiceState(imgChoice1, tvChoice1, clChoice1, resolveChoiceState(correctChoiceId, userChoiceId, choices[0]))
            tvChoice1?.text = choices[0].text()
            bindChoiceClick(clChoice1, tvChoice1, choices[0])
            tvChoice1?.visibility = View.VISIBLE
            imgChoice1?.visibility = View.VISIBLE
            clChoice1?.visibility = View.VISIBLE
        } else {
            tvChoice1?.visibility = View.GONE
            imgChoice1?.visibility = View.GONE
            clChoice1?.visibility = View.GONE
        }
        if (choices.size > 1) {
            applyChoiceState(imgChoice2, tvChoice2, clChoice2, resolveChoiceState(correctChoiceId, userChoiceId, choices[1]))
            tvChoice2?.text = choices[1].text()
            bindChoiceClick(clChoice2, tvChoice2, choices[1])
            tvChoice2?.visibility = View.VISIBLE
            imgChoice2?.visibility = View.VISIBLE
            clChoice2?.visibility = View.VISIBLE
        } else {
            tvChoice2?.visibility = View.GONE
            imgChoice2?.visibility = View.GONE
            clChoice2?.visibility = View.GONE
        }
        if (choices.size > 2 && choicesLayout?.findViewById<RtlTextView?>(R.id.tv_choice_3) != null) {
            applyChoiceState(imgChoice3, tvChoice3, clChoice3, resolveChoiceState(correctChoiceId, userChoiceId, choices[2]))
            tvChoice3?.text = choices[2].text()
            bindChoiceClick(clChoice3, tvChoice3, choices[2])
            tvChoice3?.visibility = View.VISIBLE
            imgChoice3?.visibility = View.VISIBLE
            clChoice3?.visibility = View.VISIBLE
        } else {
            tvChoice3?.visibility = View.GONE
            imgChoice3?.visibility = View.GONE
            clChoice3?.visibility = View.GONE
        }
        if (choices.size > 3 && choicesLayout?.findViewById<RtlTextView?>(R.id.tv_choice_4) != null) {
            tvChoice4?.text = choices[3].text()
            applyChoiceState(imgChoice4, tvChoice4, clChoice4, resolveChoiceState(correctChoiceId, userChoiceId, choices[3]))
            bindChoiceClick(clChoice4, tvChoice4, choices[3])
            tvChoice4?.visibility = View.VISIBLE
            imgChoice4?.visibility = View.VISIBLE
            clChoice4?.visibility = View.VISIBLE
        } else {
            tvChoice4?.visibility = View.GONE
            imgChoice4?.visibility = View.GONE
            clChoice4?.visibility = View.GONE
        }
    }

    /**
     * The listener sits on the text view, not on the row. The delegate gets the badge text at
     * click time, for example "7".
     */
    private fun bindChoiceClick(choiceLayout: ConstraintLayout?, choiceText: RtlTextView?, option: Option) {
        choiceText?.setOnClickListener {
            if (isRequesting || answered) return@setOnClickListener
            answered = true
            selectedChoice = option
            delegate(option, qTime?.text.toString())
            // Without a started timer the click stops here, after the delegate, and isRequesting
            // stays false.
            if (countDownTimer == null) return@setOnClickListener
            countDownTimer?.cancel()
            // answered is already true, so this onFinish returns at its first check and the
            // timeout path does not run.
            countDownTimer?.onFinish()
            // Marks the clicked row with the same grey look as WAIT until showResponse colours it.
            applyDefaultChoiceStyle(choiceLayout, choiceText)
            isRequesting = true
        }
    }

    /**
     * Clears isRequesting first so clicks are handled again. A null user id marks only the first
     * row as NO_ANSWER and stops. Otherwise the question must have a non-null choice list, or the
     * !! throws.
     */
    fun showResponse(question: Question2, userChoiceId: String?) {
        isRequesting = false
        var index = -1
        if (userChoiceId == null) {
            applyChoiceState(imgChoice1, tvChoice1, clChoice1, ChoiceState.NO_ANSWER)
            return
        }
        val choices: List<Option> = question.quizQuestionChoices()!!
        // If ids repeat, the last match wins. An id that is not found leaves index at -1, and the
        // posted block then changes nothing.
        for (i in choices.indices) if (question.quizQuestionChoices()!![i].id() == userChoiceId) index = i
        // The posted block runs after setUpChoices below has redrawn the rows, so its state wins
        // for the picked row. For example, a pick at index 1 with a null correct id turns row 2 to
        // WAIT.
        post {
            when (index) {
                0 -> applyChoiceState(imgChoice1, tvChoice1, clChoice1, resolveAnswerState(question.correctChoiceId(), userChoiceId))
                1 -> applyChoiceState(imgChoice2, tvChoice2, clChoice2, resolveAnswerState(question.correctChoiceId(), userChoiceId))
                2 -> applyChoiceState(imgChoice3, tvChoice3, clChoice3, resolveAnswerState(question.correctChoiceId(), userChoiceId))
                3 -> applyChoiceState(imgChoice4, tvChoice4, clChoice4, resolveAnswerState(question.correctChoiceId(), userChoiceId))
            }
        }
        setUpChoices(question)
    }

    /**
     * Examples: user "b" with a null correct id gives WAIT; "b" and "b" give CORRECT; "b" and "c"
     * give WRONG.
     */
    private fun resolveAnswerState(correctChoiceId: String?, userChoiceId: String?): ChoiceState {
        return if (userChoiceId != null && correctChoiceId == null) {
            ChoiceState.WAIT
        } else if (userChoiceId == correctChoiceId) {
            ChoiceState.CORRECT
        } else {
            ChoiceState.WRONG
        }
    }

    // a missing correct id means the answer is still being evaluated
    private fun resolveChoiceState(correctChoiceId: String?, selectedChoiceId: String?, option: Option): ChoiceState {
        // The picked row is WAIT without a correct id, otherwise CORRECT or WRONG. An unpicked
        // correct row shows CORRECT only once some choice exists, so the right answer is revealed
        // after answering. With correct "a" and a pick of "b", row a is CORRECT, row b is WRONG
        // and the rest are NO_ANSWER.
        return if (selectedChoiceId == option.id()) {
            if (correctChoiceId == null) {
                return ChoiceState.WAIT
            }
            if (selectedChoiceId == correctChoiceId) {
                ChoiceState.CORRECT
            } else {
                ChoiceState.WRONG
            }
        } else if (correctChoiceId == option.id()) {
            if (selectedChoiceId == null) {
                ChoiceState.NO_ANSWER
            } else {
                ChoiceState.CORRECT
            }
        } else {
            ChoiceState.NO_ANSWER
        }
    }

    /**
     * Gives the same fill and text colour as the WAIT state but leaves the icon's visibility
     * unchanged.
     */
    private fun applyDefaultChoiceStyle(choiceLayout: ConstraintLayout?, choiceText: RtlTextView?) {
        val priColorSecondary = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary)
        choiceLayout?.background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.DP16, priColorSecondary, priColorSecondary)
        choiceText?.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_white))
    }

    private fun applyChoiceState(choiceImage: AppCompatImageView?, choiceText: RtlTextView?,
                                 choiceLayout: ConstraintLayout?, state: ChoiceState) {
        when (state) {
            // A themed border over the background colour, primary text, and no icon.
            ChoiceState.NO_ANSWER -> {
                choiceLayout?.background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.DP16,
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.mdl_questions_package_choice_border_color),
                        AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorBackground))
                choiceText?.setTextColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorPrimary))
                choiceImage?.visibility = View.GONE
            }
            ChoiceState.WAIT -> {
                val priColorSecondary = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary)
                choiceLayout?.background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.DP16, priColorSecondary, priColorSecondary)
                choiceText?.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_white))
                choiceImage?.visibility = View.GONE
            }
            else -> {
                // The else branch covers CORRECT and WRONG: a red or green filled row, white text
                // and the matching icon.
                choiceImage?.visibility = View.VISIBLE
                val color: Int
                if (state == ChoiceState.WRONG) {
                    // Icons are found by name at run time through getDrawableId.
                    choiceImage?.setImageResource(getDrawableId("m_ic_question_package_wrong"))
                    color = ContextCompat.getColor(context, R.color.mdl_nc_generic_red)
                } else {
                    choiceImage?.setImageResource(getDrawableId("m_ic_question_package_right"))
                    color = ContextCompat.getColor(context, R.color.mdl_nc_generic_green)
                }
                choiceLayout?.background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.DP16, color, color)
                choiceText?.setTextColor(ContextCompat.getColor(context, R.color.mdl_nc_generic_white))
            }
        }
    }

    private fun getDrawableId(drawableName: String): Int {
        // Resources.getIdentifier returns 0 when no drawable has that name.
        return context.resources.getIdentifier(drawableName, "drawable", context.packageName)
    }

    private fun setCover(cover: String?) {
        // The placeholder shows when the URL is null or empty. With a URL, the cover loads it.
        if (cover.isNullOrEmpty()) {
            coverImage?.visibility = View.VISIBLE
            // If the placeholder has no resource id, the cover stays visible with whatever image
            // it already held.
            if (AppServices.Placeholders.getDefault_2_1().resId() != null) {
                coverImage?.setImageDrawable(ContextCompat.getDrawable(context, AppServices.Placeholders.getDefault_2_1().resId()!!))
            }
        } else {
            // Hands the URL, this view, the cover view, a value of 6f converted by
            // DensityUtils.toPx, and the same placeholder to the shared loader.
            AppUtils.setImageRounded(cover, this, coverImage, DensityUtils.toPx(6f), AppServices.Placeholders.getDefault_2_1())
            coverImage?.visibility = View.VISIBLE
        }
    }

    /**
     * Must be called before the first choice click or the end of the countdown.
     */
    fun setOnChoiceClickListener(delegate: (option: Option?, time: String?) -> Unit) {
        this.delegate = delegate
    }

    private fun isValidChoiceCount(count: Int): Boolean {
        // For example, 1 or 5 choices return false, and the container is hidden.
        return count in listOf(HORIZONTAL_TWO_CHOICES, VERTICAL_THREE_CHOICES, GRID_CHOICES_NUMBER)
    }

    /**
     * The accepted choice counts, named after the layout each one uses.
     */
    companion object {
        const val HORIZONTAL_TWO_CHOICES = 2
        const val VERTICAL_THREE_CHOICES = 3
        const val GRID_CHOICES_NUMBER = 4
    }
}
