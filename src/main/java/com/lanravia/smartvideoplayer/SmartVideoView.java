/*
 * Video view that can force its height from a "width:height" ratio in portrait and owns a
 * VideoController overlay. The ratio comes from the video_aspect_ratio attribute or the setters. A
 * touch down toggles the overlay, and ExoPlayer state callbacks update the playback state that
 * both this view and the controller read to choose the play, pause or replay icon. The
 * ExoPlayerController set through setExoHandler is where the controller posts button and
 * visibility messages.
 */
package com.lanravia.smartvideoplayer;

import com.lanravia.medal.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.devbrackets.android.exomedia.EMVideoView;

import ir.quavilin.smartutil.Logger;

public class SmartVideoView extends EMVideoView implements com.devbrackets.android.exomedia.listener.ExoPlayerListener, View.OnTouchListener {
    /**
     * Both parts at 0 means no ratio is forced and measuring is left to the superclass.
     */
    private float aspectRatioWidth;
    private float aspectRatioHeight;
    private Logger logger = new Logger("MeasuredExoMedia");
    private boolean controlsEnabled;
    private VideoController controller;
    /**
     * Starts at 1 and is then replaced by each onStateChanged call; 5 is treated as playback
     * ended.
     */
    private int playbackState;
    /**
     * Target for ButtonMessage and VisibilityHolder posts from the controller; while it is null
     * the controller posts nothing.
     */
    private ExoPlayerController exoHandler;

    public SmartVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public SmartVideoView(Context context) {
        super(context);
        setup(null);
    }

    public SmartVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    public void setAspectRatioWidth(float aspectRatioWidth) {
        this.aspectRatioWidth = aspectRatioWidth;
    }

    public void setAspectRatioHeight(float aspectRatioHeight) {
        this.aspectRatioHeight = aspectRatioHeight;
    }

    public VideoController getControl() {
        return controller;
    }

    /**
     * Disabling also hides a controller that is showing; enabling does not show it by itself.
     */
    protected void enableControls(boolean enabled) {
        this.controlsEnabled = enabled;
        if (controller != null && !controlsEnabled && controller.isShowing()) {
            controller.hide();
        }
    }

    void setup(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.MeasuredExoMedia);
        String aspectRatio = attributes.getString(R.styleable.MeasuredExoMedia_video_aspect_ratio);
        if (aspectRatio != null) {
            // A value like "16:9" splits into two parts; any other part count leaves the ratio at
            // 0.
            String[] split = aspectRatio.split(":");
            if (split.length == 2) {
                parseAspectRatio(split);
            }
        }
        attributes.recycle();

        playbackState = 1;

        addExoPlayerListener(this);
        controlsEnabled = true;
        // The controller anchors to this view, so its layout is inflated now and it is added into
        // this view only when shown.
        controller = new VideoController(getContext(), this, true);
        controller.setAnchorView(this);
        controller.requestLayout();
        setOnTouchListener(this);
    }

    private void parseAspectRatio(String[] split) {
        try {
            float width = Float.parseFloat(split[0]);
            float height = Float.parseFloat(split[1]);
            aspectRatioWidth = width;
            aspectRatioHeight = height;
        } catch (Exception e) {
            aspectRatioHeight = 0;
            aspectRatioWidth = 0;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The ratio is skipped only when both parts are 0; landscape also keeps the parent's specs
        // unchanged.
        if (aspectRatioWidth == aspectRatioHeight && aspectRatioWidth==0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height follows width: width 1080 at 16:9 gives ceil(1080 * 0.5625) = ceil(607.5) =
            // 608, and the original spec modes are kept.
            int height = (int) Math.ceil(width * (aspectRatioHeight / aspectRatioWidth));
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec));
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));
            super.onMeasure(widthSpec, heightSpec);
        }
        forceLayout();
        invalidate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A down event toggles the controls and the up event is reported as a click, so click
        // listeners still fire; every touch is consumed.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            toggleControls();
        else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    private void toggleControls() {
        // Does nothing while controls are disabled through enableControls.
        if (controlsEnabled) {
            if (controller.isShowing()) {
                controller.hide();
            } else {
                controller.show(VideoController.DEFAULT_TIMEOUT);
            }
        }
    }

    public void setOnFullScreenButtonClickListener(OnClickListener onClickListener) {
        // Works only because setup has already inflated the controller's layout, which each
        // constructor does.
        controller.setOnFullScreenButtonClickListener(onClickListener);
    }

    public boolean isFullScreen() {
        return controller != null && controller.isFullScreen();
    }

    public void setIsFullScreen(boolean isFullScreen) {
        if (controller != null) {
            controller.setIsFullScreen(isFullScreen);
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        this.playbackState = playbackState;
        controller.updatePausePlayReplay();

        // playback ended
        if (playbackState == 5) {
            // A timeout of 0 keeps the controls up with no auto-hide, so the replay button stays
            // reachable.
            controller.show(0);
        }
    }

    @Override
    public void onError(Exception e) {
        logger.e("Error happened in the player. " + e.getMessage());
    }

    protected boolean isPlaybackEnded() {
        return playbackState == 5;
    }

    protected ExoPlayerController getExoHandler() {
        return exoHandler;
    }

    protected void setExoHandler(ExoPlayerController exoHandler) {
        this.exoHandler = exoHandler;
    }
}
