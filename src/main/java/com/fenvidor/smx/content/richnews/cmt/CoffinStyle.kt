/*
 * Shows a paged list of comments for a rich-news item and lets the user post, like and report
 * them. After the view is created, the lifecycle listener reads the arguments, hands view binding
 * to RichNewsCommentHelper, attaches the presenter and requests the first page. The presenter
 * answers through the CommentStatusListener callbacks with numeric status codes, which become
 * adapter updates and changes to what is visible. Reporting is split in two steps: a click stores
 * the comment id and opens a prompt, and onButtonClick then sends the report or cancels it.
 */
package com.fenvidor.smx.content.richnews.cmt

import android.content.DialogInterface
import com.fenvidor.smx.content.richnews.comment.Comment
import com.fenvidor.smx.content.richnews.comment.Comment2
import com.fenvidor.smx.content.richnews.comment.CommentClickListener
import com.fenvidor.smx.content.richnews.comment.CommentListAdapter
import com.fenvidor.smx.content.richnews.comment.CommentPresenter
import com.fenvidor.smx.content.richnews.comment.CommentStatusListener
import com.fenvidor.smx.content.richnews.comment.CommentsPresenterImpl
import com.fenvidor.smx.content.richnews.comment.RichNewsCommentHelper
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import app.atom.Universe
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.archlifecycle.LifecycleController
import com.fenvidor.smx.content.common.empty.EmptyContentView
import com.fenvidor.smx.misc.platform.App
import com.fenvidor.smx.misc.platform.AppServices
import com.lanravia.medal.R
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.medal.misc.user.UserManager
import com.lanravia.nargeel.loading.DefaultLoadingView
import com.lanravia.nargeel.rtlizer.RtlTextView
import app.basic.ContentElement as NetworkElement
import dialog.OnButtonClickListener
import app.login.source.LoginScene
import app.model3.NewsItem

internal class CoffinStyle(bundle: Bundle) : LifecycleController(bundle), CommentStatusListener, OnButtonClickListener {
    /**
     * The adapter calls this trailing lambda to ask for more. It loads only while the controller
     * is alive and still has a view, so a late call after teardown does nothing.
     */
    val adapter: CommentListAdapter = CommentListAdapter(ClickHandler()) {
        if (!isBeingDestroyed && !isDestroyed && view != null) {
            loadNews()
        }
    }
    val presenter: CommentPresenter = CommentsPresenterImpl()
    /**
     * Holds the comment id between showing the report prompt and the button click. Both branches
     * of onButtonClick clear it, so a stale id is never reused.
     */
    private var reportingCommentId: String? = null
    /**
     * insertUrl and news come only from readArguments. If an argument is missing, the first read
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var insertUrl: String
    internal lateinit var news: NewsItem
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var etComment: EditText
    internal lateinit var pbFooterLoading: SMLoading
    internal lateinit var pbInsertComment: SMLoading
    internal lateinit var loading: DefaultLoadingView
    internal lateinit var tvNoComment: EmptyContentView
    internal lateinit var ivBack: ImageView
    internal lateinit var send: ImageView
    internal lateinit var ivCover: ImageView
    internal lateinit var tvPlayerName: RtlTextView

    init {
        // With RETAIN_DETACH, Conductor keeps the view while the controller is detached, so the
        // list and typed text survive.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH
        addLifecycleListener(CommentLifecycleListener())
    }

    /**
     * The cast throws ClassCastException if the news target is not a ContentElement.
     */
    private fun loadNews() {
        val url = (news.target() as NetworkElement)
                .url()
        presenter.load(url)
    }

    /**
     * 200 and 201 both append the page; 201 passes false as the adapter's extra flag. For 404, an
     * empty adapter shows the empty view, otherwise only the loading row is removed. For 500, an
     * empty adapter gets a full-screen error, otherwise an error row. Any other status is ignored.
     */
    override fun loadStatusChanged(status: Int, list: ArrayList<Comment>?, e: Exception?) {
        when (status) {
            200 -> {
                stopLoading()
                dismissNoCommentsView()
                // list!! throws if the presenter reports success with a null list.
                adapter.append(list!!)
            }
            201 -> {
                stopLoading()
                dismissNoCommentsView()
                adapter.append(list!!, false)
            }
            404 -> {
                if (adapter.isEmpty()) {
                    stopLoading()
                    showNoCommentsView()
                } else {
                    adapter.removeLoading()
                }
            }
            500 -> {
                if (adapter.isEmpty()) {
                    showLoadError(e ?: Exception("Unknown error"))
                } else {
                    adapter.errorLoading()
                }
            }
        }
    }

    /**
     * Only 200 marks the comment liked. Every other code, 471 included, rolls the like back.
     */
    override fun likeStatusUpdate(id: String, statusCode: Int, e: Exception?) {
        when (statusCode) {
            200 -> adapter.liked(id)
            471 -> adapter.likeCanceled(id)
            else -> adapter.likeCanceled(id)
        }
    }

    override fun reportStatusUpdate(id: String, statusCode: Int, e: Exception?) {
        // 471 is handled exactly like 200. 500 rolls the report back, and any other code leaves
        // the adapter unchanged.
        when (statusCode) {
            200 -> adapter.reported(id)
            471 -> adapter.reported(id)
            500 -> adapter.reportCanceled(id)
            else -> {
            }
        }
    }

    override fun insertStatusUpdate(id: String?, comment: String, statusCode: Int, e: Exception?) {
        // Undoes showSendLoading before looking at the status, so the send button comes back
        // whatever the outcome.
        dismissSendLoading()
        send.isClickable = true
        when (statusCode) {
            200 -> {
                App.environment().analytics().comment().insertInRichNews(news.id())
                dismissNoCommentsView()
                finishLoading()
                val user = UserManager.get()
                        .user.value
                // The new comment is built and inserted locally instead of reloading the list. A
                // null id or a logged-out user throws here.
                adapter.insert(RichNewsCommentHelper.createComment(id!!, comment, user!!))
                // Scrolls to position 0 only when an adapter is attached to the RecyclerView.
                if (recyclerView.adapter != null) {
                    recyclerView.smoothScrollToPosition(0)
                }
                etComment.setText("")
            }
            467 -> {
                // For 467, a dialog is shown whose action points to the profile-info screen.
                // view!! throws if the view is already gone.
                val action = NetworkElement.ContentElementValue.builder()
                        .url("/user/profile/info")
                        .atom(Universe.atom("Profile"))
                        .build()
                AppServices.DialogHelper.showDialog(view!!, App.get().getString(R.string.mdl_st_common_sentence_complete_profile_enter_your_name_alert), action, App.get().getString(R.string.mdl_st_common_ok), true)
            }
            468 -> {
                val message = App.get().getString(R.string.mdl_st_common_sentence_error_something_is_not_right)
                showToast(message)
            }
            else -> if (e == null) {
                val message = App.get().getString(R.string.mdl_st_common_sentence_error_try_again)
                showToast(message)
            } else {
                val message = e.message
                        ?: App.get().getString(R.string.mdl_st_common_sentence_error_try_again)
                showToast(message)
            }
        }
    }

    private fun showToast(message: String) {
        // Copies the view to a local so the null check stays valid for the Toast call.
        val view = view
        if (view != null) {
            Toast.makeText(view.context, message, Toast.LENGTH_SHORT)
                    .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.m_rich_news_comment, container, false)
    }

    // Button 1 confirms the pending report; any other button cancels it.
    override fun onButtonClick(dialog: DialogInterface?, buttonId: Int, which: Int) {
        if (which != 1) {
            if (reportingCommentId != null) {
                adapter.reportCanceled(reportingCommentId!!)
                reportingCommentId = null
            }
            return
        }
        // If no report is pending, a confirm click does nothing.
        val commentId = reportingCommentId ?: return
        reportingCommentId = null
        presenter.report(insertUrl, commentId)
    }

    internal fun showFullScreenLoading() {
        loading.start()
    }

    private fun stopLoading() {
        loading.stop()
    }

    /**
     * The error message comes with a retry action that reloads through the helper.
     */
    private fun showLoadError(e: Exception) {
        dismissNoCommentsView()
        val message = RichNewsCommentHelper.createFirstLoadError(e) {
            RichNewsCommentHelper.reloadNews(this@CoffinStyle)
        }
        loading.message(message)
    }

    private fun finishLoading() {
        dismissNoCommentsView()
        loading.stop()
    }

    private fun showNoCommentsView() {
        // The parent ViewGroup is toggled together with the view, so the container around the
        // empty view shows and hides with it.
        tvNoComment.visibility = View.VISIBLE
        val parent = tvNoComment.parent
        if (parent is ViewGroup) {
            parent.visibility = View.VISIBLE
        }
    }

    internal fun dismissNoCommentsView() {
        tvNoComment.visibility = View.GONE
        val parent = tvNoComment.parent
        if (parent is ViewGroup) {
            parent.visibility = View.GONE
        }
    }

    internal fun showSendLoading() {
        // Swaps the send button for a progress indicator. dismissSendLoading reverses the swap.
        send.visibility = View.GONE
        pbInsertComment.visibility = View.VISIBLE
    }

    internal fun dismissSendLoading() {
        send.visibility = View.VISIBLE
        pbInsertComment.visibility = View.GONE
    }

    private inner class CommentLifecycleListener : Controller.LifecycleListener() {
        override fun postCreateView(controller: Controller, view: View) {
            // Must run first, because the load below reads news and the click handlers read
            // insertUrl.
            readArguments()
            RichNewsCommentHelper.initViews(this@CoffinStyle, view)
            RichNewsCommentHelper.setupViews(this@CoffinStyle, view)
            // Attached before the load so the first status callback has a listener.
            presenter.attach(this@CoffinStyle)
            showFullScreenLoading()
            val url = (news.target() as NetworkElement)
                    .url()
            presenter.load(url)
        }

        private fun readArguments() {
            // If an argument is missing, the field keeps its earlier value. On a first creation it
            // stays uninitialized.
            val news = args.getParcelable<NewsItem>("news")
            if (news != null) {
                this@CoffinStyle.news = news
                App.environment().analytics().richNews().richNewsComment(this@CoffinStyle.news.id())
            }
            val url = args.getString("url")
            if (url != null) {
                this@CoffinStyle.insertUrl = url
            }
        }

        override fun preDestroyView(controller: Controller, view: View) {
            // Detached before the view is torn down, so late presenter callbacks do not touch the
            // destroyed views.
            presenter.detach()
            AppServices.KeyboardUtils.hideKeyboard()
        }
    }

    private inner class ClickHandler : CommentClickListener {
        override fun onLikeClick(comment: Comment2) {
            val view = view!!
            // If the user is not logged in, likeCanceled resets the adapter's like state for that
            // comment.
            RichNewsCommentHelper.ifLoggedIn(view, { like(comment) }, { adapter.likeCanceled(comment.id()) })
        }

        override fun onReportClick(comment: Comment2) {
            val view = view!!
            // If the user is not logged in, a login dialog is shown instead of the report prompt.
            RichNewsCommentHelper.ifLoggedIn(view, { showReportPrompt(comment) }) {
                val view1 = this@CoffinStyle.view!!
                AppServices.DialogHelper.showLoginDialog(view1, false, LoginScene.COMMENT)
            }
        }

        private fun like(comment: Comment2) {
            presenter.like(insertUrl, comment.id())
        }

        private fun showReportPrompt(comment: Comment2) {
            // Stored before the prompt opens, because onButtonClick reads it when the user
            // answers.
            reportingCommentId = comment.id()
            RichNewsCommentHelper.showPromptDialog(this@CoffinStyle)
        }
    }
}
