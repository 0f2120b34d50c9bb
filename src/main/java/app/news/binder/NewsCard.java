/*
 * Binds one news item to a card: bind sets the layout direction and delegates to bindNews, which
 * fills title, image, source row and video icon and attaches two gesture handlers. A card tap
 * fires an ACTION_VIEW intent for the item's URL, while an image tap notifies the listener, tracks
 * analytics and opens any video. The listMode flag stored in bindNews is read at tap time to
 * choose the reported card style from the image's layout ratio.
 */
package app.news.binder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import app.binder.Binder2;
import app.factory2.DensityUtils;
import app.element4.UrlElement;
import app.model3.Author;
import app.model3.ChannelInfo;
import app.model3.NewsElement;
import app.model3.NewsItem;
import app.theme.AndroidUtils;
import app.time.DateHelper;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import launch.LaunchManager;

public abstract class NewsCard extends NewsBinderBase implements Binder2<NewsElement> {

    private boolean hasVideo = false;

    private boolean listMode;

    public static NewsViewHolderBuilder builder() {
        return new SMNewsElementBinder.Builder();
    }

    /**
     * Looks up each child by its resource id inside the given root; the casts require the layout
     * to use the matching widget types.
     */
    public static NewsCard create(View view) {
        return builder()
                .sourceIconView((ImageView) view.findViewById(R.id.iv_source_icon))
                .sourceIdView((RtlTextView) view.findViewById(R.id.tv_media_source_id))
                .sourceTitleView((RtlTextView) view.findViewById(R.id.tv_source_title))
                .videoIconView((ImageView) view.findViewById(R.id.iv_play_video))
                .sourceMediaIconView((ImageView) view.findViewById(R.id.iv_source_media_icon))
                .mediaSourceTitleView((RtlTextView) view.findViewById(R.id.tv_source_media_title))
                .newsImageView((SMImageView) view.findViewById(R.id.iv_news_image))
                .titleView((RtlTextView) view.findViewById(R.id.tv_news_title))
                .sourceContainer(view.findViewById(R.id.vg_source_media))
                .view(view)
                .build();
    }

    @Override
    public void bind(NewsElement element) {


        // Direction is applied before the null check, so even an empty element updates the root's
        // layout direction.
        NewsVideoUtils.handleDirectionView(view());
        NewsItem newsItem = element == null ? null : element.smNews();
        if (newsItem == null) {
            return;
        }

        hasVideo = NewsVideoUtils.getHasVideo(element.smNews().hasVideo());


        // Cards bound this way are never in list mode, so they report the non-list 16:9 or 14:3
        // styles.
        bindNews(newsItem, true, false);

    }

    public void bindNews(NewsItem newsItem, boolean autoPlayEnabled, boolean listMode) {

        // Kept for getCardStyle, which runs later when a tap occurs, not during binding.
        this.listMode = listMode;

        titleView().setText(newsItem.title());
        // The whole card and the image get separate handlers: the card opens the source URL, the
        // image goes through onNewsClick.
        new GestureClickBinder(view(), view -> openSource(newsItem, view)).build();
        new GestureClickBinder(newsImageView(), view -> onNewsClick(newsItem, view)).build();

        bindSource(newsItem);


        // Images are loaded only for a non-null, non-empty URL; otherwise the image view is left
        // as it was.
        if (newsItem.image() != null && newsItem.image().length() > 0) {
            newsImageView().loadOptimized(newsItem.image(), 1);
        }

        NewsVideoUtils.setVideoIconVisibility(newsItem, videoIconView());

        applyBackground();
    }

    private void openSource(NewsItem newsItem, View view) {
        // Items without a target do nothing, not even notify the listener. The target must be a
        // UrlElement here, or the cast throws ClassCastException.
        if (newsItem.target() == null) return;
        if (smNewsTapEvent != null) {
            smNewsTapEvent.onClickNewsItem(newsItem, getCardStyle());
        }
        String url = ((UrlElement) newsItem.target()).url();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity currentActivity = (Activity) LaunchManager.getCurrent();
        currentActivity.startActivity(intent);
    }

    private void onNewsClick(NewsItem newsItem, View view) {

        // The listener and analytics fire only when both id and hasVideo are present; the video
        // handler runs regardless and itself does nothing without a video URL.
        if (newsItem.id() != null && newsItem.hasVideo() != null) {
            if (smNewsTapEvent != null) {
                smNewsTapEvent.onClickNewsItem(newsItem, getCardStyle());
            }
            trackNewsSelected(newsItem);
        }
        new NewsVideoUtils.VideoClickListener(newsItem).onClick(view());
    }

    private void trackNewsSelected(NewsItem newsItem) {
        if (newsItem.id() != null) {
            // Only the exact RATIO16_9 style is reported as 16:9; LIST_RATIO16_9 and both 14:3
            // styles are all reported as RATIO14_3.
            if (getCardStyle().equals(NewsItemType.RATIO16_9)) {
                App.environment()
                        .analytics()
                        .home()
                        .newsTab()
                        .homeNewsSelected(newsItem.id(), NewsItemType.RATIO16_9);
            } else {
                App.environment()
                        .analytics()
                        .home()
                        .newsTab()
                        .homeNewsSelected(newsItem.id(), NewsItemType.RATIO14_3);
            }
        }
    }

    // The card style is derived from the image's aspect ratio and whether it is shown in a list
    private NewsItemType getCardStyle() {
        // The ratio string must equal "16:9" exactly; any other value, such as "4:3", selects a
        // 14:3 style.
        if (((ConstraintLayout.LayoutParams) newsImageView().getLayoutParams()).dimensionRatio.equals("16:9")) {
            if (listMode) {
                return NewsItemType.LIST_RATIO16_9;
            }
            return NewsItemType.RATIO16_9;
        } else {
            if (listMode) {
                return NewsItemType.LIST_RATIO14_3;
            }
            return NewsItemType.RATIO14_3;
        }
    }

    abstract ImageView sourceMediaIconView();

    abstract View sourceContainer();

    abstract RtlTextView titleView();

    abstract ImageView videoIconView();

    abstract SMImageView newsImageView();

    abstract ImageView sourceIconView();

    abstract RtlTextView dateView();

    abstract RtlTextView sourceIdView();

    abstract RtlTextView mediaSourceTitleView();

    private void bindSource(NewsItem newsItem) {


        Author author = newsItem.newsSource();
        // Without an author the whole source row keeps its previous content and visibility.
        if (author == null) return;


        if (author.icon() != null && author.icon().length() > 0) {
            AppUtils.setImageBinder(author.icon(), sourceIconView(), sourceIconView(), AppServices.Placeholders.getTeam(),
                    1);
        }
        if (author.smSourceMedia() != null) {
            mediaSourceTitleView().setText(newsItem.newsSource().smSourceMedia().name());
        }

        ChannelInfo mediaSource = author.smSourceMedia();
        // The source container is hidden when there is no media source, and the id, date and media
        // icon are then skipped.
        if (mediaSource == null) {
            sourceContainer().setVisibility(View.GONE);
            return;
        } else {
            sourceContainer().setVisibility(View.VISIBLE);
        }

        sourceIdView().setText(mediaSource.id());


        // time() is in seconds and is scaled to milliseconds, e.g. 1700 becomes 1700000, before
        // being passed with the selected language code to DateHelper.getDiffDate.
        dateView().setText(DateHelper.getDiffDate(newsItem.time() * 1000, App.environment().language().getSelectedLanguage().languageCode()));

        if (mediaSource.icon() != null) {
            AppUtils.setImageBinder(mediaSource.icon(), view(), sourceMediaIconView(), 0);
        }
        // Verified sources go through hideSourceIcon, which changes nothing; unverified sources
        // lose all compound drawables on the media title.
        if (isVerified(mediaSource)) {
            hideSourceIcon();
        } else {
            mediaSourceTitleView().setCompoundDrawables(null, null, null, null);
        }

        // The container background is rebuilt on every bind from the theme's colorBackground,
        // using 3 dp converted to pixels.
        int color = AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.colorBackground);
        GradientDrawable drawable = AppUtils.DrawableBuilder.builder(Color.TRANSPARENT, DensityUtils.toPx(3.0F), color, color);
        sourceContainer().setBackground(drawable);
    }

    // Verified sources keep their compound drawables untouched
    private void hideSourceIcon() {

    }

    /**
     * A null verification flag counts as not verified.
     */
    private Boolean isVerified(ChannelInfo mediaSource) {
        return mediaSource.isVerified() != null ? mediaSource.isVerified() : false;
    }

    private void applyBackground() {
        // Only above API 23 (M) is the image background transparent; API 23 itself and lower get
        // the theme's section background.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            newsImageView().setBackgroundColor(Color.TRANSPARENT);
        } else {
            newsImageView().setBackgroundColor(AndroidUtils.SystemUtils.ThemeUtils.readColor(view().getContext(), R.attr.sectionBackground));
        }
    }

    public abstract static class NewsViewHolderBuilder extends Binder2.BinderBuilder<NewsViewHolderBuilder, NewsCard> {

        abstract NewsViewHolderBuilder sourceIconView(ImageView sourceIconView);

        abstract NewsViewHolderBuilder sourceIdView(RtlTextView sourceIdView);

        abstract NewsViewHolderBuilder sourceMediaIconView(ImageView sourceMediaIconView);

        abstract NewsViewHolderBuilder mediaSourceTitleView(RtlTextView mediaSourceTitleView);

        abstract NewsViewHolderBuilder sourceContainer(View sourceContainer);

        abstract NewsViewHolderBuilder sourceTitleView(RtlTextView sourceTitleView);

        abstract NewsViewHolderBuilder videoIconView(ImageView videoIconView);

        abstract NewsViewHolderBuilder newsImageView(SMImageView newsImageView);

        abstract NewsViewHolderBuilder titleView(RtlTextView titleView);
    }
}
