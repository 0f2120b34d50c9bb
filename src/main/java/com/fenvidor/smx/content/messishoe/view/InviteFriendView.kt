/*
 * Displays an invite code with a share button and a copy button. Inflating the layout in init
 * finds the title, code, share and copy views, and gives each a background built from
 * DensityUtils.DP24: gray for the code, green for the two buttons. Tapping share sends shareText
 * through a system chooser, or the displayed code if no share text was set. Tapping copy puts the
 * displayed code on the clipboard. Both taps log the same analytics event. Callers set the code,
 * the share text and the title visibility after construction, and the view stores only the share
 * text itself.
 */
package com.fenvidor.smx.content.messishoe.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import app.factory2.DensityUtils

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.nargeel.rtlizer.RtlTextView

class InviteFriendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Each view reference is assigned once in initViews and may be null if the layout has no
     * matching id, so every use goes through a safe call.
     */
    private var titleView: RtlTextView? = null
    private var inviteCodeView: RtlTextView? = null
    private var shareLayout: LinearLayout? = null
    private var copyLayout: LinearLayout? = null
    /**
     * Stays null until setupShareText is called, and while it is null, sharing sends the code text
     * instead.
     */
    private var shareText: String? = null

    init {
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.m_messi_shoe_invite_friend_view, this).apply {
            titleView = findViewById(R.id.tv_title)
            inviteCodeView = findViewById(R.id.tv_invite_code)
            shareLayout = findViewById(R.id.lin_share)
            copyLayout = findViewById(R.id.lin_copy)

            // The event is logged even when sharing fails, because shareInviteText catches its own
            // errors.
            shareLayout?.setOnClickListener {
                shareInviteText()
                App.environment().analytics().messShoeCampaign().inviteFriendSelectContent()
            }
            copyLayout?.setOnClickListener {
                copyInviteCode()
                App.environment().analytics().messShoeCampaign().inviteFriendSelectContent()
            }

            inviteCodeView?.background = AppUtils.DrawableBuilder.builder(
                0,
                DensityUtils.DP24,
                0,
                ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_gray_3)
            )
            copyLayout?.background = AppUtils.DrawableBuilder.builder(
                0,
                DensityUtils.DP24,
                0,
                ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_java_green)
            )
            shareLayout?.background = AppUtils.DrawableBuilder.builder(
                0,
                DensityUtils.DP24,
                0,
                ContextCompat.getColor(App.get(), R.color.mdl_nc_generic_java_green)
            )
        }

    }

    private fun copyInviteCode() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever the code view shows at that moment, which is the value from the last
        // setInviteCode call.
        val clip = ClipData.newPlainText("referral_code", inviteCodeView?.text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            context,
            App.get().getString(R.string.mdl_st_common_copied),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun shareInviteText() {
        // Any exception from building or starting the chooser, such as no activity that can take
        // the intent, ends in a toast instead of a crash.
        try {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                // Falls back to the invite code when no share text was set
                val text = shareText ?: inviteCodeView?.text
                putExtra(Intent.EXTRA_TEXT, text)
            }
            context.startActivity(
                Intent.createChooser(
                    sendIntent,
                    App.get().getString(R.string.mdl_st_common_lower_phrase_share_using)
                )
            )
        } catch (e: Exception) {
            Toast.makeText(
                context,
                App.get()
                    .getString(R.string.mdl_st_common_sentence_no_application_found_to_share_text),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fun setupTitleVisibility(show: Boolean) {
        titleView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Passing null clears an earlier text, so sharing goes back to sending the invite code.
     */
    fun setupShareText(text: String?) {
        shareText = text
    }

    fun setInviteCode(inviteCode: String) {
        inviteCodeView?.text = inviteCode
    }
}
