/*
 * A dismissable overlay that collects an invitation code. Every constructor runs initViews, which
 * inflates the layout, gives the input, submit button and card rounded backgrounds, and wires the
 * clicks. The host calls bind to set the title and callback, then show. Submit passes the typed
 * text to the callback and closes through bye, while the close icon and the outer container only
 * close.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import app.factory2.DensityUtils
import app.factory2.ViewUtils
import app.theme.AndroidUtils
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView
import launch.LaunchManager

class InvitationCodeSenderView : RelativeLayout {

    /**
     * Set only by bind, so bind must have been called with a non-null message before the submit
     * button is pressed.
     */
    private lateinit var onSubmitCode: (String) -> Unit
    private var rootContainer: ViewGroup? = null
    private var container: ViewGroup? = null
    private var inviteTitle: RtlTextView? = null
    private var submitButton: RtlTextView? = null
    private var codeInput: EditText? = null
    private var closeIcon: ImageView? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.m_q_p_invitation_code, this)
        rootContainer = findViewById(R.id.rl_container)
        container = findViewById(R.id.ll_container)
        closeIcon = findViewById(R.id.iv_close)
        inviteTitle = findViewById(R.id.tv_inviteTitle)
        submitButton = findViewById(R.id.tv_submit)
        codeInput = findViewById(R.id.et_code)
        val codeInputBackground = AndroidUtils.SystemUtils.ThemeUtils
            .readColor(context, R.attr.sectionBackground)

        codeInput?.background = AppUtils.DrawableBuilder.builder(
            DensityUtils.DP1,
            DensityUtils.toPx(18F),
            codeInputBackground,
            codeInputBackground
        )
        val submitBackground = ContextCompat.getColor(context, R.color.mdl_nc_generic_green)

        submitButton?.background = AppUtils.DrawableBuilder.builder(
            DensityUtils.DP1,
            DensityUtils.toPx(18F),
            submitBackground,
            submitBackground
        )

        val containerColor = AndroidUtils.SystemUtils.ThemeUtils
            .readColor(context, R.attr.colorBackground)
        container?.background = AppUtils.DrawableBuilder.builder(
            DensityUtils.DP1,
            DensityUtils.toPx(24F),
            containerColor,
            containerColor
        )
        submitButton?.setOnClickListener {
            // Only an empty field is rejected, so a code of just spaces such as " " still reaches
            // the callback.
            if (codeInput == null || codeInput?.text == null || codeInput?.text.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    App.get()
                        .getString(R.string.mdl_questions_package_enter_your_invitation_code),
                    Toast.LENGTH_SHORT
                )
                    .show()
                hideKeyboard()
                return@setOnClickListener
            }
            // The text is read before bye, because bye clears the field and would otherwise hand
            // the callback an empty string.
            onSubmitCode(
                codeInput?.text.toString()
            )
            bye()
            hideKeyboard()
        }
        closeIcon?.setOnClickListener {
            bye()
        }
        // Tapping the outer container also dismisses, so a tap anywhere on the root closes the
        // overlay without submitting.
        rootContainer?.setOnClickListener {
            bye()
        }
    }

    // Keyboard is only hidden when the current launch context is an activity
    private fun hideKeyboard() {
        if (LaunchManager.getCurrent() != null && LaunchManager.getCurrent() is Activity) {
            ViewUtils.hideKeyboard(LaunchManager.getCurrent() as Activity, codeInput)
        }
    }

    fun show() {
        // Animates only from a hidden state, so calling show while already visible does not replay
        // the animation.
        if (visibility != View.VISIBLE) {
            AppUtils.AnimationHelper.setVisibilityAnimation(this, View.VISIBLE, 200)
        }
    }

    fun bye() {
        // Clearing here means every later show starts with an empty field, whether the overlay
        // closed by submit, icon or outside tap.
        codeInput?.setText("")
        AppUtils.AnimationHelper.setVisibilityAnimation(this, View.GONE, 200)
    }

    fun bind(noticeMessage: String?, onSubmitCode: (String) -> Unit) {
        // A null message leaves both the title and the callback untouched, so an earlier binding,
        // if any, stays in effect.
        if (noticeMessage == null) {
            return
        }
        inviteTitle?.text = noticeMessage
        this.onSubmitCode = onSubmitCode
    }
}
