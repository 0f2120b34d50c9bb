/*
 * A FrameLayout that plays one news video. It inflates a preview image, a scaling video view, a
 * play/pause button, a speaker toggle and a loading spinner, and switches which of them is visible
 * as playback moves on. init reads an optional ratio, gives it to both the preview and the video
 * frame, and hooks prepared, info and error listeners onto the video view. initialize(uri) starts
 * loading, and PreparedListener then keeps the MediaPlayer, loops it, mutes it and reports PLAY to
 * the InfoListener. pause() and detaching report PAUSE and STOP; userPaused, set by a tap on
 * play/pause, blocks resume() until releaseVideo clears it.
 */
package com.lanravia.medal.universe.news.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanravia.medal.R;
import com.lanravia.medal.ResourceIds;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.universe.image.basic.ImageSpec;

import app.news.binder.ViewClickListener;

public class SmNewsVideoPlayer extends FrameLayout {

    ImageView previewImage, speakerButton;
    ScalingVideoView videoView;
    ImageView playPauseButton;
    InfoListener videoStateListener;
    /**
     * Set true by any tap on play/pause, whether it paused or started. Only releaseVideo clears
     * it, and while it is true resume() does nothing.
     */
    boolean userPaused = false;
    FrameLayout videoFrame;
    SMLoading loadingView;
    /**
     * True when audio is on. setSpeakerState writes it through setMute, and the speaker click
     * reads it to choose the next state.
     */
    boolean withSound = false;
    String defaultRatio = "16:9";
    /**
     * A "W:H" string used as the ConstraintLayout dimensionRatio of the preview and of the video
     * frame.
     */
    String ratio = defaultRatio;
    /**
     * The player handed over in onPrepared. It is null before preparation and after releaseVideo,
     * and the speaker code does nothing while it is null.
     */
    MediaPlayer mediaPlayer;
    ViewClickListener playPauseListener;

    public SmNewsVideoPlayer(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SmNewsVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);

    }

    public SmNewsVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public ViewClickListener getPlayPauseListener() {
        return playPauseListener;
    }

    public void setPlayPauseListener(ViewClickListener playPauseListener) {
        this.playPauseListener = playPauseListener;
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflation must come first, or the findViewById calls below would find no children.
        inflateLayout(context);
        if (attrs != null) {
            // Index 0 of the styleable is read as the ratio. An attribute that is not set gives
            // null, which the check below replaces.
            final TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.SmNewsVideoPlayer, defStyleAttr, defStyleRes);
            setRatio(typedArray.getString(0));
            typedArray.recycle();
        }
        // Without this fallback, getRatio().equals further down would throw when no ratio
        // attribute was given.
        if (getRatio() == null) {
            setRatio(defaultRatio);
        }
        videoFrame = findViewById(R.id.video_frame);
        previewImage = findViewById(R.id.iv_preview_image);
        videoView = findViewById(R.id.v_player);
        playPauseButton = findViewById(R.id.iv_play_pause);
        speakerButton = findViewById(R.id.iv_speaker);

        videoView.setOnPreparedListener(new PreparedListener());

        videoView.setOnInfoListener(new PlayerInfoListener());
        videoView.setOnErrorListener((mp, what, extra) -> onPlayerError(mp, what, extra));
        loadingView = findViewById(R.id.pb_video);
        // Both boxes get the same ratio, so the placeholder fills the area the video will take.
        // The casts need ConstraintLayout parents in the inflated layout.
        final ConstraintLayout.LayoutParams previewImageLayoutParams = (ConstraintLayout.LayoutParams) previewImage.getLayoutParams();
        previewImageLayoutParams.dimensionRatio = getRatio();
        previewImage.setLayoutParams(previewImageLayoutParams);
        previewImage.setVisibility(View.VISIBLE);
        final ConstraintLayout.LayoutParams videoFrameLayoutParams = (ConstraintLayout.LayoutParams) videoFrame.getLayoutParams();
        videoFrameLayoutParams.dimensionRatio = ratio;
        videoFrame.setLayoutParams(videoFrameLayoutParams);
        playPauseButton.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // Only 16:9 and 4:3 have placeholder vectors. Any other ratio leaves the preview empty
        // until setPreviewImage is called.
        if (getRatio().equals("16:9"))
            AppUtils.setImageVector(previewImage, "ic_v_default_place_holder_dark_16_9");
        else if (getRatio().equals("4:3"))
            AppUtils.setImageVector(previewImage, "ic_v_default_place_holder_dark_4_3");
        speakerButton.setOnClickListener(new SpeakerClickListener(this));
    }

    /**
     * Logs the codes and returns true, which tells VideoView the error is handled, so it shows no
     * error dialog of its own.
     */
    private static boolean onPlayerError(MediaPlayer mp, int what, int extra) {
        Log.i("Mdl", "Video Player Error: " + what + " | " + extra);
        return true;
    }

    private void inflateLayout(Context context) {
        inflate(context, R.layout.m_sm_news_video_view, this);
    }

    /**
     * Hides every control and the video, leaving just the preview image.
     */
    public void showOnlyImage() {
        loadingView.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(View.GONE);
        speakerButton.setVisibility(View.GONE);
    }

    public void setPreviewImage(String image, ImageSpec.Placeholder placeholder) {
        AppUtils.setImageBinder(image, this, previewImage, placeholder, 0);
        // If a video is already running, the preview is loaded but kept hidden so it does not
        // cover playback.
        if (videoView.isPlaying())
            previewImage.setVisibility(View.GONE);
        else
            previewImage.setVisibility(View.VISIBLE);
    }

    public ImageView getImage() {
        return previewImage;
    }

    /**
     * Stops any current playback, then shows the preview and spinner with play/pause hidden. The
     * info and prepared callbacks swap these once the new source loads.
     */
    public void initialize(final Uri uri) {
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        this.previewImage.setVisibility(View.VISIBLE);
        playPauseButton.setVisibility(GONE);
        progressVisibility(View.VISIBLE);
        videoView.setVideoURI(uri);
        speakerButton.setVisibility(VISIBLE);
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    public void resume() {
        // Returns without starting after a user tap, so a lifecycle resume does not undo the
        // user's pause.
        if (userPaused)
            return;
        videoView.start();
        setDrawablePlayPause(true);
    }

    /**
     * Reports PAUSE but leaves userPaused unset, so a later resume() starts playback again.
     */
    public void pause() {
        previewImage.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        videoView.pause();
        setDrawablePlayPause(false);
        if (videoStateListener != null){
            videoStateListener.onInfo(PlaybackCommand.PAUSE);
        }
    }

    private void releaseVideo() {
        // Clears the player reference and userPaused so the next video starts from a fresh state,
        // then shows the preview and reports STOP.
        videoView.suspend();
        mediaPlayer = null;
        userPaused = false;
        setDrawablePlayPause(false);
        previewImage.setVisibility(VISIBLE);
        if (videoStateListener != null){
            videoStateListener.onInfo(PlaybackCommand.STOP);
        }
    }

    public void pauseForNavigation() {
        pause();
        // pause() hides the preview, so it is shown again here to cover the frozen frame.
        previewImage.setVisibility(VISIBLE);
    }

    public void progressVisibility(int visibility) {
        // The spinner and play/pause are never shown together. Any value other than VISIBLE,
        // INVISIBLE included, shows play/pause.
        if (visibility == VISIBLE) {
            loadingView.setVisibility(VISIBLE);
            playPauseButton.setVisibility(GONE);
        } else {
            loadingView.setVisibility(GONE);
            playPauseButton.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Every detach, including a recycled list item, suspends the video and resets the state.
        releaseVideo();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    private void setDrawablePlayPause(boolean play) {
        // With play true the pause icon shows, because the video is running; with false the play
        // icon shows. The click listener is attached again on each call.
        if (!play) {
            AppUtils.setImageBinder("res://ic_m_news_play", this, playPauseButton, 0);
        } else {
            AppUtils.setImageBinder("res://ic_m_news_pause", this, playPauseButton, 0);
        }
        playPauseButton.setOnClickListener(new PlayPauseClickListener());
    }

    private void setSpeakerState(boolean speaker) {
        if (mediaPlayer == null) {
            return;
        }
        // True sets both channels to volume 0 and records withSound as false. False sets full
        // volume and records it as true.
        if (speaker) {
            mediaPlayer.setVolume(0, 0);
            setMute(false);
        } else {
            mediaPlayer.setVolume(1f, 1f);
            setMute(true);
        }
    }

    public boolean isWithSound() {
        return withSound;
    }

    public void setMute(boolean withSound) {
        // The argument is stored as withSound unchanged, so setMute(true) means sound is on.
        this.withSound = withSound;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public InfoListener getVideoStateListener() {
        return videoStateListener;
    }

    public void setVideoStateListener(InfoListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    private class PreparedListener implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Keeps the player for the speaker code, starts it muted and looping, and sizes the
            // ScalingVideoView to the video's pixel size.
            mediaPlayer = mp;
            setDrawablePlayPause(true);
            setSpeakerState(true);
            mp.setLooping(true);
            videoView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            if (videoStateListener != null){
                videoStateListener.onInfo(PlaybackCommand.PLAY);
            }
        }
    }

    private class PlayerInfoListener implements MediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            Log.i("Mdl", "Video Player Info: " + what + " | " + extra);
            // All three handled codes hide the preview. Buffering start shows the spinner, and the
            // other two show play/pause. Every code, handled or not, returns true.
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:

                    progressVisibility(VISIBLE);
                    previewImage.setVisibility(View.GONE);
                    break;
                // Like rendering start, this hides the spinner and shows the play/pause button
                // again.
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    progressVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);


                    break;

                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    progressVisibility(View.GONE);
                    previewImage.setVisibility(View.GONE);
                    break;
            }
            return true;
        }
    }

    private class PlayPauseClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // userPaused is set after either branch, so a tap that restarts playback still blocks
            // later resume() calls.
            if (isPlaying()) {
                videoView.pause();
                setDrawablePlayPause(false);
            } else {
                videoView.start();
                setDrawablePlayPause(true);
            }
            userPaused = true;
        }
    }

    private class SpeakerClickListener implements OnClickListener {

        /**
         * Used only to reach a Context for loading drawables.
         */
        View view;

        SpeakerClickListener(View view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Ignores taps before the player is prepared, and while the speaker is hidden, as
            // showOnlyImage leaves it.
            if (mediaPlayer == null) {
                return;
            }
            if (speakerButton.getVisibility() != VISIBLE) {
                return;
            }

            // When sound is on, this shows the mute icon and silences the player; otherwise it
            // shows the speaker icon and restores full volume.
            if (isWithSound()) {
                speakerButton.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.ic_m_news_mute));
                setSpeakerState(true);
            } else {
                speakerButton.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.ic_m_news_speaker));
                setSpeakerState(false);
            }
        }
    }


}
