/*
 * Shows the signed-in user's referral code in a bordered box with copy and share buttons.
 * initViews inflates the layout, styles the three views from theme colors and reads the code once
 * from UserManager. setRefCode repeats that read for later refreshes. Both button handlers work
 * from the text currently shown and report to the question-of-day analytics only when that text is
 * non-empty.
 */
package com.fenvidor.smx.content.quizpackage.dailyquestions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import app.atom.Universe
import app.factory2.DensityUtils
import app.theme.AndroidUtils
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.rtlizer.RtlTextView

class InvitationCodeShareView : RelativeLayout {

    private lateinit var tvInviteCode: RtlTextView
    private lateinit var linShare: LinearLayout
    private lateinit var linCopy: LinearLayout
    private var shareText: String? = null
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
        inflate(context, R.layout.m_q_p_invitation_code_share, this)
        val border = DensityUtils.toPx(1F)
        val corner = DensityUtils.toPx(4F)
        val dividerColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, android.R.attr.divider)
        val textColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(context, R.attr.colorPrimary)
        tvInviteCode = findViewById(R.id.txt_invite_code)
        // The code box passes the divider color and 0, while the buttons below pass 0 and the
        // primary color in the same two slots, so the box and buttons are styled differently.
        val inviteBackground = AppUtils.DrawableBuilder.builder(
            border,
            corner,
            dividerColor,
           0
        )
        tvInviteCode.background = inviteBackground
        // The user value may be null, in which case the code view gets no text, and copy and share
        // then skip their analytics calls.
        val user = UserManager.get().user.value
        tvInviteCode.text = user?.referralCode()
        linCopy = findViewById(R.id.lin_copy)
        linCopy.background = AppUtils.DrawableBuilder.builder(
            border,
            corner,
            0,
            textColor
        )
        linCopy.setOnClickListener {
            copyReferralCode()
        }
        linShare = findViewById(R.id.lin_share)
        linShare.background = AppUtils.DrawableBuilder.builder(
            border,
            corner,
            0,
            textColor
        )
        linShare.setOnClickListener {
            shareReferralCode()
        }
    }

    /**
     * initViews reads the code only once, so callers use this to show a code that arrived after
     * inflation.
     */
    fun setRefCode() {
        val user = UserManager.get().user.value
        tvInviteCode?.text = user?.referralCode()
    }

    fun setShareText(s: String?) {
        shareText = s
    }

    private fun copyReferralCode() {
        val clipboard = App.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the view currently shows under the label "referral_code", even when that
        // is empty. The toast below appears in either case.
        val clip = ClipData.newPlainText("referral_code", tvInviteCode.text)
        clipboard.primaryClip = clip
        Toast.makeText(App.get(), App.get().getString(R.string.mdl_st_common_copied), Toast.LENGTH_LONG).show()
        val text = tvInviteCode.text
        if (text.isNullOrEmpty().not()) {
            App.environment().analytics().questionOfDayAnalytics().main()
                .selectReferralCopy(text.toString())
        }
    }

    private fun shareReferralCode() {
        val text = tvInviteCode.text
        // If no navigator is returned, the safe call skips navigation, and the analytics event can
        // still fire.
        val navigator = Universe.navigator(QuestionOfDayShare.INSTANCE.share())
        navigator?.navigate()
        if(text.isNullOrEmpty().not()){
            App.environment().analytics().questionOfDayAnalytics().main().selectReferralShare()
        }
    }
}
