/*
 * Shows a share-your-result dialog whose texts, score or icon, color resource and package id come
 * from one of the three bind methods, which are called before the controller is attached. onAttach
 * hands these values to setupViews, which fills the inflated layout and wires the buttons for
 * sharing, opening the user's score screen, skipping and closing. Every action except the close
 * icon sends an analytics event with packageId. The current app session id is saved with the
 * instance state and compared on attach after a restore, so a dialog carried into a new session
 * removes itself.
 */
package app.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView
import app.atom.Universe
import app.basic.ContentElement.ContentElementValue
import app.navigation.ControllerNavigator
import app.questions.HelpArchive
import app.questions.dialogs.QuestionDialogs
import app.factory2.DensityUtils.DP24
import app.theme.AndroidUtils.SystemUtils.ThemeUtils

class ShareResultDialog(bundle: Bundle) : LifecycleController(bundle) {
    private lateinit var qView: View
    private lateinit var ivClose: ImageView
    private lateinit var tvPoint: RtlTextView
    private lateinit var ivPoint: ImageView
    private lateinit var tvAccept: RtlTextView
    private lateinit var tvMessage: RtlTextView
    private lateinit var tvShowMyScore: RtlTextView
    private lateinit var tvSubtitle: RtlTextView
    private lateinit var tvTitle: RtlTextView
    private var point: String? = null
    private lateinit var subtitle: String
    /**
     * Only bindIcon sets this. It is drawn into ivPoint when no score text is shown, and the other
     * two bind methods leave it as it was.
     */
    private var icon: Drawable? = null
    private lateinit var title: String
    private lateinit var message: String
    private var color: Int = 0
    private var packageId: String? = null
    /**
     * Null on a fresh instance. Only onRestoreInstanceState fills it, so the session check in
     * onAttach runs only after a restore.
     */
    private var savedSessionId:String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        qView = inflater.inflate(R.layout.m_q_p_dialog, container, false)
        return qView
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // A dialog restored from an earlier session is discarded
        if (savedSessionId != null) {
            // Example: saved "A" and current "B" pops the dialog and skips setupViews. Equal ids
            // continue to setupViews.
            if (App.getSessionId() != savedSessionId) {
                router.popCurrentController()
                return
            }
        }
        setupViews(view)
    }


    override fun handleBack(): Boolean {
        closeDialog()
        return true
    }

    /**
     * A stateless singleton listener whose onClick does nothing.
     */
    private object NoOpClickListener:View.OnClickListener{
        override fun onClick(view: View?) {}
    }

    @SuppressLint("SetTextI18n", "ResourceAsColor", "InflateParams")
    private fun setupViews(view: View) {
        val layout = view.findViewById<ConstraintLayout>(R.id.vg_dialog)
        ivClose = view.findViewById(R.id.iv_close)
        tvPoint = view.findViewById(R.id.tv_point)
        ivPoint = view.findViewById(R.id.iv_point)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubtitle = view.findViewById(R.id.tv_subtitle)
        tvMessage = view.findViewById(R.id.tv_message)
        tvShowMyScore = view.findViewById(R.id.tv_showMyScore)
        tvAccept = view.findViewById(R.id.tv_invite_accept)
        val tvCancel = view.findViewById<RtlTextView>(R.id.tv_invite_cancel)
        val background = ThemeUtils.readColor(view.context, R.attr.colorBackground)
        layout.background = AppUtils.DrawableBuilder
            .builder(0, DP24, background, background)

        ivClose.setOnClickListener(NoOpClickListener)
        // Score "12" fills tvPoint and hides ivPoint. Null or "-" shows ivPoint instead, with icon
        // drawn into it when one was bound.
        if (point != null && point != "-") {
            tvPoint.text = point
            tvPoint.visibility = View.VISIBLE
            ivPoint.visibility = View.GONE
        } else {
            tvPoint.visibility = View.GONE
            ivPoint.visibility = View.VISIBLE
            if (icon != null) ivPoint.setImageDrawable(icon)
        }
        tvShowMyScore.setOnClickListener {
            // If the navigator is null, no navigation happens, but the score event is still sent.
            val navigator = Universe.navigator(ContentElementValue.builder()
                    .url("https://api.example/v8_2_0/questions_package/scores/user")
                    .atom(Universe.atom("ScoreDetail")).build())
            navigator?.navigate()
            HelpArchive.sendUserScoreEvent(packageId)
        }
        tvSubtitle.text = subtitle
        tvTitle.text = title
        tvMessage.text = message
        tvAccept.background = AppUtils.DrawableBuilder.builder(0, DP24, ContextCompat.getColor(view.context, R.color.mdl_nc_generic_green), ContextCompat.getColor(view.context, R.color.mdl_nc_generic_green))
        // color is a color resource id, resolved here for both the oval badge and the title text.
        tvPoint.background = AppUtils.DrawableBuilder.builderOvalType(ContextCompat.getColor(view.context, color))
        tvTitle.setTextColor(ContextCompat.getColor(view.context, color))
        // Sharing keeps the dialog open. Only cancel and the close icon dismiss it.
        tvAccept.setOnClickListener {
            QuestionDialogs.INSTANCE.share()
            HelpArchive.sendShareEvent(packageId)
        }
        // Cancel closes the dialog and records a skip. The close icon closes it without sending an
        // event.
        tvCancel.setOnClickListener {
            closeDialog()
            HelpArchive.sendShareSkipEvent(packageId)
        }
        ivClose.setOnClickListener {
            closeDialog()
        }

    }

    /**
     * Back and both close buttons end here. The shared navigator closes the last controller first,
     * and then the target controller is notified.
     */
    private fun closeDialog() {
        ControllerNavigator.closeLast()
        notifyDismissListener()
    }


    private fun notifyDismissListener() {
        // Does nothing when there is no target controller or it does not implement
        // DismissDialogListener.
        if (targetController is DismissDialogListener) (targetController as DismissDialogListener).onDissmissDialog()
    }

    /**
     * Shows point as score text unless it is null or "-".
     */
    fun bind(subtitle: String, point: String?, title: String, message: String, color: Int, packageId: String?) {
        this.subtitle = subtitle
        this.point = point
        this.title = title
        this.message = message
        this.color = color
        this.packageId = packageId
    }

    /**
     * Clears point so the icon branch runs in setupViews. icon itself is not touched.
     */
    fun bind(subtitle: String, title: String, message: String, color: Int, packageId: String?) {
        this.subtitle = subtitle
        this.point = null
        this.title = title
        this.message = message
        this.color = color
        this.packageId = packageId
    }

    /**
     * Clears point so that a non-null icon replaces ivPoint's image when the dialog is attached.
     */
    fun bindIcon(subtitle: String, icon: Drawable?, title: String, message: String, color: Int, packageId: String?) {
        this.point = null
        this.subtitle = subtitle
        this.icon = icon
        this.title = title
        this.message = message
        this.color = color
        this.packageId = packageId
    }
    /**
     * Adds only the session id current at save time under "sessionId". The bound texts are not
     * written here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("sessionId", App.getSessionId())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Read back so that onAttach can compare it with the session id current at that moment.
        savedSessionId = savedInstanceState.getString("sessionId")
    }
}
