package richnewslist

import ads.entry.ShareSlider
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import app.article.ArticleInfoBinder
import app.factory2.DensityUtils
import com.fenvidor.smx.smviews.SMTextView
import com.fenvidor.smx.smviews.smimageview.SMImageView
import com.lanravia.medal.R

class ArticleInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binder: ArticleInfoBinder = ArticleInfoBinder.create(itemView)

    fun bind(articleInfo: ShareSlider, hasPlan: Boolean) {
        binder.setHasPlan(hasPlan)
        binder.bind(articleInfo)
        // Runs after bind so this 18-unit size, converted to pixels, wins over whatever size bind
        // applied.
        binder.newsSubtitle().tvText().setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.toPxFloat(18f))

        val smImageHeadlineView = itemView.findViewById(R.id.iv_image1) as SMImageView
        val titleTextView = itemView.findViewById(R.id.tv_news_title) as SMTextView

        ViewCompat.setTransitionName(smImageHeadlineView, articleInfo.title())
        // The title view's name drops the first four characters so it differs from the image's
        // name. A title of four characters or fewer gives an empty name.
        ViewCompat.setTransitionName(titleTextView, articleInfo.title()?.drop(4))
    }
}
