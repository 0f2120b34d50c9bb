/*
 * Static helpers and listeners shared by news cards for opening articles and videos, reading
 * nullable item flags and driving inline playback. The article and news click listeners notify an
 * optional tap listener with the BIG style, then navigate to a rich article or full-screen video;
 * openVideo is the common route into the video screen. AutoPlayScrollListener decides at each idle
 * scroll state whether a card's player should play or pause from the item's position.
 */
package app.news.binder;

import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.atom.Universe;
import app.flag.Flags;
import app.model3.NewsItem;
import app.articlebinder.NewsConverter;
import app.target.PageFlag;
import app.time.DateHelper;
import app.video.player.VideoItem;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.AppNavigation;
import com.lanravia.medal.R;
import com.lanravia.medal.universe.news.video.PlaybackCommand;
import com.lanravia.medal.universe.news.video.SmNewsVideoPlayer;
import com.lanravia.nargeel.rtlizer.RtlUtils;
import com.lanravia.universe.video.Video;
import com.lanravia.universe.video.VideoActivity;

public class NewsVideoUtils {

    static class ArticleClickListener implements View.OnClickListener {

        NewsItem newsItem;
        View titleView;
        View imageView;
        OnNewsItemClickListener listener;

        public ArticleClickListener(NewsItem newsItem, OnNewsItemClickListener listener, View titleView, View imageView) {
            this.newsItem = newsItem;
            this.listener = listener;
            this.imageView = imageView;
            this.titleView = titleView;
        }

        @Override
        public void onClick(View view) {
            // The listener is told about the tap even when there is no target to navigate to.
            if (listener != null) {
                listener.onClickNewsItem(newsItem, NewsItemType.BIG);
            }
            if (newsItem.target() != null) {
                AppNavigation.RichNewsNavigation.richNewsNavigator(newsItem.target(), NewsConverter.createArticleInfo(newsItem));
            }
        }
    }

    static class NewsClickListener implements View.OnClickListener {

        NewsItem newsItem;
        View titleView;
        View imageView;
        OnNewsItemClickListener listener;

        public NewsClickListener(NewsItem newsItem, OnNewsItemClickListener listener, View titleView, View imageView) {
            this.newsItem = newsItem;
            this.listener = listener;
            this.imageView = imageView;
            this.titleView = titleView;
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onClickNewsItem(newsItem, NewsItemType.BIG);
            }

            // A video URL takes precedence: items with one always open the player, and the target
            // is used only when no video URL exists.
            if (newsItem.videoUrl() == null) {
                if (newsItem.target() != null) {
                    AppNavigation.RichNewsNavigation.richNewsNavigator(newsItem.target(), NewsConverter.createArticleInfo(newsItem));
                }
            } else {
                openVideo(newsItem.videoUrl());
            }
        }
    }

    public static class VideoClickListener implements View.OnClickListener {
        SmNewsVideoPlayer player;
        NewsItem newsItem;

        public VideoClickListener(SmNewsVideoPlayer player, NewsItem newsItem) {
            this.player = player;
            this.newsItem = newsItem;
        }

        /**
         * This constructor leaves player null, so onClick skips the pause and only opens the
         * video.
         */
        VideoClickListener(NewsItem newsItem) {
            this.newsItem = newsItem;
        }

        @Override
        public void onClick(View view) {

            if (newsItem.videoUrl() == null) {
                return;
            }

            if (player != null) {
                // An inline player, if any, is paused before the video screen opens.
                player.pauseForNavigation();
            }

            openVideo(newsItem.videoUrl());
        }
    }

    public static void openVideo(String videoUrl) {

        // Wraps the URL in a VideoItem that is always marked available, carries the NO_TOOLBAR and
        // OVERLAY page flags and holds a generic error string for failures.
        VideoItem item = VideoItem.builder()
                .atom(Universe.atom("MatchHeightPlayer"))
                .video(Video.builder()
                        .atom(Universe.atom("VideoDownload"))
                        .errorMessage(AppServices.ResourceUtils.getString(R.string.shutter_error_generic))
                        .videoUrl(videoUrl)
                        .available(true)
                        .build())
                .flags(Flags.builder()
                        .add(PageFlag.NO_TOOLBAR)
                        .add(PageFlag.OVERLAY)
                        .build())
                .build();

        Intent intent = new Intent(Universe.get().context(), VideoActivity.class);
        intent.putExtra("styleId", AppServices.ThemeManager.get().themeResource());
        intent.putExtra("element", item);
        // The NEW_TASK flag lets the start succeed from the Universe context even when that
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Universe.get().context().startActivity(intent);

    }

    public static boolean getHasVideoUrl(NewsItem newsItem) {
        return newsItem.videoUrl() != null;
    }

    /**
     * A null flag means no video.
     */
    public static boolean getHasVideo(Boolean hasVideo) {

        if (hasVideo != null) {
            return hasVideo;
        }

        return false;
    }

    /**
     * Auto-play needs both a true hasVideo flag and a non-null autoPlay value; a missing autoPlay
     * counts as false.
     */
    public static boolean getAutoPlayVideo(NewsItem newsItem) {
        if (getHasVideo(newsItem.hasVideo()) && newsItem.autoPlay() != null) {
            return newsItem.autoPlay();
        }
        return false;
    }


    public static void handleDirectionView(View view) {

        // The direction is set explicitly both ways so a recycled view never keeps the previous
        // direction.
        if (RtlUtils.isRtl()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    static void setVideoIconVisibility(NewsItem newsItem, ImageView imageView) {

        if (NewsVideoUtils.getHasVideo(newsItem.hasVideo())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    static void setPremiumIconVisibility(NewsItem newsItem, ImageView imageView) {
        // A null premium flag hides the icon.
        boolean isPremium = newsItem.premiumContent() != null ? newsItem.premiumContent() : false;
        if (isPremium) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    static String formatNewsDate(Long newsDate) {
        // A null date is treated as 0 seconds, so the difference is measured from the epoch start.
        long diffDate = newsDate != null ? newsDate : 0;
        String timeAgo = DateHelper.getDiffDate(diffDate * 1000, App.environment().language().getSelectedLanguage().languageCode());
        return timeAgo;
    }

    /**
     * Each instance tracks one card and acts only when scrolling comes to rest, ignoring dragging
     * and settling. The player must be non-null for the idle decisions that call it.
     */
    public static class AutoPlayScrollListener extends RecyclerView.OnScrollListener {
        boolean autoPlayEnabled;
        boolean hasVideo;
        View itemView;
        SmNewsVideoPlayer player;

        public AutoPlayScrollListener(boolean autoPlayEnabled, boolean hasVideo, View itemView, SmNewsVideoPlayer player) {
            this.autoPlayEnabled = autoPlayEnabled;
            this.hasVideo = hasVideo;
            this.itemView = itemView;
            this.player = player;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:

                    // With auto-play off, only cards without video are switched to image mode, and
                    // the position is not checked.
                    if (!autoPlayEnabled) {

                        if (!hasVideo) {
                            player.showOnlyImage();

                        }

                        return;
                    }


                    int numberInOneRecy = itemView.getHeight() != 0 ? recyclerView.getHeight() / itemView.getHeight() : 0;

                    // E.g. list height 1000, item height 400 and item y 200 give 1000 - 400 + 200
                    // = 800.
                    float viewTopInRecycler = recyclerView.getHeight() - itemView.getHeight() + itemView.getY();

                    // Play only while the item is (at least partly) inside the list viewport
                    if (itemView != null && ViewCompat.isAttachedToWindow(itemView)) {

                        // A y below 1 means the item's top is at or above the list top, so it
                        // pauses; otherwise it plays when 1 <= y <= item height and the computed
                        // value is positive, e.g. height 400 with y 200 plays, y 500 pauses.
                        if (itemView.getY() < 1) {
                            updatePlayback(PlaybackCommand.PAUSE);
                        } else if (itemView.getY() <= itemView.getHeight() && itemView.getY() > 0 && viewTopInRecycler > 0) {
                            updatePlayback(PlaybackCommand.PLAY);
                        } else {
                            updatePlayback(PlaybackCommand.PAUSE);
                        }
                    }

                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:

                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:

                    break;
            }
        }

        /**
         * Repeats the auto-play and video guards, so a PLAY command still shows only the image
         * when either is off.
         */
        private void updatePlayback(PlaybackCommand command) {


            if (!autoPlayEnabled) {
                player.showOnlyImage();
                return;
            }

            if (!hasVideo) {
                player.showOnlyImage();
                return;
            }

            // PLAY always resumes; any other command pauses, and only when the player is currently
            // playing.
            if (command.equals(PlaybackCommand.PLAY)) {
                player.resume();
            } else if (command.equals(PlaybackCommand.PAUSE)) {

                if (player.isPlaying()) {
                    player.pause();
                }
            } else {
                if (player.isPlaying()) {
                    player.pause();
                }
            }
        }
    }
}
