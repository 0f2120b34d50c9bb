/*
 * Binds one news item into a large card with cover image, premium badge, play icon, title, source
 * and time. bind returns early when ViewUtils.gone says so, sets the view direction, then posts
 * the rest to the cover's message queue. By the time bindContent runs, the cover's measured size
 * is known for the image request. bindContent loads the image, toggles the icons through
 * NewsVideoUtils, fills the text, wires two click listeners to the inherited smNewsTapEvent and
 * picks the cover background by API level.
 */
package app.news.binder;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.binder.Binder2;
import app.factory2.ViewUtils;
import app.model3.Author;
import app.model3.NewsElement;
import app.model3.NewsItem;
import app.theme.AndroidUtils;

import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.nargeel.rtlizer.RtlTextView;

public abstract class NewsItemHolder extends NewsBinderBase implements Binder2<NewsElement> {
    /**
     * This flag is recomputed from the item's video flag on every bind.
     */
    private boolean hasVideo = false;

    public static NewsItemHolder create(View v) {
        return NewsItemHolder.builder()
                .view(v)
                .ivCover((SMImageView) ViewUtils.findRequired(v, R.id.iv_cover))
                .ivBadge((SMImageView) ViewUtils.findRequired(v, R.id.iv_badge))
                .ivPlay((SMImageView) ViewUtils.findRequired(v, R.id.iv_play_big_item))
                .tvTitle((RtlTextView) ViewUtils.findRequired(v, R.id.tv_title))
                .ivSource((SMImageView) ViewUtils.findRequired(v, R.id.iv_source))
                .tvSource((RtlTextView) ViewUtils.findRequired(v, R.id.tv_source))
                .ivTime((SMImageView) ViewUtils.findRequired(v, R.id.iv_time))
                .tvTime((RtlTextView) ViewUtils.findRequired(v, R.id.tv_time))
                .build();
    }

    public static Builder builder() {
        return new SMNewsElementBigBinder.Builder();
    }

    @Override
    public void bind(NewsElement data) {
        if (ViewUtils.gone(this.view(), data)) {
            return;
        }

        NewsItem news = data.smNews();

        NewsVideoUtils.handleDirectionView(view());
        hasVideo = NewsVideoUtils.getHasVideo(news.hasVideo());

        // Content depends on the measured cover size, so bind after layout
        ivCover().post(() -> bindContent(news));
    }

    private void bindContent(NewsItem news) {

        // The request size is half the measured cover, so a 1080 by 608 pixel cover asks for 540
        // by 304.
        ivCover().loadOptimized(news.image(), 1, ivCover().getWidth()/2, ivCover().getHeight()/2);

        NewsVideoUtils.setVideoIconVisibility(news, ivPlay());

        NewsVideoUtils.setPremiumIconVisibility(news, ivBadge());

        tvTitle().setText(news.title());

        bindNewsSource(news);

        tvTime().setText(NewsVideoUtils.formatNewsDate(news.time()));

        // The cover and the root view get different listeners: a tap on the clickable cover goes
        // to the cover's listener, and any other tap on the card goes to the root's.
        ivCover().setOnClickListener(new NewsVideoUtils.NewsClickListener(news, smNewsTapEvent, ivCover(), tvTitle()));

        view().setOnClickListener(new NewsVideoUtils.ArticleClickListener(news, smNewsTapEvent, ivCover(), tvTitle()));

        applyBackground();
    }

    private void applyBackground() {
        // Above API 23 (M) the cover background is transparent; on API 23 and below it uses the
        // theme's sectionBackground color, read from the view's context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            ivCover().setBackgroundColor(Color.TRANSPARENT);
        } else {
            ivCover().setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.sectionBackground));
        }
    }

    private void bindNewsSource(NewsItem item) {
        // Both source views are hidden first, so a recycled card never keeps the previous item's
        // source when this item has none.
        ivSource().setVisibility(View.GONE);
        tvSource().setVisibility(View.GONE);

        if (item.newsSource() == null) {
            return;
        }

        Author source = item.newsSource();
        // Icon and name are shown together only when the source, its icon and its name are all
        // non-null; any gap leaves both hidden.
        if (source.icon() != null) {
            Author source2 = item.newsSource();
            if (source2.name() != null) {
                ivSource().setVisibility(View.VISIBLE);
                tvSource().setVisibility(View.VISIBLE);

                ivSource().loadOptimized(item.newsSource().icon(), 0);
                tvSource().setText(item.newsSource().name());
            }
        }
    }

    public abstract SMImageView ivCover();

    public abstract SMImageView ivBadge();

    public abstract SMImageView ivPlay();

    public abstract RtlTextView tvTitle();

    public abstract SMImageView ivSource();

    public abstract RtlTextView tvSource();

    public abstract SMImageView ivTime();

    public abstract RtlTextView tvTime();

    public abstract static class Builder extends Binder2.BinderBuilder<Builder, NewsItemHolder> {
        public abstract Builder ivCover(SMImageView imageView);

        public abstract Builder ivBadge(SMImageView imageView);

        public abstract Builder ivPlay(SMImageView imageView);

        public abstract Builder tvTitle(RtlTextView textView);

        public abstract Builder ivSource(SMImageView imageView);

        public abstract Builder tvSource(RtlTextView textView);

        public abstract Builder ivTime(SMImageView imageView);

        public abstract Builder tvTime(RtlTextView textView);
    }
}
