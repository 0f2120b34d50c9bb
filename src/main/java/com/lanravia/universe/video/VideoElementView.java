/*
 * Shows one VideoItem on a toolbar screen and hands view creation and binding to a binder that
 * Routing picks from the item's atom. The binder lives from createView until onDestroyView. When
 * the activity pauses, playback is paused if that binder is a VideoDetailBinder.
 */
package com.lanravia.universe.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import app.binder.Binder2;
import app.controller.ToolbarController;
import app.inflate.InflationParam;
import app.navigation.Routing;
import app.video.player.VideoDetailBinder;
import app.video.player.VideoItem;

public class VideoElementView extends ToolbarController<VideoItem> {

    private Binder2<VideoItem> binder;

    public VideoElementView(VideoItem element) {
        super(element);
    }

    public VideoElementView(Bundle bundle) {
        super(bundle);
    }

    public static VideoElementView create(VideoItem element) {
        return new VideoElementView(element);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        // Kept in a field so that onViewCreated, bind and onActivityPaused can reach it later.
        binder = Routing.binder(this, getElement().atom(), InflationParam.noAttach(inflater, parent));
        return binder.view();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (binder != null)
            applyBinder(binder);

    }

    @Override
    public void bind(VideoItem element) {
        super.bind(element);
        // binder is null before createView and after onDestroyView, and then only super.bind runs.
        if (binder != null)
            binder.bind(getElement());
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        binder = null;
    }

    @Override
    protected void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // Only a VideoDetailBinder exposes the player; it is paused only while it is playing, and
        // other binders are left alone.
        if(binder instanceof VideoDetailBinder){
            if (((VideoDetailBinder) binder).video().measuredExoMedia().isPlaying()) {
                ((VideoDetailBinder) binder).video().measuredExoMedia().pause();
            }
        }
    }
}
