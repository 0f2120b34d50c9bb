package app.richnews

import richnewslist.RichNewsCommentButton
import ads.element.AdsElement
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import ads.entry.NewsArticle
import ads.entry.ShareSlider
import app.atom.Universe
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.fenvidor.smx.content.richnews.cmt.CoffinStyle as CommentController
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.universe.text.TextEntity
import app.articlebinder.NewsConverter
import app.element4.UrlElement
import app.match.MatchRow
import app.target.PageElement
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
object RichNewsActions {

    /**
     * Opens the comment screen over the given router, passing the article as "news" and its
     * comment URL as "url". The calling controller becomes the target controller.
     */
    fun comment(router: Router, controller: Controller, data: NewsArticle) {
        val bundle = Bundle()
        val converter = NewsConverter.richNewsConvertToSMNews(data)
        bundle.putParcelable(
            "news",
            converter
        )
        // Throws NullPointerException if the article has no comment operation URL.
        bundle.putString("url", data.commentOperationUrl()!!)
        val commentController = CommentController(bundle)
        commentController.targetController = controller
        val transaction =
            RouterTransaction.with(commentController)
        // Fades without removing the view below, both when pushing and when popping.
        transaction.pushChangeHandler(FadeChangeHandler(false))
        transaction.popChangeHandler(FadeChangeHandler(false))
        router.pushController(transaction)
    }

    fun share(data: NewsArticle) {
        App.environment().analytics().richNews().richNewsShare(data.id())
        // Shares the title, then the trimmed share description (an empty line if absent), then the
        // permalink, separated by the platform line separator. HTML is flattened first, so "A
        // &amp; B" becomes "A & B". Throws if articleInfo is null.
        Universe.navigator(
            UrlElement.builder().atom(
                Universe.atom(
                    "Share"
                )
            )
                .url(
                    htmlToPlainText(data.articleInfo()!!.title()) + System.getProperty(
                        "line.separator"
                    ) +
                            htmlToPlainText(
                                if (data.articleInfo()!!.shareDescription() != null) data.articleInfo()!!.shareDescription()!!.trim { it <= ' ' } else ""
                            ) + System.getProperty("line.separator") +
                            data.richNewsPermalink()
                ).build()
        )!!.navigate()
    }

    private fun htmlToPlainText(text: String): String {
        // API 24 and above need an explicit mode. Older versions use the single-argument overload.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            text,
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
        else Html.fromHtml(text).toString()
    }

    /**
     * The header comes first, then the body, so the share slider is always item 0 when articleInfo
     * is present.
     */
    fun createAllListItems(data: NewsArticle): ArrayList<Parcelable> {
        val items = createArticleHeaderListItems(data)
        addBodyListItems(items, data)
        return items
    }

    fun createArticleHeaderListItems(data: NewsArticle): ArrayList<Parcelable> {
        val items: ArrayList<Parcelable> = ArrayList()
        // Without articleInfo there is no header, and the list stays empty.
        if (data.articleInfo() == null) return items
        items.add(
            ShareSlider.builder().atom(
                Universe.atom("ArticleInfo")
            ).images(data.articleInfo()!!.images())
                .timeStamp(data.articleInfo()!!.timeStamp())
                .title(data.articleInfo()!!.title())
                .shareTitle(data.articleInfo()!!.shareTitle())
                .subtitle(data.articleInfo()!!.subtitle())
                .shareSubtitle(data.articleInfo()!!.shareSubtitle())
                .viewCount(data.articleInfo()!!.viewCount())
                .build()
        )
        return items
    }

    fun createArticleBodyListItems(data: NewsArticle): ArrayList<Parcelable> {
        val items: ArrayList<Parcelable> = ArrayList()
        addBodyListItems(items, data)
        return items
    }

    private fun addBodyListItems(items: ArrayList<Parcelable>, data: NewsArticle) {
        // Fixed order: small ad, body elements, comment button, then related news. The ad and the
        // comment button are added even when the body is null.
        items.add(
            AdsElement.builder().atom(
                Universe.atom("small_ads_element")
            ).build()
        )
        if (data.articleBody() != null) {
            items.addAll(disableLiveProgressBars(data.articleBody()))
        }
        items.add(
            RichNewsCommentButton.builder().title(
                App.get().getString(R.string.mdl_st_common_phrase_leave_a_comment)
            ).imageUrl("res://ic_comment").build()
        )
        // The "related news" title is added whenever the list is non-null, even if it is empty.
        if (data.relatedNews() != null) {
            items.add(
                TextEntity.builder().atom(
                    Universe.atom("TextTitle")
                )
                    .text(App.get().getString(R.string.mdl_st_common_phrase_related_news))
                    .build()
            )
            val newsItems = data.relatedNews()!!
            items.addAll(newsItems)
        }
    }

    /**
     * Mutates the given list in place and returns that same list. A null list yields a new empty
     * list.
     */
    private fun disableLiveProgressBars(list: MutableList<PageElement>?): Iterable<Parcelable> {
        if (list == null) return ArrayList()
        val size = list.size
        var i = 0
        while (i < size) {
            if (list[i].atom().id() == "MatchRowData") {
                // An element with atom id "MatchRowData" must be a MatchRow, otherwise this cast
                // throws.
                val matchRowData = list[i] as MatchRow
                matchRowData.setHaveLiveProgressBar(false)
                list[i] = matchRowData
            }
            i++
        }
        return list
    }
}
