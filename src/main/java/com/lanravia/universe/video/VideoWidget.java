/*
 * Binds a Video model to a SmartVideoView, building a new VideoPlayerController and player on
 * every bind after destroying the previous player. Local file URLs get on-screen controls and an
 * offline render source, while other URLs leave the controls off. Detach listeners are registered
 * once per widget, and each bind may also set a download target and start a view-count request.
 */
package com.lanravia.universe.video;

import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import app.binder.ViewBinder;
import app.factory2.ViewUtils;
import app.player2.ScrambledRendererBuilder;
import com.lanravia.smartvideoplayer.ExoPlayerController;
import com.lanravia.smartvideoplayer.PlayerMode;
import com.lanravia.smartvideoplayer.SmartVideoView;
import com.lanravia.smartvideoplayer.VideoPlayer;
import com.lanravia.universe.video.controller.VideoPlayerController;
import com.devbrackets.android.exomedia.core.builder.RenderBuilder;

public class VideoWidget extends ViewBinder<Video> {

    private SmartVideoView player;
    private VideoPlayerController controller;
    private Uri videoUri;
    private VideoPlayer exoPlayer;
    private boolean detachListenersAdded;

    public VideoWidget(View view) {
        this(view, (SmartVideoView) ViewUtils.findRequired(view, VideoResourceIds.ViewIds.v_player));
    }

    public VideoWidget(View view, SmartVideoView player) {
        super(view);
        this.player = player;
    }

    @Override
    public void bind(Video model) {
        // Releases the player from the previous bind before the field is replaced.
        if (exoPlayer != null) {
            exoPlayer.destroy();
        }
        controller = new VideoPlayerController(measuredExoMedia(), model);
        controller.setOfflinePlay(false);
        // The controller has to exist first: the player is built from its activity and the
        // controller itself, then handed back through setExoPlayer.
        exoPlayer = ExoPlayerController.newInstance(controller.getActivity(), player, controller, PlayerMode.UNSPECIFIED);
        controller.setExoPlayer(exoPlayer);
        // Both null and true turn auto-play on, and only an explicit false turns it off; the
        // second test unboxes without risk because the first branch has already handled null.
        if (model.autoPlay() == null || model.autoPlay() == true) {
            controller.setAutoPlay(true);
        } else if (!model.autoPlay()) {
            controller.setAutoPlay(false);
        }
        exoPlayer.initialize();
        controller.startPreparingToShowVideo(model);
        // An invalid URL leaves videoUri null, which makes hasLocalFile return false.
        if (URLUtil.isValidUrl(model.videoUrl())) {
            videoUri = Uri.parse(model.videoUrl());
        } else {
            videoUri = null;
        }
        if (hasLocalFile()) {
            player.setVisibility(View.INVISIBLE);
            exoPlayer.setEnableControls(true);

            // scrambled local files need a descrambling source
            if (videoUri.getLastPathSegment() != null && videoUri.getLastPathSegment().endsWith(".scbd")) {
                exoPlayer.setVideoUriOfflinePlay(videoUri, new ScrambledRendererBuilder(view().getContext(), "exo-scrambler-player", model.videoUrl()));
            } else {
                // Plain files pass only the URI path, while scrambled files pass the whole
                // videoUrl string.
                exoPlayer.setVideoUriOfflinePlay(videoUri, new RenderBuilder(view().getContext(), "exo-player", videoUri.getPath()));
            }

        } else
            exoPlayer.setEnableControls(false);

        // On detach, the player created by the latest bind is destroyed and the drawing cache is
        // dropped.
        if (!detachListenersAdded) {
            // The detachListenersAdded flag stops repeated binds from adding more listeners to the
            // same view.
            view().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    exoPlayer.destroy();
                    view().destroyDrawingCache();
                }
            });
            view().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    exoPlayer.destroy();
                    view().destroyDrawingCache();
                }
            });
            detachListenersAdded = true;
        }
        if (model.videoDownload() != null && model.videoDownload().videoDownloadUrl() != null)
            exoPlayer.setDownloadTarget(model.videoDownload().videoDownloadUrl());
        // Every bind that has this URL starts a new ViewCountTracker request, so binding the same
        // model again sends it again.
        if (model.aparatViewCountUrl() != null)
            new ViewCountTracker().start(model.aparatViewCountUrl());
    }

    private boolean hasLocalFile() {
        return videoUri != null && videoUri.getScheme() != null && videoUri.getScheme().equals("file");
    }

    public SmartVideoView measuredExoMedia() {
        return player;
    }

    public VideoPlayerController playerFlowController() {
        return controller;
    }
}
