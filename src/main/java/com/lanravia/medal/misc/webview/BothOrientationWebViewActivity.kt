/*
 * Shows one web page, taken from the "url" extra of the launching intent, in a WebView, sending
 * request headers for language, theme version, OS level, platform and the current access token.
 * The page can also show fullscreen video. onCreate applies the theme and edge-to-edge window
 * flags, inflates and binds the views, and then loads the page only on a fresh start. When there
 * is no network the WebView is hidden and a retry layout is shown, and retry runs the same
 * connectivity check again. The inner chrome client places the fullscreen view on the window's
 * decor view and later puts back the UI flags and orientation it saved.
 */
package com.lanravia.medal.misc.webview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.factory2.DensityUtils
import app.session.AccessTokenManager
import app.theme.AndroidUtils

import com.fenvidor.smx.misc.platform.App
import com.lanravia.medal.R
import com.lanravia.nargeel.rtlizer.RtlTextView

import android.support.v7.content.res.AppCompatResources
class BothOrientationWebViewActivity : android.support.v7.app.AppCompatActivity() {

    private var webView: WebView? = null
    private var notFoundLayout: android.widget.RelativeLayout? = null
    private var retryButton: RtlTextView? = null
    private var errorIconView: android.widget.ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme style is applied before super.onCreate and before setContentView, so the views
        // inflated afterwards resolve their attributes against it.
        theme.applyStyle(com.fenvidor.smx.misc.platform.AppServices.ThemeManager.get().themeResource(), true)

        // On Lollipop and later the content is laid out behind a transparent status bar; the
        // stable flag keeps the layout insets fixed when the system bars toggle.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.both_orientation_web_view)

        bindViews()

        // A non-null bundle means the activity is being recreated, so the page is not requested
        // again; onRestoreInstanceState passes that bundle to WebView.restoreState instead.
        if (savedInstanceState == null) {
            loadContent()
        } else {
            hideErrorView()
        }
    }

    private fun loadContent() {
        // On success, loadWebPage makes the WebView visible before the error layout is hidden, so
        // a retry after a failure swaps the two views back.
        if (com.fenvidor.smx.misc.platform.AppServices.NetworkUtils.isNetworkConnected()) {
            loadWebPage()
            hideErrorView()
        } else {
            hideWebView()
            showErrorView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView's history is written into the same bundle that onCreate checks for null.
        webView?.saveState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        webView?.restoreState(savedInstanceState)
    }

    private fun bindViews() {
        errorIconView = findViewById(R.id.errorIcon)
        webView = findViewById(R.id.vw_land_scape)
        notFoundLayout = findViewById(R.id.not_found_message)
        retryButton = findViewById(R.id.btnRetry)

        val primaryColor = AndroidUtils.SystemUtils.ThemeUtils.readColor(this, R.attr.colorAccent)
        retryButton!!.background = com.lanravia.medal.misc.AppUtils.DrawableBuilder.builder(DensityUtils.DP1, DensityUtils.toPx(3f), primaryColor, Color.TRANSPARENT)
        // Tapping retry only repeats the connectivity check and the load; nothing is reset first.
        retryButton!!.setOnClickListener { retry() }

        errorIconView!!.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.m_ic_error_connect))
    }

    private fun retry() {
        loadContent()
    }

    private fun showErrorView() {
        notFoundLayout!!.visibility = View.VISIBLE
    }

    private fun hideErrorView() {
        notFoundLayout!!.visibility = View.GONE
    }

    private fun hideWebView() {
        webView!!.visibility = View.GONE
    }

    private fun loadWebPage() {
        val url = intent.extras!!.getString("url")
        // If the WebView was not bound, the load is skipped without any error.
        val webView = this.webView ?: return
        webView.webChromeClient = FullscreenChromeClient()
        webView.visibility = View.VISIBLE
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // These headers go with this loadUrl request only.
        val extra_headers = HashMap<String, String>()
        extra_headers.put("Lang", App.environment().language().getSelectedLanguage().languageCode())
        val version = com.fenvidor.smx.misc.platform.AppServices.ThemeManager.version()
        extra_headers.put("Theme-Version", version)
        extra_headers.put("OS-Version", android.os.Build.VERSION.SDK_INT.toString())
        extra_headers.put("Platform", "Android")
        // The token is read on every load, so a retry sends whatever token is current at that
        // moment.
        val authorizer = AccessTokenManager.get(webView.context)
        extra_headers.put("X-App-Authorization", authorizer.accessToken)
        extra_headers.put("X-App-Id", "1")
        extra_headers.put("X-Market-Id", "3")
        webView.loadUrl(url, extra_headers)
    }

    inner class FullscreenChromeClient : WebChromeClient() {

        protected var mFullscreenContainer: android.widget.FrameLayout? = null
        private var customViewCallback: CustomViewCallback? = null

        private var customView: View? = null
        private var originalSystemUiVisibility: Int = 0
        private var originalOrientation: Int = 0

        /**
         * The resource is decoded again on every call.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            val applicationContext = applicationContext
            return BitmapFactory.decodeResource(applicationContext.resources, R.drawable.ic_play)
        }

        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {

            // If a fullscreen view is already showing, a second request dismisses the current one
            // and returns without showing the new view.
            if (customView != null) {
                onHideCustomView()
                return
            }

            customView = view
            // The UI flags and requested orientation are captured before they change, so
            // onHideCustomView can put both back.
            originalSystemUiVisibility = window.decorView.systemUiVisibility
            originalOrientation = requestedOrientation
            customViewCallback = callback

            (window.decorView as android.widget.FrameLayout).addView(customView, android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT))

            // The immersive flags hide both the status and navigation bars and lay the content out
            // as if they were gone, so the added view covers the whole screen.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)

        }

        override fun onHideCustomView() {
            (window.decorView as android.widget.FrameLayout).removeView(customView)
            // Clearing this is what lets the next onShowCustomView call show a view instead of
            // dismissing one.
            customView = null
            window.decorView.systemUiVisibility = originalSystemUiVisibility
            requestedOrientation = originalOrientation

            // The callback tells the WebView that the fullscreen view is gone. It is then dropped
            // so a stale callback is not reused.
            customViewCallback?.onCustomViewHidden()

            customViewCallback = null
        }
    }
}
