/*
 * Displays a web page for a content element. createView inflates the layout and turns on
 * JavaScript, DOM storage and image loading, or shows an error layout if inflation throws. bind
 * attaches a PageLoadClient and loads the element's URL with extra headers, and
 * bindToolbarProvider pads the WebView's parent below the toolbar. The client shows the progress
 * view while a page loads, and handleBack walks the WebView's history.
 */
package app.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.basic.ContentElement
import app.controller.ToolbarController
import com.lanravia.medal.R
import com.lanravia.medal.misc.HeadersProvider
import com.lanravia.medal.misc.medalviews.loading.SMLoading
import com.lanravia.nargeel.toolbar.ToolbarHost

abstract class WebViewController : ToolbarController<ContentElement> {

    /**
     * Null until createView succeeds and stays null if the error layout was inflated, so each use
     * goes through a safe call.
     */
    private var webView: WebView? = null
    private var progress: SMLoading? = null

    constructor(element: ContentElement) : super(element)
    constructor(bundle: Bundle) : super(bundle)

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {

        return try {
            inflater.inflate(R.layout.m_webview_controller, container, false).also {
                webView = it.findViewById(R.id.webView)
                webView?.apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.loadsImagesAutomatically = true
                }

                progress = it.findViewById(R.id.progress)
            }
        } catch (e: Exception) {
            Log.e("Mdl", "failed to inflate web view controller", e)
            // Any exception while inflating or looking up views lands here.
            inflater.inflate(R.layout.m_webview_controller_error, container, false)
        }

    }

    override fun bindToolbarProvider(provider: ToolbarHost) {
        super.bindToolbarProvider(provider)
        applyBadge(provider)
        webView?.apply {
            (parent as ViewGroup?)?.apply {
                // Top padding equals the toolbar's total height; nothing happens when the WebView
                // has no parent.
                setPadding(0, provider.totalHeight, 0, 0)
            }
        }
    }

    override fun bind(element: ContentElement) {
        super.bind(element)
        webView?.apply {
            // Each bind attaches a new client, with its own handler, before loading.
            webViewClient = PageLoadClient()
            loadUrl(getElement().url(), HeadersProvider.provide())
        }
    }

    /**
     * Hook for subclasses, run after the base toolbar binding and before the padding; does nothing
     * by default.
     */
    open fun applyBadge(provider: ToolbarHost)  = Unit

    override fun handleBack(): Boolean {
        // Consumes the back press only when the WebView can go back; with no WebView or no history
        // it returns false.
        webView?.apply {
            if (canGoBack()) {
                goBack()
                return true
            }
        }
        return false
    }

    enum class Link(val value: String) {
        TELEGRAM_URL("tg:resolve");
    }

    inner class PageLoadClient : WebViewClient() {

        // Hides the progress view when a page keeps loading for too long
        val handler = Handler(Looper.getMainLooper()) {
            progress?.visibility = View.GONE
            true
        }

        // Telegram links are not loaded inside the web view
        override fun shouldOverrideUrlLoading(view: WebView?, s: String?): Boolean {
            return s?.startsWith(Link.TELEGRAM_URL.value)!!
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            handler.apply {
                // Message 1 is the timeout. A page starting at t=0 and unfinished at t=2000 ms
                // gets its progress view hidden. Any pending timeout from an earlier page is
                // dropped first.
                removeMessages(1)
                sendEmptyMessageDelayed(1, 2000)
            }

            progress?.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Drops the pending timeout because the progress view is hidden here directly.
            handler.removeMessages(1)
            progress?.visibility = View.GONE
        }
    }
}
