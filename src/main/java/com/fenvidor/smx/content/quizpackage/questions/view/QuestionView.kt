/*
 * Renders one quiz question as a compound view: a cover image, the title, an optional number
 * badge, a countdown badge and two to four answer slots. bind() fills everything and starts a
 * CountDownTimer; each tick recolours the badge, and on timeout the correct slot is revealed and
 * the delegate gets a null choice. A tap on a slot sends the choice and the badge text to the
 * delegate and sets requesting, which blocks further taps until showResponse() clears it and
 * styles the picked slot. The flags userAnswered, answerRevealed and requesting are shared by the
 * timer callbacks, the click handlers and showResponse.
 */
package com.fenvidor.smx.content.quizpackage.questions.view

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
import app.quiz.Option as IdTextData
import app.quiz.Question2 as ResultQuestion
import app.theme.AndroidUtils.SystemUtils
import com.fenvidor.smx.misc.platform.AppServices
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView

class QuestionView : ConstraintLayout {


    /**
     * Kotlin runs the property initializers after the super call and before this body, so the `=
     * null` defaults do not overwrite what initViews assigns.
     */
    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }


    /**
     * All view fields stay null until initViews runs, and every use goes through a safe call.
     */
    private var flChoices: LinearLayout? = null
    private var tvQuestionNumber: RtlTextView? = null
    private var tvChoice1: RtlTextView? = null
    private var tvChoice2: RtlTextView? = null
    private var tvChoice3: RtlTextView? = null
    private var tvChoice4: RtlTextView? = null
    private var tvQuestion: RtlTextView? = null
    private var imgChoice1: AppCompatImageView? = null
    private var imgChoice2: AppCompatImageView? = null
    private var imgChoice3: AppCompatImageView? = null
    private var imgChoice4: AppCompatImageView? = null
    private var clChoice1: ConstraintLayout? = null
    private var clChoice2: ConstraintLayout? = null
    private var clChoice3: ConstraintLayout? = null
    private var clChoice4: ConstraintLayout? = null
    private var vgTimeBackground: RelativeLayout? = null
    private var timeContainer: ConstraintLayout? = null
    private var coverImage: SMImageView? = null
    private var qTime: RtlTextView? = null
    /**
     * Set only by setOnChoiceClickListener, which must be called before any tap or timeout,
     * because reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var delegate: (IdTextData?, String) -> Unit

    private var countDownTimer: CountDownTimer? = null
    /**
     * Once true, it stops the countdown from starting, makes taps return early and shows the
     * correct slot as CORRECT in getChoiceState.
     */
    private var answerRevealed = false
    /**
     * Set by a handled tap and cleared only by showResponse, so it blocks every tap in between.
     */
    var requesting: Boolean = false
    /**
     * Set on any tap that passes the requesting guard, even when the answer is already revealed,
     * and it is never reset in this class.
     */
    private var userAnswered: Boolean = false

    companion object {
        /**
         * These hold the same three counts that isValidChoiceCount accepts.
         */
        internal const val GRID_CHOICES_NUMBER = 4
        internal const val VERTICAL_THREE_CHOICES = 3
        internal const val HORIZONTAL_TWO_CHOICES = 2
    }

    private fun initViews() {
        inflate(context, R.layout.m_q_p_question_view, this)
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
        tvQuestionNumber = findViewById(R.id.tv_q_number)
        qTime = findViewById(R.id.tv_time)
        tvQuestion = findViewById(R.id.tv_question)
        flChoices = findViewById(R.id.fl_choices)
        vgTimeBackground = findViewById(R.id.vg_time_background)
        timeContainer = findViewById(R.id.vg_time)
        (vgTimeBackground as RelativeLayout).background = AppUtils.DrawableBuilder.builderOvalType(
                DensityUtils.DP1,
                SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary),
                0)
        tvQuestionNumber?.run {
            background = AppUtils.DrawableBuilder.builderOvalType(
                    DensityUtils.DP2,
                    ContextCompat.getColor(this@QuestionView.context, R.color.mdl_nc_generic_gray_33),
                    SystemUtils.ThemeUtils.readColor(tvQuestionNumber?.context, R.attr.colorBackground))
        }


    }

    /**
     * answerRevealed must be stored before startTimer, because startTimer reads it to decide
     * whether to run the countdown at all.
     */
    fun bind(question: ResultQuestion, answerRevealed: Boolean, isTimeActive: Boolean) {
        this.answerRevealed = answerRevealed
        setCover(question.imageUrl())
        if (question.answerSeconds() != null) {
            startTimer(question.answerSeconds()!!.toLong(), question)
        } else {
            // Without a duration on the question, the timer runs for 11000 ms.
            startTimer(11 * 1000, question)
        }
        tvQuestion?.run {
            text = question.title()
        }

        if (question.number() != null) {
            tvQuestionNumber?.run {
                text = question.number().toString()
            }
        } else {
            tvQuestionNumber?.visibility = View.GONE
        }

        setUpChoices(question)
        // Runs last, so its visibility choice for the number badge overrides the one made just
        // above.
        updateTimerVisibility(question, isTimeActive)
    }

    /**
     * After a reveal, the number and timer are shown only when isTimeActive is true. Before a
     * reveal, the timer is always shown and the number only when the question has one.
     */
    private fun updateTimerVisibility(question: ResultQuestion, isTimeActive: Boolean) {
        if (this.answerRevealed) {
            if (!isTimeActive) {
                tvQuestionNumber?.visibility = View.GONE
                timeContainer?.visibility = View.GONE
            } else {
                tvQuestionNumber?.visibility = View.VISIBLE
                timeContainer?.visibility = View.VISIBLE
            }
        } else {
            if (question.number() != null) {
                tvQuestionNumber?.run {
                    visibility = View.VISIBLE
                    text = question.number().toString()

                }
            } else {
                tvQuestionNumber?.visibility = View.GONE
            }
            timeContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * The badge is first painted from the stored answer time, and the countdown is built and
     * started only when the answer is not revealed. For example, a time of 11000 gives thirds of
     * 3666 ms.
     */
    private fun startTimer(time: Long, question: ResultQuestion) {
        val timeDividedByThree = time / 3


        if (question.userAnswerSeconds() != null) {
            qTime?.text = question.userAnswerSeconds().toString()
            updateTimeDisplay(question.userAnswerSeconds()!!.toLong() * 1000, timeDividedByThree, R.color.mdl_nc_generic_green)
        } else {
            qTime?.text = "-"
            // updateTimeDisplay rewrites the text from its millisecond argument, so this shows
            // "0". With a positive third it is drawn in red, since 0 falls below the first third.
            updateTimeDisplay(0, timeDividedByThree, R.color.mdl_nc_generic_green)
        }

        // Stops any timer left from an earlier bind before the early return or its replacement.
        countDownTimer?.cancel()
        if (answerRevealed) {
            return
        }

        // CountDownTimer.start() restarts from the full duration, so a view that is detached and
        // reattached begins its countdown again, unless the user has answered or the answer is
        // revealed.
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                if (!userAnswered && !answerRevealed) {
                    countDownTimer?.cancel()
                    countDownTimer?.start()
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                countDownTimer?.cancel()
            }

        })
        // Each call creates a new timer, and its onFinish keeps the question captured at that
        // time.
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                if (userAnswered) return
                if (answerRevealed) return
                // This reveal builds a copy of the question whose user choice is the correct id.
                // getChoiceState then marks that slot CORRECT, and the delegate is told there was
                // no answer with a null choice and empty time.
                countDownTimer?.cancel()
                // On timeout the correct choice is shown as the selected one
                val userAnswerId = question.correctChoiceId()
                val revealedQuestion = question.toBuilder().userChoiceId(userAnswerId).build()
                setUpChoices(revealedQuestion)
                delegate.invoke(null, "")
                answerRevealed = true

            }

            override fun onTick(millisUntilFinished: Long) {
                updateTimeDisplay(millisUntilFinished, timeDividedByThree, R.color.mdl_nc_generic_green)
            }

        }
        countDownTimer?.start()
    }

    /**
     * Example with a third of 3666 ms: 9000 is above 7332 and turns green, 5000 lies between 3666
     * and 7332 and turns yellow, and 2000 is below 3666 and turns red. The `color` argument is
     * kept only if none of the branches match.
     */
    private fun updateTimeDisplay(millisUntilFinished: Long, timeDividedByThree: Long, color: Int) {
        qTime?.text = (millisUntilFinished / 1000).toString()
        // Green in the first third of the time, yellow in the middle third, red in the last
        var timeColor = color
        if (millisUntilFinished > timeDividedByThree * 2) {
            timeColor = R.color.mdl_nc_generic_green
        } else if (millisUntilFinished < timeDividedByThree) {
            timeColor = R.color.mdl_nc_generic_red
        } else if (millisUntilFinished >= timeDividedByThree && millisUntilFinished <= timeDividedByThree * 2) {
            timeColor = R.color.mdl_nc_generic_yellow
        }

        qTime?.background = AppUtils.DrawableBuilder.builderOvalType(
                DensityUtils.DP1,
                SystemUtils.ThemeUtils.readColor(context, R.attr.sectionBackground),
                ContextCompat.getColor(context, timeColor))


    }

    /**
     * With a null list, or a count other than 2, 3 or 4, the whole choices container is hidden and
     * no slot is rebound.
     */
    private fun setUpChoices(question: ResultQuestion) {
        when {

            question.quizQuestionChoices() != null
                    && isValidChoiceCount(question.quizQuestionChoices()!!.size)
            -> {
                flChoices?.visibility = View.VISIBLE
                bindChoices(question.correctChoiceId(), question.userChoiceId(), question.quizQuestionChoices()!!)
            }
            else -> flChoices?.visibility = View.GONE
        }
    }

    /**
     * Returns whatever the time badge currently shows, or "0" when the badge or its text is null.
     */
    val currentSecond: String
        get() = qTime?.text?.toString() ?: "0"

    /**
     * Each slot is filled only when the list reaches its index, so choices[n] is never read out of
     * range. Slots past the list size are hidden along with their image and frame.
     */
    private fun bindChoices(correctChoiceId: String?,
                            userAnswerId: String?,
                            choices: List<IdTextData>) {
        val choiceViewCount = choices.size

        if (choiceViewCount > 0) {
            applyChoiceState(imgChoice1, tvChoice1, clChoice1, getChoiceState(correctChoiceId, userAnswerId, choices[0]))
            tvChoice1?.text = choices[0].text()
            setupChoiceClick(clChoice1, tvChoice1, choices[0])
            tvChoice1?.visibility = View.VISIBLE
            imgChoice1?.visibility = View.VISIBLE
            clChoice1?.visibility = View.VISIBLE
        } else {
            tvChoice1?.visibility = View.GONE
            imgChoice1?.visibility = View.GONE
            clChoice1?.visibility = View.GONE
        }
        if (choiceViewCount > 1) {
            applyChoiceState(imgChoice2, tvChoice2, clChoice2, getChoiceState(correctChoiceId, userAnswerId, choices[1]))
            tvChoice2?.text = choices[1].text()
            setupChoiceClick(clChoice2, tvChoice2, choices[1])
            tvChoice2?.visibility = View.VISIBLE
            imgChoice2?.visibility = View.VISIBLE
            clChoice2?.visibility = View.VISIBLE
        } else {
            tvChoice2?.visibility = View.GONE
            imgChoice2?.visibility = View.GONE
            clChoice2?.visibility = View.GONE
        }
        // Slots three and four also need their text view to exist inside the choices container, so
        // a layout without them still binds the first two.
        if (choiceViewCount > 2 && flChoices?.findViewById<RtlTextView>(R.id.tv_choice_3) != null) {
            applyChoiceState(imgChoice3, tvChoice3, clChoice3, getChoiceState(correctChoiceId, userAnswerId, choices[2]))
            tvChoice3?.text = choices[2].text()
            setupChoiceClick(clChoice3, tvChoice3, choices[2])
            tvChoice3?.visibility = View.VISIBLE
            imgChoice3?.visibility = View.VISIBLE
            clChoice3?.visibility = View.VISIBLE
        } else {
            tvChoice3?.visibility = View.GONE
            imgChoice3?.visibility = View.GONE
            clChoice3?.visibility = View.GONE
        }

        when {
            choiceViewCount > 3 && flChoices?.findViewById<RtlTextView>(R.id.tv_choice_4) != null -> {
                tvChoice4?.text = choices[3].text()
                applyChoiceState(imgChoice4, tvChoice4, clChoice4, getChoiceState(correctChoiceId, userAnswerId, choices[3]))
                setupChoiceClick(clChoice4, tvChoice4, choices[3])
                tvChoice4?.visibility = View.VISIBLE
                imgChoice4?.visibility = View.VISIBLE
                clChoice4?.visibility = View.VISIBLE
            }
            else -> {
                tvChoice4?.visibility = View.GONE
                imgChoice4?.visibility = View.GONE
                clChoice4?.visibility = View.GONE
            }
        }
    }

    /**
     * The listener sits on the text view, not the frame. Each rebind replaces it and captures the
     * new choice.
     */
    private fun setupChoiceClick(layout: ConstraintLayout?, textView: RtlTextView?, choice: IdTextData) {
        textView?.setOnClickListener {

            if (requesting)
                return@setOnClickListener

            userAnswered = true
            if (answerRevealed) return@setOnClickListener

            // The delegate receives the tapped choice and the seconds left as shown on the badge.
            delegate.invoke(choice, qTime?.text.toString())
            // With no timer, the handler stops here: the neutral style is not applied and
            // requesting stays false.
            countDownTimer ?: return@setOnClickListener
            countDownTimer?.cancel()
            countDownTimer?.onFinish()
            // The tapped slot gets the grey border and white text until showResponse restyles it.
            applyNeutralStyle(layout, textView)
            requesting = true
        }
    }


    /**
     * Clears requesting and marks the answer revealed. A null choiceId only resets slot one to
     * NO_ANSWER and returns without rebinding. Otherwise the choices list must be non-null or the
     * `!!` throws.
     */
    fun showResponse(question: ResultQuestion, choiceId: String?) {
        requesting = false
        var foundIndex = -1
        answerRevealed = true
        if (choiceId == null) {
            applyChoiceState(imgChoice1,
                    tvChoice1,
                    clChoice1,
                    ChoiceState.NO_ANSWER)
            return
        }

        // If two choices share the id, the last matching index wins. With no match, foundIndex
        // stays -1 and the posted block styles nothing.
        for (index in 0 until question.quizQuestionChoices()!!.size) {
            if (question.quizQuestionChoices()!![index].id() == choiceId) {
                foundIndex = index
            }
        }

        // post runs after this method returns, so it comes after the setUpChoices call below. The
        // picked slot therefore ends with the getAnswerState style rather than the one bindChoices
        // gave it.
        post {
            when (foundIndex) {
                0 -> {
                    applyChoiceState(imgChoice1,
                            tvChoice1,
                            clChoice1,
                            getAnswerState(question.correctChoiceId(), choiceId))
                }
                1 -> applyChoiceState(imgChoice2,
                        tvChoice2,
                        clChoice2,
                        getAnswerState(question.correctChoiceId(), choiceId))
                2 -> applyChoiceState(imgChoice3,
                        tvChoice3,
                        clChoice3,
                        getAnswerState(question.correctChoiceId(), choiceId))
                3 -> applyChoiceState(imgChoice4,
                        tvChoice4,
                        clChoice4,
                        getAnswerState(question.correctChoiceId(), choiceId))
            }
        }
        // Rebinds using the question's own stored user choice, not the choiceId argument.
        setUpChoices(question)
    }

    /**
     * With correct "b": user "b" gives CORRECT and user "a" gives WRONG. If the user id is
     * non-null but the correct id is null, the result is WAIT. If both are null, they are equal
     * and the result is CORRECT.
     */
    private fun getAnswerState(correctChoiceId: String?, userAnswerId: String?): ChoiceState {
        return when {
            userAnswerId != null && correctChoiceId == null -> ChoiceState.WAIT
            userAnswerId == correctChoiceId -> ChoiceState.CORRECT
            else -> ChoiceState.WRONG
        }
    }

    /**
     * Example with correct "b" and user "a": slot "a" becomes WRONG, and slot "b" becomes CORRECT
     * only after a reveal, otherwise NO_ANSWER. A user choice with an unknown correct id becomes
     * WAIT.
     */
    private fun getChoiceState(correctChoiceId: String?, userAnswerId: String?, choice: IdTextData): ChoiceState {
        return when {
            userAnswerId == choice.id() -> {
                when {
                    correctChoiceId == null -> ChoiceState.WAIT
                    userAnswerId == correctChoiceId -> ChoiceState.CORRECT
                    else -> ChoiceState.WRONG
                }
            }
            correctChoiceId == choice.id() -> if (answerRevealed) ChoiceState.CORRECT else ChoiceState.NO_ANSWER
            else -> ChoiceState.NO_ANSWER
        }
    }

    enum class ChoiceState {
        CORRECT, WRONG, NO_ANSWER, WAIT
    }

    /**
     * Draws the same grey border and fill with white text as the WAIT state, but leaves the result
     * image as it is.
     */
    private fun applyNeutralStyle(layout: ConstraintLayout?, textView: RtlTextView?) {
        val choiceBorder = SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary)
        layout?.run {
            background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1,
                    DensityUtils.DP4,
                    choiceBorder,
                    choiceBorder)
        }
        textView?.run {
            setTextColor(ContextCompat.getColor(this@QuestionView.context, R.color.mdl_nc_generic_white))
        }
    }

    /**
     * WAIT and NO_ANSWER hide the result image. CORRECT and WRONG show it with a green or red
     * border and fill and white text.
     */
    private fun applyChoiceState(image: AppCompatImageView?,
                                 textView: RtlTextView?,
                                 layout: ConstraintLayout?,
                                 state: ChoiceState) {


        when (state) {
            ChoiceState.WAIT -> {
                val choiceBorder = SystemUtils.ThemeUtils.readColor(context, R.attr.textColorSecondary)
                layout?.run {
                    background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1,
                            DensityUtils.DP4,
                            choiceBorder,
                            choiceBorder)
                }
                textView?.apply {
                    setTextColor(ContextCompat.getColor(this@QuestionView.context, R.color.mdl_nc_generic_white))
                }

                image?.visibility = View.GONE

            }
            ChoiceState.NO_ANSWER -> {
                layout?.background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1,
                        DensityUtils.DP4,
                        SystemUtils.ThemeUtils.readColor(context, R.attr.mdl_questions_package_choice_border_color),
                        SystemUtils.ThemeUtils.readColor(context, R.attr.colorBackground))
                textView?.apply {
                    setTextColor(SystemUtils.ThemeUtils.readColor(this@QuestionView.context, R.attr.textColorPrimary))
                }
                image?.visibility = View.GONE
            }
            else -> {
                image?.visibility = View.VISIBLE
                val color: Int
                if (state == ChoiceState.WRONG) {
                    image?.setImageResource(getDrawableId("m_ic_question_package_wrong"))
                    color = ContextCompat.getColor(context, R.color.mdl_nc_generic_red)
                } else {
                    image?.setImageResource(getDrawableId("m_ic_question_package_right"))
                    color = ContextCompat.getColor(context, R.color.mdl_nc_generic_green)
                }
                layout?.run {
                    background = AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.DP4, color, color)
                }

                textView?.apply {
                    setTextColor(ContextCompat.getColor(this@QuestionView.context, R.color.mdl_nc_generic_white))
                }


            }
        }

    }

    private fun getDrawableId(drawableName: String?): Int {
        // Resolves the drawable by name at runtime, and getIdentifier returns 0 when no drawable
        // has that name.
        return context.resources.getIdentifier(drawableName, "drawable", context.packageName)
    }

    private fun setCover(url: String?) {
        // A null or empty URL shows the default 2:1 placeholder. When that placeholder has no
        // resource id, the previous drawable stays.
        if (url == null || url.isEmpty()) {
            coverImage?.visibility = View.VISIBLE
            if (AppServices.Placeholders.getDefault_2_1().resId() != null) {
                coverImage?.setImageDrawable(ContextCompat.getDrawable(context,
                        AppServices.Placeholders.getDefault_2_1().resId()!!))
            }
        } else {
            // Loads the URL with 6 dp rounded corners and uses the same placeholder while loading.
            AppUtils.setImageRounded(url, this, coverImage, DensityUtils.toPx(6f), AppServices.Placeholders.getDefault_2_1())
            coverImage?.visibility = View.VISIBLE
        }
    }


    fun setOnChoiceClickListener(delegate: (IdTextData?, String) -> Unit) {
        this.delegate = delegate
    }

    private fun isValidChoiceCount(count: Int): Boolean {
        // One or more than four choices fail this check, and setUpChoices then hides the whole
        // choices block.
        return count == 2 || count == 3 || count == 4
    }


}
