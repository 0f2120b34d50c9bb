package richnewslist

import ads.element.Ad
import ads.element.AdsElement
import ads.element2.BannerAd
import ads.entry.AdLinkEntry
import ads.entry.NewsArticle
import ads.entry.RichNewsAuthor
import ads.entry.RichNewsPromo
import ads.entry.ShareSlider
import ads.entry.Slider
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads2.AdViewHolder
import app.atom.Universe
import app.match.MatchRow
import app.model3.NewsItem
import app.richnews.LoadState
import app.richnews.RichNewsActions
import app.target.PageElement
import banner.BannerAdModel
import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.universe.text.TextEntity
import com.lanravia.universe.text.tagview.TagView2
import divider.Divider
/**
 * Shows one flat list of Parcelable rows. clickListener goes to the comment button, and
 * retryClickListener goes to the loading row.
 */
class RichNewsAdapter(private var clickListener: Function0<Unit>, private var retryClickListener: Function0<Unit>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * The view type ids must stay distinct, because onCreateViewHolder picks a holder by id alone.
     */
    companion object {
        private const val VH_SMNEWS_ITEM = 9
        private const val VH_SMNEWS_COMMENT_BUTTON = 10
        private const val VH_SMNEWS_SIMPLETEXT = 1
        private const val VH_SMNEWS_HEADLINE = 0
        private const val VH_SMNEWS_HORIZONTAL_LINE = 2
        private const val VH_COVER_TITLE_BADGE = 3
        private const val VH_RICH_NEWS_AUTHOR_BADGE = 11
        private const val VH_SMNEWS_MATCHROW = 4
        private const val VH_SMNEWS_SLIDER = 5
        const val VH_TAGS = 6
        private const val VH_TEXT_TITLE = 7
        private const val VH_BANNER_ELEMENT = 8
        private const val VH_BIG_ADS_ELEMENT = 14
        private const val VH_SMALL_ADS_ELEMENT = 13
        private const val VH_SMNEWS_TEXT_WITH_LINK = 12
        private const val VH_LOADING = 15
    }

    private var hasPlan = false
    private val items = ArrayList<Parcelable>()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // PageElement rows are told apart by atom, and the first matching atom wins. Other rows
        // are matched by their concrete class.
        when (item) {
            is PageElement -> {
                when {
                    item.atom() == Universe.atom("ArticleInfo") -> return VH_SMNEWS_HEADLINE
                    item.atom() == Universe.atom("SelriVelText") -> return VH_SMNEWS_SIMPLETEXT
                    item.atom() == Universe.atom("DividerHP") -> return VH_SMNEWS_HORIZONTAL_LINE
                    item.atom() == Universe.atom("CoverTitleBadge") || item.atom() == Universe.atom("CoverTitleBadgeCard") -> return VH_COVER_TITLE_BADGE
                    item.atom() == Universe.atom("MatchPredict") -> return VH_SMNEWS_MATCHROW
                    item.atom() == Universe.atom("SelriVelSlider") -> return VH_SMNEWS_SLIDER
                    item.atom() == Universe.atom("TagsView") -> return VH_TAGS
                    item.atom() == Universe.atom("TextTitle") -> return VH_TEXT_TITLE
                    // Both banner atoms share one holder. onBindViewHolder then branches on the
                    // item's class.
                    item.atom() == Universe.atom("google_banner") || item.atom() == Universe.atom("tapsell_banner") -> return VH_BANNER_ELEMENT
                    item.atom() == Universe.atom("SelriVelAuthor") -> return VH_RICH_NEWS_AUTHOR_BADGE
                    item.atom() == Universe.atom("Text2RichNews") -> return VH_SMNEWS_TEXT_WITH_LINK
                    item.atom() == Universe.atom("big_ads_element") -> return VH_BIG_ADS_ELEMENT
                    item.atom() == Universe.atom("small_ads_element") -> return VH_SMALL_ADS_ELEMENT

                }
            }

            is RichNewsCommentButton -> return VH_SMNEWS_COMMENT_BUTTON
            is LoadState -> return VH_LOADING
        }

        // Anything unmatched falls to the default SmNewsViewHolder, which casts the item to
        // NewsItem.
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // This default holder covers -1 and any id not listed below.
        var holder: RecyclerView.ViewHolder = SmNewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_related_news, parent, false))

        when (viewType) {

            VH_SMNEWS_HEADLINE -> {
                val smNewsListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_info, parent, false)
                holder = ArticleInfoViewHolder(smNewsListItem)
            }

            VH_SMNEWS_SIMPLETEXT -> {
                val smNewsListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_text, parent, false)
                holder = HeadlineTextViewHolder(smNewsListItem)
            }

            VH_SMNEWS_HORIZONTAL_LINE -> {
                val smNewsListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_divider, parent, false)
                holder = DividerViewHolder(smNewsListItem)
            }

            VH_COVER_TITLE_BADGE -> {

                val repModelListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_cover_title_badge, parent, false)
                holder = CoverTitleBadgeViewHolder(repModelListItem)
            }

            VH_SMNEWS_MATCHROW -> {

                val matchRowListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_reward_package_detail_match_row, parent, false)
                holder = MatchRowViewHolder(matchRowListItem)
            }

            VH_SMNEWS_SLIDER -> {

                val sliderElement = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_slider, parent, false)
                holder = RichNewsSliderViewHolder(sliderElement)
            }

            VH_TAGS -> {

                val tagsElement = LayoutInflater.from(parent.context).inflate(R.layout.uv_tags, parent, false)
                holder = TagsViewHolder(tagsElement)
            }

            VH_TEXT_TITLE -> {
                val textTitleElement = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_text, parent, false)
                holder = TextViewHolder(textTitleElement)
            }

            VH_BANNER_ELEMENT -> {

                val adTapsellView = LayoutInflater.from(parent.context).inflate(R.layout.ad_google_banner, parent, false)
                holder = AdBannerHolder(adTapsellView)
            }

            VH_SMNEWS_ITEM -> {

                val smNewsListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_related_news, parent, false)
                holder = SmNewsViewHolder(smNewsListItem)
            }

            VH_SMNEWS_COMMENT_BUTTON -> {

                val smNewsListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_comment_button, parent, false)
                holder = CommentButtonViewHolder(smNewsListItem)
            }

            VH_RICH_NEWS_AUTHOR_BADGE -> {

                val repModelListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_selrivel_author, parent, false)
                holder = RichNewsAuthorHolder(repModelListItem)
            }

            VH_SMNEWS_TEXT_WITH_LINK -> {

                val repModelListItem = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_text2, parent, false)
                holder = Text2RichNewsViewHolder(repModelListItem)
            }

            // The big and small ad types share one layout and one holder. The item's class picks
            // which slot is bound.
            VH_BIG_ADS_ELEMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.mdl_ads_view_holder_item, parent, false)
                holder = AdViewHolder(view)
            }

            VH_SMALL_ADS_ELEMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.mdl_ads_view_holder_item, parent, false)
                holder = AdViewHolder(view)
            }

            VH_LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.m_rich_news_list_loading, parent, false)
                holder = RetryViewHolder(view, retryClickListener)
            }

        }
        return holder
    }

    /**
     * Each cast assumes getItemViewType paired this item with this holder. A mismatched item
     * throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {

            is SmNewsViewHolder -> {
                holder.bind(item as NewsItem)
            }

            is HeadlineTextViewHolder -> {
                holder.bind(item as TextEntity)
            }

            is DividerViewHolder -> {
                holder.bind(item as Divider)
            }

            is CoverTitleBadgeViewHolder -> {
                holder.bind(item as RichNewsPromo)
            }

            is MatchRowViewHolder -> {
                holder.bind(item as MatchRow)
            }

            is RichNewsSliderViewHolder -> {
                holder.bind(item as Slider)
            }

            is TagsViewHolder -> {
                holder.bind(item as TagView2)
            }

            is TextViewHolder -> {
                holder.bind(item as TextEntity)
            }

            is AdBannerHolder -> {
                if (item is BannerAd) {
                    holder.bind(item)
                } else if (item is BannerAdModel) {
                    holder.bind(item)
                }
            }

            is ArticleInfoViewHolder -> {
                holder.bind(item as ShareSlider, hasPlan)
            }

            is CommentButtonViewHolder -> {
                // The row's item is ignored; the button only needs the listener.
                holder.bind(clickListener)
            }

            is RichNewsAuthorHolder -> {
                holder.bind(item as RichNewsAuthor)
            }

            is Text2RichNewsViewHolder -> {
                holder.bind(item as AdLinkEntry)
            }

            is AdViewHolder -> {

                // An item that is both AdsElement and Ad is bound twice, and the beforeRelated
                // binding is applied last.
                if (item is AdsElement) {
                    holder.bind(App.environment().adsService().richNews().afterDescription())
                }
                if (item is Ad) {
                    holder.bind(App.environment().adsService().richNews().beforeRelated())
                }
            }

            is RetryViewHolder -> {
                holder.bind(item as LoadState)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces every row, including any loading row. hasPlan is set before the notify so the
     * rebound headline sees the new value.
     */
    fun all(data: NewsArticle) {
        items.clear()
        items.addAll(RichNewsActions.createAllListItems(data))
        setHasPlan(data.hasPlan())
        notifyDataSetChanged()
    }

    private fun setHasPlan(value: Boolean?) {
        // A null plan flag counts as false.
        hasPlan = value ?: false
    }

    /**
     * Shows the header rows with a normal loading row at the end. hasPlan is left at its previous
     * value.
     */
    fun preloaded(data: NewsArticle) {
        items.clear()
        items.addAll(RichNewsActions.createArticleHeaderListItems(data))
        items.add(LoadState.CREATOR.normal())
        notifyDataSetChanged()
    }


    /**
     * Removes only the first LoadState found. The loop breaks right after removeAt because
     * advancing the iterator over the changed list would throw ConcurrentModificationException.
     */
    private fun removeLoading() {
        val it = items.withIndex().iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item.value is LoadState) {
                items.removeAt(item.index)
                notifyItemRemoved(item.index)
                break
            }
        }
    }

    /**
     * Drops any existing loading row first so a single one ends up last, for example after
     * preloaded.
     */
    fun startLoading() {
        removeLoading()
        items.add(LoadState.CREATOR.normal())
        notifyItemInserted(items.size - 1)
    }

    /**
     * Swaps the loading row for an error state that carries the message. Its holder gets
     * retryClickListener.
     */
    fun errorLoading(message: String) {
        removeLoading()
        items.add(LoadState.CREATOR.error(message))
        notifyItemInserted(items.size - 1)
    }
}
