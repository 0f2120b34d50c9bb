/*
 * Shows one video element full screen. On Lollipop and later it lays content under a transparent
 * status bar, then applies the app theme and paints the container black. provideRootTransaction
 * reads the "element" parcelable from the intent's extras, casts it to VideoItem and makes a
 * VideoElementView the root, so the intent must carry that extra.
 */
package com.lanravia.medal.universe.news.video;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.universe.conductor.base.ConductorActivity;
import com.lanravia.universe.video.VideoElementView;

import app.target.PageElement;
import app.video.player.VideoItem;

public class SMNewsVideoActivity extends ConductorActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // The theme is set before super.onCreate so it applies to the views created there.
        setTheme(AppServices.ThemeManager.get().themeResource());
        super.onCreate(savedInstanceState);

        View container = findViewById(R.id.container);
        container.setBackgroundColor(Color.BLACK);
    }

    @Override
    public RouterTransaction provideRootTransaction() {
        final PageElement smVideoItem = getIntent().getExtras().getParcelable("element");

        return RouterTransaction.with(VideoElementView.create((VideoItem) smVideoItem));
    }


    @Override
    public boolean hasDrawer() {
        return false;
    }
}
