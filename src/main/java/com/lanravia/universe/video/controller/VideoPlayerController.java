/*
 * Drives the overlays, loading indicator and window flags around a video player view, and reacts
 * to the player's callbacks. startPreparingToShowVideo is the entry point: it fires a play-count
 * request, then either shows an unavailable overlay or parses the URL; with autoPlay on it loads
 * and starts the video, otherwise it shows a play overlay whose RetryListener does the same on
 * tap. Player state codes toggle controls, the loading indicator and keep-screen-on, while events
 * route errors to an overlay whose ReplayListener stores a resume position for startPlayback.
 * setExoPlayer must run first, since these paths call the player with no null check.
 */
package com.lanravia.universe.video.controller;

import app.event.PlayerStub;
import app.event.PlaybackError;
import app.event.ProgressInfo;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.smartvideoplayer.ButtonMessage;
import com.lanravia.smartvideoplayer.ExoPlayerController;
import com.lanravia.smartvideoplayer.ExoPlayerListener;
import com.lanravia.smartvideoplayer.VideoPlayer;
import com.lanravia.universe.viewgroups.viewgroups.ResourceIds;
import com.lanravia.universe.image.basic.ImageSpec;
import com.lanravia.universe.image.basic.ImageViewBinder;
import com.lanravia.universe.video.VideoFetcher;
import com.lanravia.universe.video.VideoResourceIds;
import com.lanravia.universe.video.Video;

import app.atom.Universe;
import app.factory2.ViewUtils;
import app.loading.LoadingBinder;
import app.loading.LoadingModel;
import video.download.Downloader;

public class VideoPlayerController implements ExoPlayerListener {

    /**
     * The video given at construction; showError and the download button read this one, not the
     * item later passed to startPreparingToShowVideo.
     */
    private Video video;
    private View videoPlayerView;
    private boolean autoPlay;

    /**
     * Null until setVideoUrl parses a URL; both click listeners pass whatever it holds to the
     * player.
     */
    private Uri videoUri;
    private ViewGroup loadingContainer;
    private VideoPlayer exoPlayer;
    /**
     * Written only by ReplayListener and reset to 0 by startPlayback after use, so it carries one
     * resume position across a replay.
     */
    private long pendingSeekPosition;
    /**
     * One-shot seek target: the code-4 state callback seeks to it when nonzero and then zeroes it.
     */
    private long lastPlayPosition;
    /**
     * When true, state code 4 also reveals an INVISIBLE player view and hides the overlay, and
     * handleFragmentOnResume hides the overlay.
     */
    private boolean offlinePlay;

    public VideoPlayerController(View view, Video video) {
        this.video = video;
        videoPlayerView = view;
        // The root is forced to left-to-right so the player view and its children lay out that way
        // even when the app runs right-to-left.
        View rootView = videoPlayerView;
        if (rootView != null)
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // The loading model is bound into this container once here; afterwards showLoadingProgress
        // and hideLoadingProgress only toggle its visibility.
        loadingContainer = (ViewGroup) ViewUtils.findRequired(view, ResourceIds.Id.loading_dialog);
        LoadingModel loading = LoadingModel.builder()
                .atom(Universe.atom("Loading"))
                .hasCard(false)
                .hasTransparentBack(true)
                .build();
        LoadingBinder.create(loadingContainer).bind(loading);
        // Starts hidden; showLoadingProgress is the only place in this class that makes it
        // visible.
        loadingContainer.setVisibility(View.GONE);
    }

    /**
     * The cast throws ClassCastException if the view's context is not an Activity, and the
     * keep-screen-on, finish, toast and download paths all go through it.
     */
    public Activity getActivity() {
        return (Activity) videoPlayerView.getContext();
    }

    public void setLastPlayPosition(long lastPlayPosition) {
        this.lastPlayPosition = lastPlayPosition;
    }

    public void setExoPlayer(VideoPlayer player) {
        this.exoPlayer = player;
    }

    public void setOfflinePlay(boolean offlinePlay) {
        this.offlinePlay = offlinePlay;
    }

    public View getVideoPlayerView() {
        return videoPlayerView;
    }

    /**
     * Shows the play overlay with an icon, a message and a click listener
     */
    public void showPlayOverlay(Integer icon, String message, View.OnClickListener listener) {
        RtlRelativeLayout overLay = (RtlRelativeLayout) getRootView().findViewById(VideoResourceIds.ViewIds.play_overlay);
        if (overLay.getVisibility() == View.VISIBLE)
            return;
        setPlayOverlayIcon(icon);
        setPlayOverlayText(message);
        overLay.setVisibility(View.VISIBLE);
        setPlayOverlayClickListener(listener, overLay);
    }

    private void setPlayOverlayIcon(Integer icon) {
        ImageView iconView = (ImageView) getRootView().findViewById(VideoResourceIds.ViewIds.play_overlay_icon);
        if (iconView == null)
            return;
        // A null icon falls back to the platform media-play drawable; the parameter is boxed so
        // callers can pass null.
        iconView.setImageResource(
                icon == null
                        ? android.R.drawable.ic_media_play
                        : icon
        );
    }

    private void setPlayOverlayText(String message) {
        RtlTextView textView = (RtlTextView) getRootView().findViewById(VideoResourceIds.ViewIds.play_overlay_text);
        if (textView == null)
            return;
        // A null message hides the text view entirely; an empty string keeps it visible with no
        // text.
        if (message == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
    }

    private void setPlayOverlayClickListener(View.OnClickListener listener, RtlRelativeLayout overLay) {
        if (listener != null) {
            overLay.setClickable(true);
            overLay.setOnClickListener(listener);
        } else {
            // The earlier listener is not removed; turning clickability off is what stops taps
            // from reaching it.
            overLay.setClickable(false);
        }
    }

    private void hidePlayOverlay() {
        RtlRelativeLayout overLay = (RtlRelativeLayout) getRootView().findViewById(VideoResourceIds.ViewIds.play_overlay);
        // Only GONE counts as already hidden; an INVISIBLE overlay still goes through the reset
        // below.
        if (overLay.getVisibility() == View.GONE)
            return;
        RtlTextView textView = (RtlTextView) getRootView().findViewById(VideoResourceIds.ViewIds.play_overlay_text);
        if (textView != null)
            textView.setText("");
        overLay.setClickable(false);
        overLay.setVisibility(View.GONE);
    }

    /**
     * Returns the stored player view, not the window's root, so every overlay lookup is scoped to
     * that view; showPlayOverlay, hidePlayOverlay and isPlayOverlayShowing dereference
     * play_overlay directly, so it must exist inside it.
     */
    private View getRootView() {
        return videoPlayerView;
    }

    public void showLoadingProgress() {
        loadingContainer.setVisibility(View.VISIBLE);
    }

    public void hideLoadingProgress() {
        loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void onExoPlayState(ExoPlayerController exoPlayerController, int playerState, boolean playWhenReady) {
        // player state codes as reported by the video player
        switch (playerState) {
            // Code 3 enables controls and shows the loading indicator; codes not listed in this
            // switch have no effect.
            case 3:
                exoPlayer.setEnableControls(true);
                showLoadingProgress();
                break;
            case 4:
                if (offlinePlay) {
                    // Only INVISIBLE is undone; a player view set to GONE stays hidden, and
                    // v_player must exist under the root for this lookup.
                    if (getRootView().findViewById(VideoResourceIds.ViewIds.v_player).getVisibility() == View.INVISIBLE) {
                        getRootView().findViewById(VideoResourceIds.ViewIds.v_player).setVisibility(View.VISIBLE);
                    }
                    hidePlayOverlay();
                }
                hideLoadingProgress();
                exoPlayer.setEnableControls(true);
                // Example: after setLastPlayPosition(30000) the first code-4 callback seeks to
                // 30000 and zeroes the field, so a later code 4 leaves the position alone.
                if (lastPlayPosition != 0) {
                    exoPlayer.seekTo(lastPlayPosition);
                    lastPlayPosition = 0;
                }
                // Keep-screen-on is added only here and cleared by codes 1 and 5; codes 2 and 3
                // leave the flag as it was.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 1:
                exoPlayer.setEnableControls(false);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 2:
                exoPlayer.setEnableControls(false);
                break;
            case 5:
                exoPlayer.setEnableControls(true);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
        }
    }

    @Override
    public void onExoError(ExoPlayerController exoPlayerController, Exception error) {

    }

    @Override
    public void onExoEvent(ExoPlayerController exoPlayerController, Object event) {
        // Checks run in order, so an object matching several of these types is handled by the
        // first match; event types not listed are ignored.
        if (event instanceof ProgressInfo) {
        } else if (event instanceof PlaybackError) {
            showError();
        } else if (event instanceof PlayerStub) {
            startPlayback();
        } else if (event instanceof ButtonMessage) {
            handleButtonPress((ButtonMessage) event);
        }
    }

    @Override
    public void onExoVideoSizeChanged(ExoPlayerController exoPlayerController, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onExoFullScreenState(ExoPlayerController exoPlayerController, boolean isInFullscreen) {

    }

    private void startPlayback() {
        hideLoadingProgress();
        // Priority is a stored replay position, then autoPlay, then merely enabling controls; a
        // zero or negative position counts as none. Example: ReplayListener stored 45000, so this
        // calls play(45000), and the reset below makes the next stub follow the autoPlay rule.
        if (pendingSeekPosition > 0) {
            exoPlayer.play(pendingSeekPosition);
        } else if (isAutoPlay()) {
            exoPlayer.start();
        } else {
            exoPlayer.setEnableControls(true);
        }

        pendingSeekPosition = 0L;
    }

    /**
     * Shows error screen
     */
    private void showError() {
        hideLoadingProgress();
        exoPlayer.setEnableControls(false);
        String genericError = getActivity().getResources().getString(VideoResourceIds.StringIds.shutter_error_generic);
        // The video's own error message wins whenever it is non-null, even if it is empty.
        String retryMessage = video.errorMessage() != null ? video.errorMessage() : genericError;
        // ReplayListener rather than RetryListener, so a tap records the player's current position
        // for the next startPlayback.
        showPlayOverlay(VideoResourceIds.DrawableIds.error, retryMessage, new ReplayListener());
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    private void handleButtonPress(ButtonMessage buttonMessage) {
        // Unlisted codes do nothing; seven separate codes all produce the quality-change toast.
        switch (buttonMessage.getButtonCode()) {
            case 0:
                // Closes the hosting activity, not just the player.
                getActivity().finish();
                break;
            case 2:
                downloadVideo(video);
                break;
            case 1:
                showToast("Share Button Pressed");
                break;
            case 3:
                showToast("Skip Advertisement Button Pressed");
                break;
            case 12416:
            case 12612:
            case 12864:
            case 13088:
            case 13152:
            case 13440:
            case 14112:
                showToast("Quality Change Button Pressed");
                break;
            case 4:
                showToast("Add To Playlist Button Pressed");
                break;
        }
    }


    /**
     * Starts downloading the video if it has a download URL.
     *
     * @param video Video entity
     */
    private void downloadVideo(Video video) {
        // The Downloader is constructed and not kept; with a null download URL nothing happens and
        // no message is shown.
        if (video.videoDownload().videoDownloadUrl() != null) {
            new Downloader(getActivity(), video.videoDownload());
        }
    }

    private void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Prepares video player for video
     *
     * @param videoUrl Video URL
     */
    private void prepareVideo(String videoUrl) {
        // The overlay is hidden before the URL check, so an empty or null URL leaves neither
        // overlay nor enabled controls; TextUtils.isEmpty treats null and "" alike, and videoUri
        // keeps its earlier value.
        hidePlayOverlay();
        if (TextUtils.isEmpty(videoUrl)) {
            exoPlayer.setEnableControls(false);
        } else {
            setVideoUrl(videoUrl);
        }
    }

    private void setVideoUrl(String videoUrl) {
        videoUri = Uri.parse(videoUrl);
        playFromPosition(0);
    }

    private void playFromPosition(long position) {
        // Position 0 goes straight to startVideo; any other position is first stored for the
        // code-4 seek. setVideoUrl, the only caller in this class, always passes 0.
        if (position == 0) {
            startVideo();
        } else {
            resumeAt(position);
        }
    }

    private void resumeAt(long position) {
        setLastPlayPosition(position);
        startVideo();
    }

    private void startVideo() {
        // With autoPlay off nothing is loaded yet: the player gets the URI only when the
        // RetryListener on the play overlay is tapped.
        if (isAutoPlay()) {
            showLoadingProgress();
            exoPlayer.setVideoUri(videoUri);
            exoPlayer.start();
        } else {
            showPlayOverlay(null, null, new RetryListener());
        }
    }

    private void showUnavailable(Video item) {
        exoPlayer.setEnableControls(false);
        // The overlay's click navigates to the item's target instead of retrying, and setImage
        // runs afterwards so the item's error image replaces the default play icon; it runs even
        // when an already visible overlay made showPlayOverlay return early.
        showPlayOverlay(null, item.reason(),
                Universe.navigator(item.target()));
        setImage(item.errorImage());
    }

    public void setImage(ImageSpec imageSpec) {
        // The same icon view is looked up twice, once as the binder's view and once as its
        // ImageView.
        ImageViewBinder.builder().view(ViewUtils.findRequired(videoPlayerView, VideoResourceIds.ViewIds.play_overlay_icon))
                .ivImage((ImageView) ViewUtils.findRequired(videoPlayerView, VideoResourceIds.ViewIds.play_overlay_icon))
                .build().bind(imageSpec);
    }

    public void startPreparingToShowVideo(Video item) {
        // The play-count request is fired before the availability check, so it is sent even for
        // unavailable items; the fetcher is constructed and not kept.
        if (item.playCountUrl() != null)
            new VideoFetcher(item.playCountUrl());
        if (!item.available())
            showUnavailable(item);
        else
            prepareVideo(item.videoUrl());
    }

    public void handleFragmentOnResume() {
        if (offlinePlay) {
            hidePlayOverlay();
        }
        // With autoPlay the controls are hidden on resume; otherwise they are shown only when no
        // play overlay is visible, so they don't appear on top of it.
        if (isAutoPlay()) {
            exoPlayer.setControlVisibility(false, 0);
        } else {
            if (!isPlayOverlayShowing())
                exoPlayer.setControlVisibility(true, 0);
        }
    }

    public boolean isPlayOverlayShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both read as not showing.
        return ((RtlRelativeLayout) getRootView().findViewById(VideoResourceIds.ViewIds.play_overlay)).getVisibility() == View.VISIBLE;
    }

    public class RetryListener implements View.OnClickListener {
        /**
         * The private constructor lets only the controller create it, even though the class is
         * public.
         */
        private RetryListener() {}

        @Override
        public void onClick(View view) {
            // Repeats startVideo's autoPlay steps after hiding the overlay, using the videoUri set
            // by setVideoUrl.
            showLoadingProgress();
            hidePlayOverlay();
            exoPlayer.setVideoUri(videoUri);
            exoPlayer.start();
        }
    }
    private class ReplayListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            hidePlayOverlay();
            exoPlayer.setEnableControls(true);
            // Afterwards pendingSeekPosition always equals the player's last position; the player
            // is not started here, and startPlayback, run on a PlayerStub event, is what consumes
            // the stored position.
            if (exoPlayer.getLastPlayPosition() != pendingSeekPosition) {
                pendingSeekPosition = exoPlayer.getLastPlayPosition();
            }
            exoPlayer.setVideoUri(videoUri);
            showLoadingProgress();
        }
    }
}
