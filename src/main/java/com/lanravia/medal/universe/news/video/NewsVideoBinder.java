/*
 * Fills a news card from a NewsElement and drives its inline video. bind extracts the NewsItem and
 * records whether it has video and may auto-play. It then sets up the player, title, click
 * handlers and source area. The RecyclerView arrives separately through onBound. The
 * scroll-listener step is posted to the view's queue and reads the recorded flags and the stored
 * parent. It attaches nothing if onBound has not yet stored a parent. Subclasses only supply the
 * views through the package-private getters.
 */
package com.lanravia.medal.universe.news.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.universe.adapter.BinderAdapter;
import com.lanravia.universe.adapter.OnBoundListener;

import app.binder.Binder2;
import app.basic.ContentElement;
import app.model3.Author;
import app.model3.ChannelInfo;
import app.model3.NewsElement;
import app.model3.NewsItem;
import app.news.binder.GestureClickBinder;
import app.news.binder.NewsVideoUtils;
import app.theme.AndroidUtils.SystemUtils.ThemeUtils;
import app.time.DateHelper;
import launch.LaunchManager;

/**
 * Binds a news item with optional video into a list card. Subclasses supply the views. At most
 * one scroll listener is attached per binder at a time.
 */
public abstract class NewsVideoBinder implements OnBoundListener, Binder2<NewsElement> {

    /**
     * Last parent passed to onBound; while it is null, the posted check attaches nothing.
     */
    private RecyclerView recyclerView;
    /**
     * These three track the listener currently added and the RecyclerView it was added to, so
     * removal targets that parent even if recyclerView has since changed.
     */
    private boolean scrollListenerAttached = false;
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView scrollListenerParent;
    /**
     * Both flags are written by bind and read later by the posted attach; a null element or news
     * item leaves them at their previous values.
     */
    private boolean hasVideo = false;
    private boolean autoPlayVideo = false;

    public static NewsVideoBinderBuilder builder() {
        return new AutoPlayNewsVideoBinder.AutoPlayNewsVideoBinderBuilder();
    }

    /**
     * Each child is looked up by id in the given view; if the layout lacks one, findViewById
     * yields null and the matching setter throws NullPointerException naming that field.
     */
    public static NewsVideoBinder create(View view) {
        return builder()
                .setSourceIcon(view.findViewById(R.id.iv_source_icon))
                .setMediaSourceId(view.findViewById(R.id.tv_media_source_id))
                .setSourceTitle(view.findViewById(R.id.tv_source_title))
                .setPlayIcon(view.findViewById(R.id.iv_play_video))
                .setSourceMediaIcon(view.findViewById(R.id.iv_source_media_icon))
                .setSourceMediaTitle(view.findViewById(R.id.tv_source_media_title))
                .setVideoPlayer(view.findViewById(R.id.iv_news_image))
                .setNewsTitle(view.findViewById(R.id.tv_news_title))
                .setMediaContainer(view.findViewById(R.id.vg_source_media))
                .view(view)
                .build();

    }

    @Override
    public void bind(NewsElement data) {
        // Runs before the null check, so direction handling applies even to an empty element.
        NewsVideoUtils.handleDirectionView(view());

        NewsItem newsItem = data == null ? null : data.smNews();
        if (newsItem == null) return;
        hasVideo = NewsVideoUtils.getHasVideo(data.smNews().hasVideo());
        autoPlayVideo = NewsVideoUtils.getAutoPlayVideo(data.smNews());

        bindNewsElement(newsItem);

    }

    private void bindNewsElement(NewsItem newsItem) {

        // The player is initialised and resumed only when the item has a video URL.
        if (NewsVideoUtils.getHasVideoUrl(newsItem)) {
            getVideoPlayer().initialize(Uri.parse(newsItem.videoUrl()));
            getVideoPlayer().resume();
        }
        getPlayIcon().setVisibility(View.GONE);
        getNewsTitle().setText(newsItem.title());
        // A tap on the card opens the item's target, while a tap on the player goes to the video
        // click handler instead.
        new GestureClickBinder(view(), v -> openTargetUrl(newsItem, v)).build();
        new GestureClickBinder(getVideoPlayer(), v -> onNewsClick(newsItem, v)).build();
        getVideoPlayer().setPreviewImage(newsItem.image(), AppServices.Placeholders.getDefault_16_9());
        bindSource(newsItem);
        // When the image string is non-empty, it is also loaded rounded into the player's preview
        // image. The placeholder is the 16:9 one if the player's ratio is "16:9" and the 4:3 one
        // otherwise.
        if (newsItem.image() != null && newsItem.image().length() > 0)
            AppUtils.setImageRounded(newsItem.image(), view(), getVideoPlayer().previewImage, 8
                    , getVideoPlayer().getRatio().equals("16:9") ? AppServices.Placeholders.getDefault_16_9() : AppServices.Placeholders.getDefault_4_3());
        // Deferred until the view's queued work runs, so the attach uses the hasVideo and
        // autoPlayVideo values just recorded and whatever parent onBound has stored by then.
        view().post(this::checkScrollListener);

    }

    /**
     * Does nothing without a target. Otherwise the target must be a ContentElement, since the cast
     * throws for any other type, and its URL is opened with ACTION_VIEW from the current activity.
     */
    private static void openTargetUrl(NewsItem newsItem, View view) {
        if (newsItem.target() == null) {
            return;
        }
        ContentElement contentElement = (ContentElement) newsItem.target();
        String url = contentElement.url();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        ((Activity) LaunchManager.getCurrent()).startActivity(intent);
    }

    /**
     * Passes the card's root view, not the tapped view v, to the click listener.
     */
    private void onNewsClick(NewsItem newsItem, View v) {
        new NewsVideoUtils.VideoClickListener(getVideoPlayer(), newsItem).onClick(view());

    }


    private void checkScrollListener() {
        if (recyclerView != null) attachScrollListener(recyclerView);
    }

    abstract ImageView getPlayIcon();

    abstract SmNewsVideoPlayer getVideoPlayer();

    abstract ImageView getSourceIcon();

    abstract RtlTextView getNewsTitle();

    abstract RtlTextView getSourceTitle();

    abstract RtlTextView getMediaSourceId();

    abstract RtlTextView getSourceMediaTitle();

    abstract ImageView getSourceMediaIcon();

    abstract View getMediaContainer();

    private void bindSource(NewsItem newsItem) {
        Author author = newsItem.newsSource();
        // Without an author the source area is cleared and the media container hidden.
        if (author == null) {
            getSourceIcon().setImageDrawable(null);
            getSourceTitle().setText(null);
            getMediaSourceId().setText(null);
            getSourceMediaTitle().setText(null);
            getMediaContainer().setVisibility(View.GONE);
            return;
        }
        // The author icon is loaded only for a non-empty string.
        if (author.icon() != null && author.icon().length() > 0)
            AppUtils.setImageBinder(author.icon(), getSourceIcon(), getSourceIcon(), AppServices.Placeholders.getTeam(), 1);

        ChannelInfo sourceMedia = author.smSourceMedia();
        getSourceTitle().setText(sourceMedia != null ? sourceMedia.name() : null);

        // Without a channel the method stops here, so the id, time, verification state and
        // background are not updated.
        if (sourceMedia == null) {
            getMediaContainer().setVisibility(View.GONE);
            return;
        } else {
            getMediaContainer().setVisibility(View.VISIBLE);

        }
        getMediaSourceId().setText(sourceMedia.id());
        // The item time is multiplied by 1000 and formatted as a date difference for the selected
        // language code.
        getSourceMediaTitle().setText(DateHelper.getDiffDate(newsItem.time() * 1000, App.environment().language().getSelectedLanguage().languageCode()));

        if (sourceMedia.icon() != null)
            AppUtils.setImageBinder(sourceMedia.icon(), view(), getSourceMediaIcon(), 0);
        if (isSourceVerified(sourceMedia))
            onVerified();
        else
            getSourceTitle().setCompoundDrawables(null, null, null, null);
        // The container background is a rectangle drawable built from the theme's colorBackground
        // attribute.
        int backgroundColor = ThemeUtils.readColor(view().getContext(), R.attr.colorBackground);

        GradientDrawable build = AppUtils.DrawableBuilder.builder(GradientDrawable.RECTANGLE, 20, backgroundColor, backgroundColor);
        getMediaContainer().setBackground(build);

    }

    /**
     * A null flag counts as not verified.
     */
    private Boolean isSourceVerified(ChannelInfo sourceMedia) {
        Boolean verified = sourceMedia.isVerified();
        return verified != null ? verified : false;
    }

    public SmNewsVideoPlayer getIvCover() {
        return getVideoPlayer();
    }

    /**
     * Only remembers the parent; attaching waits for the check posted by bind.
     */
    @Override
    public void onBound(RecyclerView parent, BinderAdapter adapter, RecyclerView.ViewHolder viewHolder, Object data, int position) {
        recyclerView = parent;
    }


    private void attachScrollListener(RecyclerView recyclerView) {
        // A listener from an earlier bind is removed first, so it never keeps stale video values.
        if (scrollListenerAttached) {
            scrollListenerParent.removeOnScrollListener(scrollListener);
            scrollListenerAttached = false;
        }
        // Without video no listener is added, and the player shows only its image unless auto-play
        // is set.
        if (!hasVideo) {
            if (!autoPlayVideo) getVideoPlayer().showOnlyImage();
            return;
        }
        // The listener receives the current flags and the player when created, so a later bind
        // replaces it rather than updating it.
        scrollListener = new NewsVideoUtils.AutoPlayScrollListener(hasVideo, autoPlayVideo, view(), getVideoPlayer());
        scrollListenerParent = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        scrollListenerAttached = true;
    }

    private void onVerified() {
    }

    /**
     * The setters are package-private and abstract, so only builders in this package implement
     * them; view(...) and build() come from the base builder.
     */
    public abstract static class NewsVideoBinderBuilder extends Binder2.BinderBuilder<NewsVideoBinderBuilder, NewsVideoBinder> {
        abstract NewsVideoBinderBuilder setVideoPlayer(SmNewsVideoPlayer videoPlayer);

        abstract NewsVideoBinderBuilder setPlayIcon(ImageView playIcon);

        abstract NewsVideoBinderBuilder setSourceIcon(ImageView sourceIcon);

        abstract NewsVideoBinderBuilder setNewsTitle(RtlTextView newsTitle);

        abstract NewsVideoBinderBuilder setSourceTitle(RtlTextView sourceTitle);

        abstract NewsVideoBinderBuilder setMediaSourceId(RtlTextView mediaSourceId);

        abstract NewsVideoBinderBuilder setSourceMediaTitle(RtlTextView sourceMediaTitle);

        abstract NewsVideoBinderBuilder setSourceMediaIcon(ImageView sourceMediaIcon);

        abstract NewsVideoBinderBuilder setMediaContainer(View sourceMediaContainer);

    }
}
