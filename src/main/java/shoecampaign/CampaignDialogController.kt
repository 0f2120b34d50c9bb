/*
 * Shows a campaign dialog as a Conductor controller. A caller first fills the text and color
 * through one of the bind methods, and onAttach then copies those values into the inflated layout.
 * A point appears either as text in a colored oval or, when it is absent or "-", as an icon.
 * Closing by the button or by back pops the last controller and notifies the target controller.
 * The session id is saved with the state, so a copy restored under a different session removes
 * itself.
 */
package shoecampaign

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialog.DismissDialogListener
import app.factory2.DensityUtils
import app.navigation.ControllerNavigator
import app.theme.AndroidUtils
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView

class CampaignDialogController(bundle: Bundle) : LifecycleController(bundle) {

    private lateinit var subtitleText: RtlTextView
    private lateinit var tvPoint: RtlTextView
    private lateinit var ivPoint: ImageView
    private lateinit var tvTitle: RtlTextView
    private lateinit var messageText: RtlTextView
    private lateinit var ivClose: ImageView
    private lateinit var qView: View
    /**
     * These lateinit fields are set only by a bind call, so attaching before any bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var subtitleValue: String
    private lateinit var dialogMessage: String
    private var pointValue: String? = null
    private var pointDrawable: Drawable? = null
    /**
     * Holds a color resource id, not a color value, and it is resolved with ContextCompat at bind
     * time, so it must name a real color resource by then.
     */
    private var colorRes = 0
    /**
     * Null unless state was restored; it then holds the session id that was saved earlier.
     */
    private var sessionId: String? = null
    private var extraText: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        qView = inflater.inflate(R.layout.m_messi_q_p_dialog, container, false)
        return qView
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // A dialog restored into another app session is dropped instead of shown.
        if (sessionId != null && sessionId != App.getSessionId()) {
            router.popCurrentController()
            return
        }
        bindViews(view)
    }

    override fun handleBack(): Boolean {
        dismiss()
        return true
    }

    private fun bindViews(view: View) {
        val vgDialog = view.findViewById<ConstraintLayout>(R.id.vg_dialog)
        ivClose = view.findViewById(R.id.iv_close)
        tvPoint = view.findViewById(R.id.tv_point)
        ivPoint = view.findViewById(R.id.iv_point)
        tvTitle = view.findViewById(R.id.tv_title)
        subtitleText = view.findViewById(R.id.tv_subtitle)
        messageText = view.findViewById(R.id.tv_message)

        val backgroundColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(view.context, R.attr.colorBackground)
        vgDialog.background = AppUtils.DrawableBuilder.builder(android.graphics.Color.TRANSPARENT, DensityUtils.DP24, backgroundColor, backgroundColor)

        ivClose.setOnClickListener(NoOpClickListener)

        // A "-" is treated like no point; for example, bind(..., "-", ...) shows the image view
        // instead of the text.
        if (pointValue == null || pointValue == "-") {
            tvPoint.visibility = View.GONE
            ivPoint.visibility = View.VISIBLE
            // Without a drawable, the image view keeps whatever its layout gives it.
            if (pointDrawable != null) ivPoint.setImageDrawable(pointDrawable)
        } else {
            tvPoint.text = pointValue
            tvPoint.visibility = View.VISIBLE
            ivPoint.visibility = View.GONE
        }

        // The oval background is set even when tvPoint is hidden.
        tvPoint.background = AppUtils.DrawableBuilder.builderOvalType(ContextCompat.getColor(view.getContext(), colorRes))
        tvTitle.setTextColor(ContextCompat.getColor(view.getContext(), colorRes))
        tvTitle.text = title
        subtitleText.text = subtitleValue
        messageText.text = dialogMessage

        ivClose.setOnClickListener({ dismiss() })
    }

    private fun dismiss () {
        // The dialog is closed first, and then the target controller is told.
        ControllerNavigator.closeLast()
        notifyDismissListener()
    }

    /**
     * The listener is notified only when the target controller implements DismissDialogListener.
     */
    private fun notifyDismissListener() {
        // Listeners are found only through targetController, so a dialog pushed without a target
        // notifies nobody.
        val controller = targetController
        if (controller is DismissDialogListener) {
            controller.onDissmissDialog()
        }
    }

    /**
     * Text-point variant: pointText is shown as given unless it is null or "-", and any earlier
     * pointDrawable is left in place.
     */
    fun bind(subtitle: String, pointText: String?, title:String, message: String, colorRes: Int, extraText: String?) {
        this.subtitleValue = subtitle
        this.pointValue = pointText
        this.title = title
        this.dialogMessage = message
        this.colorRes = colorRes
        this.extraText = extraText
    }

    /**
     * Clears the point text, so bindViews shows the icon branch with whatever drawable an earlier
     * bindIcon set.
     */
    fun bind(subtitle: String, title:String, message: String, colorRes: Int, extraText: String?) {
        this.subtitleValue = subtitle
        this.pointValue = null
        this.title = title
        this.dialogMessage = message
        this.colorRes = colorRes
        this.extraText = extraText
    }

    /**
     * Clears pointValue so that bindViews takes the icon branch and shows this drawable.
     */
    fun bindIcon(subtitle: String, pointDrawable: Drawable?, title:String, message: String, colorRes: Int, extraText: String?) {
        this.pointValue = null
        this.subtitleValue = subtitle
        this.pointDrawable = pointDrawable
        this.title = title
        this.dialogMessage = message
        this.colorRes = colorRes
        this.extraText = extraText
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the current session id, not the restored one, so a later restore is compared
        // against the session that last saved.
        outState.putString("sessionId", App.getSessionId())
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sessionId = savedInstanceState.getString("sessionId")
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {}
    }
}
