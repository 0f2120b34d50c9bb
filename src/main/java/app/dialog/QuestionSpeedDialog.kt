/*
 * Shows a result dialog for a question set. bind stores the texts, the score, a color resource,
 * the package id and the question list, and onAttach later applies them to the inflated layout
 * through setupViews. bind must run on the instance before it is attached; otherwise onAttach pops
 * the controller instead of reading unset lateinit fields. Taps start sharing, open the user's
 * score screen or close the dialog, and every tap except the close icon sends a HelpArchive event
 * with the stored packageId. Closing, including by back, goes through closeDialog so the target
 * controller's dismiss listener is told.
 */
package app.dialog

import app.quiz.Question2
import app.quiz.QuestionSet
import android.annotation.SuppressLint
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.content.quizpackage.questions.questiondetail.question.SituationInQuestion
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView
import app.basic.ContentElement.ContentElementValue
import app.atom.Universe
import app.navigation.ControllerNavigator
import app.questions.HelpArchive
import app.questions.dialogs.QuestionDialogs
import app.factory2.DensityUtils.DP24
import app.theme.AndroidUtils.SystemUtils.ThemeUtils

class QuestionSpeedDialog(bundle: Bundle) : LifecycleController(bundle) {
    private lateinit var qView: View
    private lateinit var ivClose: ImageView
    private lateinit var tvPoint: RtlTextView
    private lateinit var ivPoint: ImageView
    private lateinit var tvAccept: RtlTextView
    private lateinit var tvMessage: RtlTextView
    private lateinit var tvShowMyScore: RtlTextView
    private lateinit var tvTitle: RtlTextView
    private lateinit var tvSubtitle: RtlTextView
    /**
     * Score text. Null or "-" means there is no score, so ivPoint is shown instead of the number.
     */
    private var point: String? = null
    private lateinit var subtitle: String
    private lateinit var title: String
    private lateinit var message: String
    /**
     * A color resource id, resolved with ContextCompat.getColor for the score badge and the title
     * color, not a packed color value.
     */
    private var color: Int = 0
    private var packageId: String? = null
    private lateinit var questions: List<Question2>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        qView = inflater.inflate(R.layout.m_q_p_dialog_speed, container, false)
        return qView
    }

    /**
     * Unlike ShareResultDialog, no session check runs here, so setupViews reads the bound
     * fields on attach whenever bind has run.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        // bind sets questions near its end, so an instance made without bind, such as one
        // recreated by the router from its Bundle, lands here. Popping it avoids an
        // UninitializedPropertyAccessException in setupViews.
        if (!::questions.isInitialized) {
            router.popController(this)
            return
        }
        setupViews(view)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews(view: View) {
        // The situation view receives the same list both for its content and for its coloring.
        val sitInQuestions = view.findViewById<SituationInQuestion>(R.id.v_situationInQuestion)
        sitInQuestions.bind(questions)
        sitInQuestions.setQuestionColor(questions)
        val layout = view.findViewById<ConstraintLayout>(R.id.vg_dialog)
        ivClose = view.findViewById(R.id.iv_close)
        tvPoint = view.findViewById(R.id.tv_point)
        ivPoint = view.findViewById(R.id.iv_point)
        tvTitle = view.findViewById(R.id.tv_title)
        tvMessage = view.findViewById(R.id.tv_message)
        tvSubtitle = view.findViewById(R.id.tv_Subtitle)
        tvShowMyScore = view.findViewById(R.id.tv_showMyScore)
        tvAccept = view.findViewById(R.id.tv_invite_accept)
        val tvCancel = view.findViewById<RtlTextView>(R.id.tv_invite_cancel)
        val background = ThemeUtils.readColor(view.context, R.attr.colorBackground)
        layout.background = AppUtils.DrawableBuilder.builder(0, DP24, background, background)

        // Example: point "7" shows the text badge reading "7". Null or "-" hides the badge and
        // shows ivPoint, whose image is not changed here.
        if (point != null && point != "-") {
            tvPoint.visibility = View.VISIBLE
            ivPoint.visibility = View.GONE
            tvPoint.text = point
        } else {
            tvPoint.visibility = View.GONE
            ivPoint.visibility = View.VISIBLE
        }
        tvShowMyScore.setOnClickListener {
            // Universe.navigator can return null, and then no navigation happens, but the score
            // event below is still sent.
            val navigator = Universe.navigator(ContentElementValue.builder().url("https://api.example/v8_2_0/questions_package/scores/user").atom(Universe.atom("ScoreDetail")).build())
            navigator?.navigate()
            HelpArchive.sendUserScoreEvent(packageId)
        }
        tvSubtitle.text = subtitle
        tvTitle.text = title
        tvMessage.text = message
        // The same green is passed for both color arguments of the builder.
        tvAccept.background = AppUtils.DrawableBuilder.builder(0, DP24, ContextCompat.getColor(view.context, R.color.mdl_nc_generic_green), ContextCompat.getColor(view.context, R.color.mdl_nc_generic_green))
        tvPoint.background = AppUtils.DrawableBuilder.builderOvalType(ContextCompat.getColor(view.context, color))
        tvTitle.setTextColor(ContextCompat.getColor(view.context, color))
        // Accept starts sharing and records it, but it leaves the dialog open.
        tvAccept.setOnClickListener {
            QuestionDialogs.INSTANCE.share()
            HelpArchive.sendShareEvent(packageId)
        }
        // Cancel closes the dialog and records a skip. The close icon below closes it without
        // sending an event.
        tvCancel.setOnClickListener {
            closeDialog()
            HelpArchive.sendShareSkipEvent(packageId)
        }
        ivClose.setOnClickListener { closeDialog() }
    }

    /**
     * Closes through the shared navigator, then notifies the target controller if it implements
     * DismissDialogListener.
     */
    private fun closeDialog() {
        ControllerNavigator.closeLast()
        notifyDismissListener()
    }


    private fun notifyDismissListener() {
        // targetController is read through a Java getter, so Kotlin cannot smart cast it and the
        // explicit cast is needed. With no target, or a target of another type, nothing is called.
        if (targetController is DismissDialogListener) (targetController as DismissDialogListener).onDissmissDialog()
    }

    /**
     * Returning true consumes back so the router does not pop the dialog on its own. closeDialog
     * does the closing and also notifies the listener.
     */
    override fun handleBack(): Boolean {
        closeDialog()
        return true
    }


    /**
     * Must be called before the dialog is attached. If questions() returns null, the !! throws and
     * leaves questions and packageId unset, so onAttach then pops the dialog.
     */
    fun bind(subtitle: String, questions: QuestionSet, point: String?, title: String, message: String, color: Int, packageId: String?) {
        this.subtitle = subtitle
        this.point = point
        this.title = title
        this.message = message
        this.color = color
        this.questions = questions.questions()!!
        this.packageId = packageId
    }

}
