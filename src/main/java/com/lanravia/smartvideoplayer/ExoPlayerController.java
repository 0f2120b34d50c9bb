/*
 * Ties a SmartVideoView to its Activity's orientation and relays the player's callbacks to one
 * ExoPlayerListener. The constructor registers this object with the view as event bus, player
 * listener and handler. It also wires the full screen button and builds an orientation sensor
 * listener that ExoVideoPlayer enables later. Full screen is entered or left by the button, by
 * physical rotation when system auto-rotate is on, or by a back press. Every path goes through
 * enterFullScreen or exitFullScreen, which request a sensor orientation, patch the Configuration
 * and notify the listener. Playback states, errors, size changes and bus events are passed on
 * unchanged.
 */
package com.lanravia.smartvideoplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;

import java.util.Locale;

import ir.quavilin.smartutil.Logger;

/**
 * Handles orientation and full screen state of a {@link com.lanravia.smartvideoplayer.SmartVideoView}
 * and forwards the player callbacks to an {@link ExoPlayerListener}.
 */
public class ExoPlayerController implements com.devbrackets.android.exomedia.event.EMEventBus, com.devbrackets.android.exomedia.listener.ExoPlayerListener {

    private Logger logger = new Logger("ExoHandler");
    Activity activity;
    SmartVideoView playerView;
    OrientationEventListener orientationListener;
    /**
     * Resume position, written by ExoVideoPlayer on pause, on play and when a new URI is set; this
     * class never reads it.
     */
    long lastPosition;
    /**
     * True after the button entered full screen from portrait, so the next physical turn to
     * landscape only clears it instead of entering full screen again; it is also cleared whenever
     * auto-rotate is off.
     */
    boolean fullScreenByUser;

    /**
     * Orientation band from the last sensor reading, or from the initial configuration; each new
     * reading is compared with it to set orientationChangePending.
     */
    private int lastOrientation;
    private int currentOrientation;
    /**
     * Set when a reading moves between the portrait and landscape bands and consumed by the rotate
     * methods, so a burst of readings in the same band acts at most once.
     */
    private boolean orientationChangePending;

    private ExoPlayerController(Activity activity, SmartVideoView playerView, ExoPlayerListener exoPlayerListener) {
        this.activity = activity;
        this.playerView = playerView;
        // The view gets this object three ways, so bus events, player callbacks and handler access
        // all reach the same controller.
        playerView.setBus(this);
        playerView.addExoPlayerListener(this);
        playerView.setExoHandler(this);
        this.listener = exoPlayerListener;

        playerView.setOnFullScreenButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the Configuration's orientation, which enterFullScreen and
                // exitFullScreen overwrite, so it follows the last requested state even before the
                // activity has rotated.
                if (ExoPlayerController.this.activity.getResources()
                        .getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    fullScreenByUser = true;
                    enterFullScreen();
                } else {
                    fullScreenByUser = false;
                    exitFullScreen();
                }
            }
        });

        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int i) {
                // Sensor degrees strictly between 0 and 60 or between 300 and 359 count as
                // portrait, and between 60 and 90 or 270 and 300 as landscape. Other angles change
                // nothing: the exact bounds, 90 to 270, and the -1 reported when the device lies
                // flat. For example, 75 gives landscape, and if the previous band was portrait,
                // orientationChangePending becomes true.
                if ((i > 0 && i < 60) || (i > 300 && i < 359)) {
                    currentOrientation = Configuration.ORIENTATION_PORTRAIT;
                    orientationChangePending = lastOrientation != currentOrientation;
                    lastOrientation = currentOrientation;
                    ExoPlayerController.this.rotateToPortrait();
                } else if ((i > 270 && i < 300) || (i > 60 && i < 90)) {
                    currentOrientation = Configuration.ORIENTATION_LANDSCAPE;
                    orientationChangePending = lastOrientation != currentOrientation;
                    lastOrientation = currentOrientation;
                    ExoPlayerController.this.rotateToLandscape();
                }
            }
        };
    }

    /**
     * Static function for building a custom controller for the player.
     */
    public static VideoPlayer newInstance(Activity activity, SmartVideoView playerView,
                                          ExoPlayerListener exoPlayerListener, PlayerMode playerMode) {
        // Only the ExoVideoPlayer is returned; the caller still has to call initialize() to enable
        // the sensor listener and lock the starting orientation.
        ExoPlayerController controller = new ExoPlayerController(activity, playerView, exoPlayerListener);
        controller.player = new ExoVideoPlayer(controller);
        controller.player.setAspectRatio(playerMode.getWidthRatio(), playerMode.getHeightRatio());
        return controller.player;
    }


    /**
     * Locks the activity to its current orientation and applies the matching full screen state.
     */
    void applyInitialOrientation() {
        // Seeds both fields so that a first sensor reading in the same band is not treated as a
        // change.
        currentOrientation = lastOrientation = activity.getResources().getConfiguration().orientation;
        switch (activity.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                enterFullScreen();
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                exitFullScreen();
                break;
            default:
                // Any value other than portrait or landscape, such as undefined, aborts with a
                // RuntimeException.
                throw new RuntimeException("Orientation Unspecified");
        }
    }

    /**
     * Enters full screen: switches to landscape mode and notifies the listener.
     */
    private void enterFullScreen() {
        if (playerView != null)
            playerView.setIsFullScreen(true);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        // Writes landscape into the live Configuration before the activity actually rotates, so
        // the view's onConfigurationChanged and later orientation checks already see the new
        // state.
        activity.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        playerView.onConfigurationChanged(activity.getResources().getConfiguration());
        if (listener != null)
            listener.onExoFullScreenState(this, true);
    }

    /**
     * Exit full screen: switches from landscape mode to portrait mode and notifies the listener.
     */
    void exitFullScreen() {
        if (playerView != null)
            playerView.setIsFullScreen(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // As in enterFullScreen, the patched portrait value is seen at once by the view and by the
        // button and back press checks.
        activity.getResources().getConfiguration().orientation = Configuration.ORIENTATION_PORTRAIT;
        playerView.onConfigurationChanged(activity.getResources().getConfiguration());
        if (listener != null)
            listener.onExoFullScreenState(this, false);
    }

    /**
     * Rotate to portrait view.
     * Auto rotate is handled based on {@link android.provider.Settings.System#ACCELEROMETER_ROTATION} property in the system setting.
     */
    private void rotateToPortrait() {
        // When system auto-rotate is off (the setting is 0, or missing, which defaults to 0),
        // sensor turns never change full screen and the user flag is dropped;
        // orientationChangePending is left for the next reading to recompute.
        if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            fullScreenByUser = false;
            return;
        }
        if (orientationChangePending) {
            orientationChangePending = false;
            // Leaves full screen only when the user flag is unset.
            if (!fullScreenByUser)
                exitFullScreen();
        }
    }

    /**
     * Rotate to landscape view.
     * Auto rotate is handled based on {@link android.provider.Settings.System#ACCELEROMETER_ROTATION} property in the system setting.
     */
    private void rotateToLandscape() {
        if (Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            fullScreenByUser = false;
            return;
        }
        if (orientationChangePending) {
            orientationChangePending = false;
            // A full screen started by the user is already landscape, so the first physical turn
            // only clears the flag, which lets the next turn back exit. For example: a tap in
            // portrait sets the flag; rotating to landscape clears it without a call; rotating
            // back to portrait calls exitFullScreen.
            if (fullScreenByUser) {
                fullScreenByUser = false;
            } else {
                enterFullScreen();
            }
        }
    }

    /**
     * The single receiver of every forwarded callback; when it is null, each forward is skipped.
     */
    private ExoPlayerListener listener;

    @Override
    public void post(Object event) {
        if (listener != null)
            listener.onExoEvent(this, event);
    }

    private VideoPlayer player;

    //****************************************************
    // Player Listener Methods
    //****************************************************
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        // Only states 1 to 5 are logged and forwarded, with their code unchanged; any other value
        // is dropped without a log.
        switch (playbackState) {
            case 1:
                logger.i("Exo Playback  State Changed= IDLE : " + playWhenReady);
                if (listener != null)
                    listener.onExoPlayState(this, 1, playWhenReady);
                break;
            case 3:
                logger.i("Exo Playback  State Changed= BUFFERING : " + playWhenReady);
                if (listener != null)
                    listener.onExoPlayState(this, 3, playWhenReady);
                break;
            case 5:
                logger.i("Exo Playback  State Changed= ENDED : " + playWhenReady);
                if (listener != null)
                    listener.onExoPlayState(this, 5, playWhenReady);
                break;
            case 4:
                logger.i("Exo Playback  State Changed= READY : " + playWhenReady);
                if (listener != null)
                    listener.onExoPlayState(this, 4, playWhenReady);
                break;
            case 2:
                logger.i("Exo Playback  State Changed= PREPARING : " + playWhenReady);
                if (listener != null)
                    listener.onExoPlayState(this, 2, playWhenReady);
                break;
        }
    }

    @Override
    public void onError(Exception ex) {
        logger.e("On Exo Player Error: " + ex.getMessage());
        if (listener != null)
            listener.onExoError(this, ex);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotation, float pixelRatio) {
        logger.i(String.format(Locale.getDefault() , "VIDEO_SIZE_CHANGE %d %d %d %f", width, height, rotation, pixelRatio));
        if (listener != null)
            listener.onExoVideoSizeChanged(this, width, height, rotation, pixelRatio);
    }
}
