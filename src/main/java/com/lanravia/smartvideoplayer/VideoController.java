/*
 * Builds and drives the overlay of playback controls for a SmartVideoView. setAnchorView inflates
 * the layout and binds its buttons, show adds the controller into the anchor view where attaching
 * fades it in, and hide fades it out and then removes it. A handler owned by the controller runs
 * two message types: 2 for a self-rescheduling progress refresh and 1 for the timed hide. Button
 * actions either call the video view directly (play, pause, seek) or post ButtonMessage and
 * VisibilityHolder objects to the video view's ExoPlayerController. The showing, seeking and
 * animating flags decide which of these steps may run.
 */
package com.lanravia.smartvideoplayer;

import com.lanravia.medal.R;

import app.event.VisibilityHolder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanravia.nargeel.rtlizer.RtlRelativeLayout;

import ir.quavilin.smartutil.Logger;

import java.lang.ref.WeakReference;
import java.util.Formatter;
import java.util.Locale;

/**
 * A view containing playback controls for a SmartVideoView, such as
 * "Play/Pause", full screen, close, download and a progress slider.
 * It keeps the controls in sync with the state of the player.
 * <p/>
 * The controls are added to the view specified with setAnchorView().
 * <p/>
 * The "previous" and "next" buttons are hidden until setPrevNextListeners()
 * has been called, and are visible but disabled if setPrevNextListeners()
 * was called with null listeners.
 */
public class VideoController extends FrameLayout {
    /**
     * Milliseconds before the controls hide themselves after show(DEFAULT_TIMEOUT).
     */
    public static final int DEFAULT_TIMEOUT = 3000;

    private final Logger log = new Logger("VideoControllerView");
    /**
     * Set from the constructor's third argument; false removes the full-screen button from the
     * layout.
     */
    private boolean showFullScreenButton;

    /**
     * True while a fade runs; show and hide return at once while it is set.
     */
    private boolean animating;

    private Handler handler = new ControllerHandler(this);

    private TextView currentTimeView;
    private TextView durationView;
    /**
     * Shared buffer behind the Formatter; formatTime clears it on each call because the Formatter
     * appends to it.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;

    private View controlsLayout;
    private ImageButton backCloseButton;

    private ProgressBar progressBar;
    private ImageButton playPauseButton;
    private ImageButton nextButton;
    private ImageButton prevButton;

    private View.OnClickListener nextListener, prevListener;

    private ImageButton fullScreenButton;
    private ImageButton downloadButton;

    /**
     * Set while the user drags the seek bar, so progress updates don't move the thumb under the
     * finger.
     */
    private boolean seeking;
    /**
     * True from the moment the controller is added to the anchor; hide clears it before the
     * fade-out finishes.
     */
    private boolean showing;
    private boolean hasPrevNext;

    private SmartVideoView videoView;
    private boolean fullScreen;
    private Object downloadTarget;

    private RtlRelativeLayout backContainer;
    private ViewGroup anchorView;

    /**
     * Holds the controller weakly so queued delayed messages don't keep it reachable.
     */
    private static class ControllerHandler extends Handler {
        private final WeakReference<VideoController> controllerRef;

        ControllerHandler(VideoController controller) {
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoController controller = controllerRef.get();
            if (controller == null || controller.videoView == null) {
                return;
            }

            int pos;
            switch (msg.what) {
                case 2:
                    pos = controller.updateProgress();
                    // The refresh repeats only while not seeking, still showing and playing; show
                    // and onStopTrackingTouch start it again.
                    if (!controller.seeking && controller.showing && controller.videoView.isPlaying()) {
                        Message message = obtainMessage(2);
                        // Aligns the next tick with the next whole second: at position 2350 ms the
                        // delay is 1000 - 350 = 650 ms.
                        this.sendMessageDelayed(message, 1000 - (pos % 1000));
                    }
                    break;
                case 1:
                    controller.hide();
                    break;
            }
        }
    }

    public VideoController(Context context, SmartVideoView videoView, boolean useFastForward) {
        super(context);
        this.videoView = videoView;
        showFullScreenButton = useFastForward;
    }

    public VideoController(Context context, SmartVideoView videoView) {
        this(context, videoView, true);
    }

    /**
     * Must run before show or hide do anything, since both check anchorView; it also replaces any
     * controls inflated before.
     */
    public void setAnchorView(ViewGroup root) {
        this.anchorView = root;

        LayoutParams frameParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        removeAllViews();
        addView(inflateControls(), frameParams);
    }


    private View inflateControls() {
        LayoutInflater inflate = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The anchor is passed only so layout params resolve; attachToRoot is false, so the layout
        // is added to this controller instead.
        controlsLayout = inflate.inflate(R.layout.controller_layout, anchorView, false);
        bindViews(controlsLayout);
        return controlsLayout;
    }

    private void bindViews(View controlsView) {
        backContainer = (RtlRelativeLayout) controlsView.findViewById(R.id.back_btn_container);
        backCloseButton = (ImageButton) controlsView.findViewById(R.id.back_close);
        downloadButton = (ImageButton) controlsView.findViewById(R.id.download_video_ibutton);
        if (backCloseButton != null) {
            backCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close posts BUTTON_CLOSE to the player's handler, and nothing happens if
                    // none is set.
                    if (videoView != null && videoView.getExoHandler() != null) {
                        videoView.getExoHandler().post(new ButtonMessage(ButtonMessage.BUTTON_CLOSE));
                    }
                }
            });
        }


        playPauseButton = (ImageButton) controlsView.findViewById(R.id.pause_play);
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseListener);
        }

        fullScreenButton = (ImageButton) controlsView.findViewById(R.id.fullscreen_button);
        if (fullScreenButton != null) {
            if (showFullScreenButton) {
                fullScreenButton.requestFocus();
            } else {
                fullScreenButton.setVisibility(GONE);
            }
        }

        nextButton = (ImageButton) controlsView.findViewById(R.id.next);
        // Next and previous stay hidden unless setPrevNextListeners ran before this layout was
        // bound; calling it later makes them visible.
        if (nextButton != null && !hasPrevNext) {
            nextButton.setVisibility(GONE);
        }

        prevButton = (ImageButton) controlsView.findViewById(R.id.prev);
        if (prevButton != null && !hasPrevNext) {
            prevButton.setVisibility(GONE);
        }

        progressBar = (SeekBar) controlsView.findViewById(R.id.mediacontroller_progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
            }
            // Progress is kept in thousandths of the duration, which updateProgress and
            // onProgressChanged both rely on.
            progressBar.setMax(1000);
        }


        durationView = (TextView) controlsView.findViewById(R.id.time);
        currentTimeView = (TextView) controlsView.findViewById(R.id.time_current);

        timeBuilder = new StringBuilder();
        formatter = new Formatter(timeBuilder, Locale.getDefault());

        // Applies any listeners already set and leaves a button disabled when its listener is
        // null.
        updateNavButtons();
    }

    /**
     * Requires setAnchorView to have run first, because the button is only looked up when the
     * layout is bound.
     */
    public void setOnFullScreenButtonClickListener(View.OnClickListener onFullScreenClickListener) {
        fullScreenButton.setOnClickListener(onFullScreenClickListener);
    }

    /**
     * A timeout of 0 shows the controls without scheduling a hide.
     */
    public void show(int timeout) {
        if (animating) {
            return;
        }

        // Only a hidden controller that has an anchor is added; one that is already showing just
        // refreshes its icons and timers below.
        if (!showing && anchorView != null) {
            updateProgress();
            if (playPauseButton != null) {
                playPauseButton.requestFocus();
            }

            refreshState();

            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;
            // If the controller is still attached though not marked showing, an immediate hide is
            // queued instead of adding it a second time.
            if (getParent() != null) {
                Message msg = handler.obtainMessage(1);
                handler.removeMessages(1);
                handler.sendMessageDelayed(msg, 0);
                return;
            } else {
                // Adding to the anchor triggers onAttachedToWindow, which starts the fade-in.
                anchorView.addView(this, params);
                showing = true;
            }
        }

        updatePausePlayReplay();
        updateFullScreen();

        // Starts the progress loop on every call, including when the controls were already
        // showing.
        handler.sendEmptyMessage(2);
        Message msg = handler.obtainMessage(1);
        // Removing pending hides first makes each call restart the countdown from its own timeout.
        if (timeout != 0) {
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Does nothing during a fade or before an anchor is set.
     */
    public void hide() {
        if (animating) {
            return;
        }

        if (anchorView == null) {
            return;
        }

        // If starting the fade throws, the controller is only marked hidden and the method
        // returns.
        try {
            fadeOut();
        } catch (Exception e) {
            log.w("already removed");
            showing = false;
            return;
        }

        // showing clears at once, while removal from the anchor waits for the fade-out to end;
        // dropping message 2 stops the progress loop.
        showing = false;
        handler.removeMessages(2);
    }

    /**
     * Runs on every attach; when it ends it tells the ExoPlayerController the controls are
     * visible.
     */
    private void fadeIn() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        // The fill flags hold alpha 0 before and 1 after the 300 ms fade, so the view doesn't
        // flash at full opacity.
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ExoPlayerController exo = videoView.getExoHandler();
                if (exo != null) {
                    exo.post(new VisibilityHolder(true));
                }
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        startAnimation(alphaAnimation);
    }

    private void fadeOut() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setFillEnabled(true);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removing the view here completes the hide, and only then is the
                // ExoPlayerController told the controls are hidden.
                anchorView.removeView(VideoController.this);
                animating = false;
                ExoPlayerController exo = videoView.getExoHandler();
                if (exo != null) {
                    exo.post(new VisibilityHolder(false));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(alphaAnimation);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        fadeIn();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the flag so a detach in the middle of a fade can't leave show and hide blocked.
        animating = false;
    }

    /**
     * Drops the milliseconds: 3725000 ms gives "1:02:05", and 65000 ms gives "01:05" because hours
     * appear only when nonzero.
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        timeBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Returns 0 without touching the views while seeking or with no video view; otherwise it
     * returns the position in ms that the handler uses to time the next tick.
     */
    private int updateProgress() {
        if (videoView == null || seeking) {
            return 0;
        }

        int position = (int) videoView.getCurrentPosition();
        int duration = (int) videoView.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // Maps onto the 0–1000 bar: position 30000 of duration 120000 gives 250; the long
                // math keeps long videos from overflowing int, and a zero duration leaves the bar
                // unchanged.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            // Buffer percent 0–100 maps to the same 0–1000 scale, so 40 becomes 400.
            progressBar.setSecondaryProgress(percent * 10);
        }

        if (durationView != null) {
            durationView.setText(formatTime(duration));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }

        return position;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (videoView == null) {
            return true;
        }

        int keyCode = event.getKeyCode();
        // Only the first down press counts, so key repeats and releases don't act twice.
        final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {
            if (uniqueDown) {
                togglePlayback();
                show(DEFAULT_TIMEOUT);
                if (playPauseButton != null) {
                    playPauseButton.requestFocus();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
            if (uniqueDown && !videoView.isPlaying()) {
                videoView.start();
                updatePausePlayReplay();
                show(DEFAULT_TIMEOUT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            if (uniqueDown && videoView.isPlaying()) {
                videoView.pause();
                updatePausePlayReplay();
                show(DEFAULT_TIMEOUT);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode == KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys pass through without showing the controls.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_MENU) {
            // Back and menu are always consumed here, and the first press hides the controls.
            if (uniqueDown) {
                hide();
            }
            return true;
        }

        // Any other key shows the controls and then gets default handling.
        show(DEFAULT_TIMEOUT);
        return super.dispatchKeyEvent(event);
    }

    /**
     * The replay icon takes precedence over pause and play once the video view reports that
     * playback ended.
     */
    public void updatePausePlayReplay() {
        if (controlsLayout == null || playPauseButton == null || videoView == null) {
            return;
        }

        updateCloseIcon();

        if (videoView.isPlaybackEnded()) {
            playPauseButton.setImageResource(R.drawable.ic_media_replay);
        } else if (videoView.isPlaying()) {
            playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    public void updateFullScreen() {
        if (controlsLayout == null || fullScreenButton == null) {
            return;
        }

        updateCloseIcon();

        if (isFullScreen()) {
            fullScreenButton.setImageResource(R.drawable.ic_media_fullscreen_shrink);
        } else {
            fullScreenButton.setImageResource(R.drawable.ic_media_fullscreen_stretch);
        }
    }

    private void updateCloseIcon() {
        // Sets the close icon only when the button has no drawable yet, so an image set in the
        // layout is kept.
        if (backContainer != null && backCloseButton != null && backCloseButton.getDrawable() == null) {
            backCloseButton.setImageResource(R.drawable.ic_close_white_24dp);
        }
    }

    private View.OnClickListener playPauseListener = new View.OnClickListener() {
        public void onClick(View v) {
            togglePlayback();
            show(DEFAULT_TIMEOUT);
        }
    };

    private void togglePlayback() {
        if (videoView == null) {
            return;
        }

        // After the end, playback restarts from 0 instead of resuming.
        if (videoView.isPlaybackEnded()) {
            videoView.seekTo(0);
            videoView.start();
        } else if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        updatePausePlayReplay();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            // Next and previous can be enabled only when their listener exists.
            nextButton.setEnabled(enabled && nextListener != null);
        }
        if (prevButton != null) {
            prevButton.setEnabled(enabled && prevListener != null);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        refreshState();
        super.setEnabled(enabled);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports this class name to accessibility services instead of FrameLayout's.
        event.setClassName(VideoController.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(VideoController.class.getName());
    }


    private void updateNavButtons() {
        if (nextButton != null) {
            nextButton.setOnClickListener(nextListener);
            nextButton.setEnabled(nextListener != null);
        }

        if (prevButton != null) {
            prevButton.setOnClickListener(prevListener);
            prevButton.setEnabled(prevListener != null);
        }
    }

    public void setPrevNextListeners(View.OnClickListener next, View.OnClickListener prev) {
        nextListener = next;
        prevListener = prev;
        // Recorded so a later bindViews keeps the buttons visible; with no layout yet, bindViews
        // applies the listeners.
        hasPrevNext = true;
        if (controlsLayout != null) {
            updateNavButtons();
            if (nextButton != null) {
                nextButton.setVisibility(View.VISIBLE);
            }
            if (prevButton != null) {
                prevButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshState() {
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            // An hour-long timeout keeps the controls up for the whole drag, and the progress loop
            // stays halted until the drag ends.
            show(3600000);
            seeking = true;
            handler.removeMessages(2);
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (videoView == null) {
                return;
            }

            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Maps the 0–1000 bar back to ms: progress 250 of duration 120000 gives 30000, and the
            // video seeks on every change during the drag.
            long newPos = (videoView.getDuration() * progress) / 1000L;
            videoView.seekTo((int) newPos);
            if (currentTimeView != null) {
                currentTimeView.setText(formatTime((int) newPos));
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            // Clearing seeking first lets updateProgress and the restarted loop read the real
            // position again.
            seeking = false;
            updateProgress();
            updatePausePlayReplay();
            show(DEFAULT_TIMEOUT);

            // Ensure that progress is properly updated in the future.
            handler.sendEmptyMessage(2);
        }
    };

    public void setIsFullScreen(boolean fullScreen) {
        // Only swaps the full-screen and close icons; no view is resized here.
        this.fullScreen = fullScreen;
        updateFullScreen();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * A null target hides and disables the download button; otherwise each click posts
     * BUTTON_DOWNLOAD with the target that is current at click time.
     */
    public void setDownloadTarget(Object o) {
        this.downloadTarget = o;
        if (o == null) {
            this.downloadTarget = null;
            if (this.downloadButton != null) {
                this.downloadButton.setVisibility(GONE);
                this.downloadButton.setClickable(false);
                this.downloadButton.setOnClickListener(null);
            }
            return;
        }
        if (this.downloadButton != null) {
            this.downloadButton.setVisibility(VISIBLE);
            this.downloadButton.setClickable(true);
            this.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ButtonMessage message = new ButtonMessage(ButtonMessage.BUTTON_DOWNLOAD);
                    message.setBundle(downloadTarget);
                    if (videoView != null && videoView.getExoHandler() != null) {
                        videoView.getExoHandler().post(message);
                    }
                }
            });
        }
    }
}
