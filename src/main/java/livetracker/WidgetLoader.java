/*
 * Loads a widget url into the controller's WebView and keeps the controller's progress, error and
 * full-screen views in step with the page. loadWidget shows the progress state, installs new
 * clients and starts the request. The WebViewClient callbacks then reveal the WebView and either
 * clear or show the error layout, with a flag carrying any error through to onPageFinished. Each
 * step first checks that the controller's views still exist.
 */
package livetracker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.HeadersProvider;

public class WidgetLoader {

    private WidgetController view;
    private WidgetData widgetData;

    public WidgetLoader(WidgetController widgetView, WidgetData widgetContent) {
        this.view = widgetView;
        this.widgetData = widgetContent;
    }

    /**
     * Hides the WebView behind the progress bar and removes the start overlay.
     */
    public void startLoading() {
        view.webView.setVisibility(View.INVISIBLE);
        view.progressBar.setVisibility(View.VISIBLE);
        view.stopLoadingIfAttached();
    }

    public void stopLoading() {
        view.webView.setVisibility(View.VISIBLE);
        view.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * True once the controller's views are gone, for example after onDestroyView sets them to
     * null, so late WebView callbacks do nothing.
     */
    private boolean isViewUnavailable() {
        return view == null || view.webView == null || view.progressBar == null;
    }

    void loadWidget() {
        if (isViewUnavailable()) return;
        startLoading();
        view.fullScreenButton.setVisibility(View.INVISIBLE);
        view.webView.setWebViewClient(new WidgetWebViewClient());
        view.webView.setWebChromeClient(new WidgetChromeClient());
        view.webView.getSettings().setJavaScriptEnabled(true);
        view.webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode exists only from Lollipop on; compatibility mode lets a secure page
        // load some insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        view.webView.loadUrl(widgetData.widget().widgetUrl(), HeadersProvider.provide());
    }

    void destroyWebView() {
        try {
            if (view == null) return;
            if (view.webView == null) return;
            // Any exception thrown while destroying is swallowed, so view teardown carries on.
            view.webView.destroy();
        } catch (Exception e) {
        }

    }

    private class WidgetWebViewClient extends WebViewClient {
        // set by the error callbacks so that onPageFinished keeps showing the error view
        boolean hasError = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isViewUnavailable()) return;

            // The WebView becomes visible as soon as a page starts, and a new page clears any
            // earlier error.
            stopLoading();
            hasError = false;
            updateErrorState(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isViewUnavailable()) return;

            stopLoading();
            WidgetLoader.this.view.fullScreenButton.setVisibility(View.VISIBLE);
            // Shows the error layout if an error callback fired during this load, and otherwise
            // hides it.
            updateErrorState(hasError);
        }

        private void updateErrorState(boolean hasError) {
            if (hasError) {
                WidgetLoader.this.view.hideRefreshing();
            } else {
                WidgetLoader.this.view.isTabContentEmpty();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
            super.onReceivedError(view, req, rerr);
            if (isViewUnavailable()) return;

            stopLoading();
            WidgetLoader.this.view.hideRefreshing();
            hasError = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The superclass call cancels the request, so a certificate error is handled as a
            // failed load.
            super.onReceivedSslError(view, handler, error);
            if (isViewUnavailable()) return;

            stopLoading();
            WidgetLoader.this.view.hideRefreshing();
            hasError = true;
        }


        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            if (isViewUnavailable()) return;

            stopLoading();
            WidgetLoader.this.view.hideRefreshing();
            hasError = true;
        }
    }

    private class WidgetChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            return BitmapFactory.decodeResource(App.get().getResources(), R.drawable.ic_play);
        }
    }

}
