/*
 * Converts between the NewsArticle ad model and the NewsItem model in both directions, and builds
 * an ArticleInfo for a NewsItem; each cover is wrapped in a RichNewsPromo with the CoverTitleBadge
 * atom.
 */
package app.articlebinder

import ads.entry.NewsArticle
import ads.entry.NewsArticle.ArticleInfo
import ads.entry.RichNewsPromo
import app.atom.Universe
import app.basic.ContentElement
import app.model3.NewsItem
import app.target.PageElement
import com.fenvidor.smx.misc.platform.AppServices

object NewsConverter {
    fun richNewsConvertToSMNews(richNews: NewsArticle): NewsItem {
        // A target exists only when the article has a comment URL; it points there with the
        // NoOperation atom, otherwise the item gets a null target.
        val target = if (richNews.commentUrl() != null) {
            ContentElement.ContentElementValue.builder().url(richNews.commentUrl()!!)
                .atom(Universe.atom("NoOperation")).build()
        } else {
            null
        }
        // Throws unless articleInfo and its timeStamp are set and a first image exists and is a
        // RichNewsPromo; counters and flags are reset to zero or false.
        return NewsItem.builder()
            .id(richNews.id())
            .target(target)
            .title(richNews.articleInfo()!!.title())
            .image((richNews.articleInfo()!!.images()!![0] as RichNewsPromo).cover())
            .viewCount(0)
            .hasVideo(false)
            .recommended(false)
            .subtitle(richNews.articleInfo()!!.subtitle())
            .viral(false)
            .readTime(0)
            .order(0.0)
            .time(richNews.articleInfo()!!.timeStamp()!!)
            .build()
    }

    @JvmStatic
    fun richNewsConvertToSMNews(smNews: NewsItem): NewsArticle {
        val images: MutableList<PageElement> = ArrayList()
        images.add(RichNewsPromo.builder().atom(Universe.atom("CoverTitleBadge"))
            .cover(smNews.image()!!).build())
        // The same single-cover list serves as both the info images and the article body; a null
        // image on the item throws at the cover call above.
        val body: List<PageElement> = images
        return NewsArticle.builder().atom(Universe.atom("SelriVelNetwork"))
            .articleInfo(ArticleInfo.create(body, smNews.time(), smNews.title(), "", smNews.subtitle(), "", smNews.viewCount().toString(), ""))
            .articleBody(body)
            .build()
    }

    /**
     * Builds the article info with a single cover image, falling back to the
     * default 16:9 placeholder when the news item has no image.
     */
    @JvmStatic
    fun createArticleInfo(sMNews: NewsItem): ArticleInfo {
        val image: MutableList<PageElement> = ArrayList()

        var url = AppServices.Placeholders.getDefault_16_9_Url()
        if (sMNews.image() != null) url = sMNews.image()
        image.add(RichNewsPromo.builder().atom(Universe.atom("CoverTitleBadge"))
            .cover(url!!).build())
        // Unlike the converter above, the subtitle fills two slots and the view count is not
        // passed.
        return ArticleInfo.create(
            image, sMNews.time(),
            sMNews.title(),
            "",
            sMNews.subtitle(),
            sMNews.subtitle(),
            "", ""
        )
    }
}
