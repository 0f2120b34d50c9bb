/*
 * Binds a small news item into a list row: the constructor looks up the image, title, source and
 * time views once, and bind fills them from the item and makes the whole row open it. Missing
 * source data falls back to a placeholder icon and a dash, and the source row is hidden when a
 * source exists but lacks its icon or name.
 */
package richnewslist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.model3.Author;
import app.model3.NewsItem;
import app.net.ApiClient;
import app.time.DateHelper;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import kotlin.jvm.internal.Intrinsics;

public final class SmNewsViewHolder extends RecyclerView.ViewHolder {
    private final ImageView image;
    private final RtlTextView time;
    private final ImageView timeIcon;
    private final RtlTextView sourceName;
    private final ImageView sourceIcon;
    private final RtlTextView title;

    public SmNewsViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        View findViewById = itemView.findViewById(R.id.iv_news_image);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.iv_news_image)");
        this.image = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_news_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.tv_news_title)");
        this.title = (RtlTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.iv_news_source);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.iv_news_source)");
        this.sourceIcon = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.tv_news_source);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.tv_news_source)");
        this.sourceName = (RtlTextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.iv_news_time);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.iv_news_time)");
        this.timeIcon = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.tv_news_time);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.tv_news_time)");
        this.time = (RtlTextView) findViewById6;
    }

    public final void bind(NewsItem smNews) {
        Intrinsics.checkParameterIsNotNull(smNews, "smNews");
        // The image URL is resolved through ApiClient and loaded rounded with the default 4:3
        // placeholder; the scale type is then set to center crop.
        AppUtils.setImageRounded(ApiClient.getUrl(smNews.image()), this.itemView, this.image, 20, AppServices.Placeholders.getDefault_4_3());
        this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.title.setText(smNews.title());
        Author newsSource = smNews.newsSource();
        String icon;
        // A missing source or a source without an icon falls back to the team placeholder URL.
        if (newsSource == null || (icon = newsSource.icon()) == null) {
            icon = AppServices.Placeholders.getTeamUrl();
        }
        AppUtils.setImageBinderWithColorAccentPlaceHolder(icon, this.itemView, this.sourceIcon);
        RtlTextView rtlTextView = this.sourceName;
        Author newsSource2 = smNews.newsSource();
        String str;
        // A missing source or a source without a name shows a dash instead.
        if (newsSource2 == null || (str = newsSource2.name()) == null) {
            str = "-";
        }
        rtlTextView.setText(str);
        Long newsTime = smNews.time();
        // The item time is treated as seconds and multiplied by 1000 for milliseconds before the
        // difference is formatted in the selected language; for example 60 becomes 60000. A null
        // time is passed as 0.
        this.time.setText(DateHelper.getDiffDate(newsTime != null ? Long.valueOf(newsTime.longValue() * 1000) : Long.valueOf(0L), App.environment().language().getSelectedLanguage().languageCode()));
        bindOnClick(smNews);
        // Visibility is reset to VISIBLE on every bind so a recycled row hidden by an earlier item
        // shows its source again.
        this.sourceIcon.setVisibility(View.VISIBLE);
        this.sourceName.setVisibility(View.VISIBLE);
        // Hide the source row when the source lacks an icon or a name.
        Author newsSource3 = smNews.newsSource();
        // A null source is not hidden here: it keeps the placeholder icon and the dash set above.
        if (newsSource3 != null && (newsSource3.icon() == null || newsSource3.name() == null)) {
            this.sourceIcon.setVisibility(View.GONE);
            this.sourceName.setVisibility(View.GONE);
        }
    }

    /**
     * Each bind replaces the row's click listener with one bound to the current item.
     */
    private void bindOnClick(final NewsItem smNews) {
        this.itemView.setOnClickListener(new NewsClickListener(smNews));
    }
}
