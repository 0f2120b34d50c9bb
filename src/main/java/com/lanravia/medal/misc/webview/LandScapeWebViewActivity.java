/*
 * Shows a web page full screen in landscape, with a close button and an offline error panel.
 * onCreate applies the theme, binds and styles the views, then checks connectivity. When online it
 * loads the URL from the intent extra "url" with extra headers; otherwise it hides the web view
 * and shows the error panel. The retry button repeats the same check, and the web view is
 * stretched to fill the screen on displays narrower than 16:9.
 */
package com.lanravia.medal.misc.webview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.HeadersProvider;
import com.lanravia.nargeel.rtlizer.RtlTextView;

import android.support.v7.content.res.AppCompatResources;
import app.factory2.DensityUtils;
import app.theme.AndroidUtils;

public class LandScapeWebViewActivity extends AppCompatActivity {

    private WebView webView;
    ConstraintLayout rootLayout;
    private ImageView closeButton;
    private ImageView errorIcon;
    private static float aspectRatio = 16f / 9f;

    private RelativeLayout notFoundLayout;
    private RtlTextView retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // up its attributes.
        getTheme().applyStyle(AppServices.ThemeManager.get().themeResource(), true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_land_scape_webview);
        // Keeps the display awake while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        bindViews();
        loadContentOrError();
    }

    private void loadContentOrError() {
        // Only the connectivity state at this moment is checked; a page that fails to load later
        // is not routed to the error panel here.
        if (AppServices.NetworkUtils.isNetworkConnected()) {
            loadWebPage();
            hideNotFound();
        } else {
            hideWebView();
            showNotFound();
        }
    }


    private void bindViews() {

        rootLayout = findViewById(R.id.rootcs);
        closeButton = findViewById(R.id.iv_close);
        errorIcon = findViewById(R.id.errorIcon);
        webView = findViewById(R.id.vw_land_scape);
        adjustWebViewLayout();
        notFoundLayout = findViewById(R.id.not_found_message);
        retryButton = findViewById(R.id.btnRetry);
        int retryButtonColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(this, R.attr.colorAccent);
        styleCloseButton();

        retryButton.setBackground(
                AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(3f), retryButtonColor, Color.TRANSPARENT));
        retryButton.setOnClickListener(this::onRetryClicked);
        closeButton.setOnClickListener(this::onCloseClicked);

        errorIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.m_ic_error_connect));

    }

    private void onRetryClicked(View view) {
        retryLoad();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    // On screens narrower than 16:9 the web view fills the whole parent.
    private void adjustWebViewLayout() {
        // A 2340x1080 screen gives about 2.17, not below 16/9 (about 1.78), so the XML layout
        // stays; a 1440x1080 screen gives 1.33 and switches the web view to match-parent.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float screenAspectRatio = (float) displayMetrics.widthPixels / displayMetrics.heightPixels;


        if (screenAspectRatio < aspectRatio) {

            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) webView.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            webView.setLayoutParams(layoutParams);
        }
    }


    private void retryLoad() {
        loadContentOrError();
    }

    private void showNotFound() {
        notFoundLayout.setVisibility(View.VISIBLE);
    }

    private void hideNotFound() {
        notFoundLayout.setVisibility(View.GONE);
    }

    private void hideWebView() {
        webView.setVisibility(View.GONE);
    }

    private void styleCloseButton() {
        closeButton.setBackground(AppUtils.DrawableBuilder.builderOvalType(
                AndroidUtils.SystemUtils.ThemeUtils.readColor(this, R.attr.matchPlayerStatBackCover)));
    }

    private void loadWebPage() {
        String url = getIntent().getExtras().getString("url");

        // Made visible again because an earlier offline attempt may have hidden it; JavaScript and
        // DOM storage are enabled before the load starts.
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url, HeadersProvider.provide());
    }

}
