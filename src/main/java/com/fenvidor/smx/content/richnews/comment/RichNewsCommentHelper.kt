package com.fenvidor.smx.content.richnews.comment

import android.content.Context
import com.fenvidor.smx.content.richnews.cmt.CoffinStyle
import com.fenvidor.smx.content.richnews.comment.Comment2 as SMComment
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.support.v4.widget.ImageViewCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.Toast
import app.atom.Universe
import app.basic.ContentElement as NetworkElement
import app.color2.ColorValue
import app.factory2.DensityUtils
import app.login.source.LoginScene
import app.richnews.RichNewsController
import app.theme.AndroidUtils
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.common.empty.EmptyType
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.AppUtils
import com.lanravia.medal.misc.user.AppUser
import com.lanravia.medal.misc.user.Role
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.loading.LoadingMessage
import com.lanravia.nargeel.rtlizer.RtlUtils
import dialog.DialogConfig
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler

object RichNewsCommentHelper {

    /**
     * When logged out, the login dialog is shown first and onNotLoggedIn runs after it; a null
     * callback just shows the dialog.
     */
    internal fun ifLoggedIn(view: View, run: () -> Unit, onNotLoggedIn: (() -> Unit)?) {
        var user = UserManager.get()
        if (user.isLogin())
            run()
        else {
            AppServices.DialogHelper.showLoginDialog(view, false, LoginScene.COMMENT)
            onNotLoggedIn?.let {
                onNotLoggedIn()
            }
        }
    }

    /**
     * Output order: each comment comes first, followed directly by its replies, so replies stay
     * under their parent. A null replies or null replies.data adds only the comment itself, and
     * empty input gives an empty list.
     */
    internal fun flattenComments(comments: Collection<Comment>): ArrayList<Any> {

        val list = ArrayList<Any>()

        for (hui in comments) {
            run {
                var mainComment = convertComment(hui)
                list.add(
                    CommentModel(
                        mainComment
                    )
                )
                if (hui.replies != null)
                    if (hui.replies.data != null) {
                        for (reply in hui.replies.data) {
                            var replyModel = convertComment(reply)
                            list.add(ReplyModel(replyModel))
                        }
                    }
            }
        }

        return list
    }

    /**
     * Missing avatar falls back to the placeholder URL, missing name to "-", and a missing
     * userStatus counts as not privileged. Channel, id, phone and referral code are always blank.
     */
    internal fun convertComment(comment: Comment): SMComment {
        return SMComment.builder()
            .id(comment.id)
            .appUser(
                AppUser.builder()
                    .channel("")
                    .id("")
                    .image(comment.avatar ?: AppServices.Placeholders.getUserUrl())
                    .name(comment.name ?: "-")
                    .phone("")
                    .role(getUserRole(comment.userStatus ?: false))
                    .referralCode("")
                    .build()
            )
            .comment(comment.comment)
            .likeCount(comment.likeCount)
            .date(comment.date)
            .build()
    }

    internal fun createComment(id: String, comment: String, user: AppUser): Comment {
        return Comment(
            id,
            user.image() ?: AppServices.Placeholders.getUserUrl(),
            user.name() ?: "-",
            comment,
            AppServices.ServerClock.getCurrentTime() / 1000,
            0,
            0,
            Role.PRIVILEGED == Role.forValue(user.role()),
            null,
            null
        )
    }

    internal fun getUserRole(isPrivileged: Boolean): String {
        return if (isPrivileged)
            Role.PRIVILEGED.serializedName()
        else
            Role.NONE.serializedName()
    }

    /**
     * Hides the keyboard at once, then runs every check 500 ms later, so login state and the typed
     * text are read as they are then, not at the click.
     */
    internal fun insert(controller: CoffinStyle) {

        AppServices.KeyboardUtils.hideKeyboard()

        val handler = Handler()

        handler.postDelayed({
            if (!UserManager.get().isLogin())
                controller.view?.let { AppServices.DialogHelper.showLoginDialog(it, false, LoginScene.COMMENT) }
            else if (controller.etComment.text.toString().isBlank())
                Toast.makeText(App.get(), App.get().resources.getString(R.string.mdl_st_common_sentence_empty_comment_alert), Toast.LENGTH_LONG).show()
            else if (isProfileNameMissing())
                controller.view?.let { promptForLogin(it) }
            else {
                // Send stops taking clicks before the request goes out, so repeated taps cannot
                // post the same text twice while it is pending.
                controller.send.isClickable = false
                AppServices.KeyboardUtils.hideKeyboard()
                controller.showSendLoading()
                controller.presenter.insert(controller.insertUrl, controller.etComment.text.toString())
            }
        }, 500)
    }

    // A missing name or the "-" placeholder counts as no name.
    private fun isProfileNameMissing(): Boolean {
        return UserManager.get().user.value?.name() == null || UserManager.get().user.value?.name() == "-"
    }

    /**
     * Shows a dialog asking for a name whose action opens the profile info content.
     */
    private fun promptForLogin(view: View) {
        val profileElement = NetworkElement.ContentElementValue
            .builder()
            .url("/user/profile/info")
            .atom(app.atom.Universe.atom("Profile"))
            .build()
        AppServices.DialogHelper.showDialog(view, view.context.resources.getString(R.string.mdl_st_common_sentence_complete_profile_enter_your_name_alert), profileElement, view.context.resources.getString(R.string.mdl_st_common_ok), true)
    }

    /**
     * When no prepared message exists for e, one is built with only the error image. The button
     * text, message and retry click are set on either kind.
     */
    internal fun createFirstLoadError(e: Exception, delegate: () -> Unit): LoadingMessage {
        var message = AppServices.ErrorMessages.getMessage(e)
        if (message == null) {
            message = LoadingMessage.builder()
                .image(
                    AppServices.ErrorMessages.getImage(
                        com.fenvidor.smx.misc.platform.App.get(),
                        e
                    )
                )
        }
        message!!.button(com.fenvidor.smx.misc.platform.App.get().getString(R.string.mdl_st_common_phrase_try_again))
        message.message(AppServices.ErrorMessages.getMessageString(e))
        message.buttonClick(object : View.OnClickListener {
            override fun onClick(view: View) {
                delegate()
            }
        })

        return message.build()
    }

    /**
     * Full-screen loading shows and the no-comments view is dismissed before the load, so a retry
     * starts from a clean screen.
     */
    internal fun reloadNews(controller: CoffinStyle) {
        controller.showFullScreenLoading()
        controller.dismissNoCommentsView()
        // Assumes the news target is a NetworkElement; its URL is what gets reloaded.
        val target: NetworkElement = controller.news.target() as NetworkElement
        controller.presenter.load(target.url())
    }


    /**
     * Must run before setupViews, which reads every field assigned here.
     */
    internal fun initViews(controller: CoffinStyle, view: View) {
        controller.pbInsertComment = view.findViewById(R.id.pb_insert_comment)
        controller.ivBack = view.findViewById(R.id.iv_back)
        controller.tvNoComment = view.findViewById(R.id.tv_no_comment)
        controller. tvNoComment.bind(EmptyType.MATCH_COMMENT)
        controller.loading = DefaultLoadingView(view.findViewById(R.id.loading))
        controller.send = view.findViewById(R.id.iv_send)
        controller.tvPlayerName = view.findViewById(R.id.tv_player_name)
        controller.ivCover = view.findViewById(R.id.iv_cover)
        controller.recyclerView = view.findViewById(R.id.recycler)
        controller.etComment = view.findViewById(R.id.et_insert_comment)
        controller.pbFooterLoading = view.findViewById(R.id.pb_footer_loading)
    }

    internal fun setupViews(controller: CoffinStyle, view: View) {
        controller.etComment.setBackground(createInputBackground(view.context))

        controller.recyclerView.setLayoutManager(LinearLayoutManager(view.context))

        controller.tvPlayerName.text = controller.news.title()
        AppUtils.setImageBinder(controller.news.image(), view, controller.ivCover, 0)
        AppUtils.setImageBinder("res://medal_send", view, controller.send, 1)
        controller.send.setBackground(
            AppUtils.DrawableBuilder.builder(
                0,
                DensityUtils.toPx(30f),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(
                    view.context,
                    R.attr.colorBackground
                ),
                AndroidUtils.SystemUtils.ThemeUtils.readColor(
                    view.context,
                    R.attr.colorBackground
                )
            )
        )
        ImageViewCompat.setImageTintList(
            controller.send,
            android.content.res.ColorStateList.valueOf(
                AndroidUtils.SystemUtils.ThemeUtils.readColor(
                    view.context,
                    R.attr.textColorSecondary
                )
            )
        )

        // In right-to-left layouts the back arrow is turned 180 degrees so it points the other
        // way.
        if (RtlUtils.isRtl()) controller.ivBack.rotation = 180f else controller.ivBack.rotation =
            0f
        controller.send.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                insert(controller)
            }
        })


        controller.ivBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Does nothing when the target controller is not a RichNewsController.
                var parentController = controller.targetController as? RichNewsController?
                parentController?.removeCommentController()
            }
        })

        controller.recyclerView.setOnClickListener(HideKeyboardClickListener)
        controller.recyclerView.setAdapter(controller.adapter)
    }

    /**
     * One shared listener, since it keeps no state.
     */
    private object HideKeyboardClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            AppServices.KeyboardUtils.hideKeyboard()
        }
    }

    /**
     * mutate() gives this drawable its own state, so changing it does not affect other drawables
     * built from the same source.
     */
    private fun createInputBackground(context: Context): GradientDrawable {
        return AppUtils.DrawableBuilder.builder(
            0,
            DensityUtils.toPx(3f),
            AndroidUtils.SystemUtils.ThemeUtils.readColor(
                context,
                R.attr.colorBackground
            ),
            AndroidUtils.SystemUtils.ThemeUtils.readColor(
                context,
                R.attr.colorBackground
            )
        ).mutate() as GradientDrawable
    }

    internal fun showPromptDialog(controller: CoffinStyle) {

        // The accept button gets id 1 and cancel id 2, which is how the two are told apart.
        val positiveButton = DialogConfig.Button.create(
            controller.view!!.context.getString(R.string.mdl_st_common_accept),
            ColorValue.create(
                AndroidUtils.SystemUtils.ThemeUtils.readColor(
                    controller.view!!.context,
                    R.attr.colorAccent
                )
            ), null, true, 1
        )
        val negativeButton = DialogConfig.Button.create(
            controller.view!!.context.getString(R.string.mdl_st_common_cancel),
            ColorValue.create(
                AndroidUtils.SystemUtils.ThemeUtils.readColor(
                    controller.view!!.context,
                    android.R.attr.textColorSecondary
                )
            ), null, true, 2
        )
        // The dialog layout follows the current light or dark theme.
        val layout: Int = if (AppServices.ThemeManager.isLight())
            R.layout.m_dialog_local_promt_dialog_light
        else
            R.layout.m_dialog_local_prompt_dialog_dark

        val dialog = AppServices.DialogHelper.createLocalPromptDialog(
            controller.view!!,
            Integer.valueOf(5050),
            null,
            R.string.mdl_st_common_sentence_submit_feedback_alert,
            positiveButton,
            negativeButton,
            Integer.valueOf(layout)
        )

        // The dialog gets this controller as its target before it is pushed.
        dialog.setTargetController(controller)

        controller.router.pushController(
            RouterTransaction.with(dialog).pushChangeHandler(
                FadeChangeHandler(false)
            )
        )
    }


}
