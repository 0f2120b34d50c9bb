/*
 * Hosts a full-screen video page as a Conductor activity whose root controller is a
 * VideoElementView built from the VideoItem in the launching intent. The intent extras must hold a
 * theme resource id under "styleId" and the item under "element".
 */
package com.lanravia.universe.video;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.conductor.base.ConductorActivity;
import app.video.player.VideoItem;

public class VideoActivity extends ConductorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and later the layout extends behind a transparent status bar. The theme is
        // applied before super.onCreate so that it is in place when the views are inflated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //noinspection ConstantConditions
        setTheme(getIntent().getExtras().getInt("styleId"));
        super.onCreate(savedInstanceState);
        findViewById(VideoResourceIds.ViewIds.container).setBackgroundColor(Color.BLACK);
    }

    @Override
    public RouterTransaction provideRootTransaction() {
        return RouterTransaction.with(VideoElementView.create(
                (VideoItem) getIntent().getExtras().getParcelable("element")));
    }

    @Override
    public boolean hasDrawer() {
        return false;
    }
}
