/*
 * Hosts the consent web page: onCreate reads the ConsentFlow that createIntent put in the intent,
 * sets up a WebView and loads the flow's consent URL with a JavaScript bridge named
 * "ConsentInterface" attached. The page ends the activity through ConsentJsInterface, and a double
 * back press ends it through finishWithCancel. Either way the caller receives a result whose
 * "ExtraAppResponse" extra holds a string. ConsentWebViewClient reattaches the bridge and adds the
 * flow's headers only for pages on the consent URL's scheme and host, and detaches the bridge for
 * other pages.
 */
package com.lanravia.coffin.mvp.flow.consent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanravia.coffin.ResourceIds;

import consentconfig.ConsentFlow;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ConsentActivity extends AppCompatActivity {

    private WebView webView;
    private ConsentFlow consentFlow;
    private long lastBackPressTime;

    /**
     * The extra keys written here must match the ones onCreate and onBackPressed read; goBack is
     * the text shown in the back-press snackbar.
     */
    public static Intent createIntent(Context context, ConsentFlow consentFlow, String goBack) {
        Intent i = new Intent(context, ConsentActivity.class);
        i.putExtra("ExtraConsentFlow", consentFlow);
        i.putExtra("GoBackText", goBack);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate needs an intent built by createIntent, because a missing flow here makes the
        // loadUrl call below fail.
        consentFlow = getIntent().getParcelableExtra("ExtraConsentFlow");
        lastBackPressTime = 0;
        setContentView(ResourceIds.Layout.coffin_consent);
        webView = findViewById(ResourceIds.ViewIds.webView);
        webView.setWebViewClient(new ConsentWebViewClient());
        // The bridge is attached before the first load so the initial consent page can call it;
        // the first load goes through loadUrl without the flow's headers.
        webView.addJavascriptInterface(new ConsentJsInterface(this), "ConsentInterface");
        configureWebView();
        webView.loadUrl(consentFlow.getConsentUrl());
    }

    private void configureWebView() {
        WebSettings settings = webView.getSettings();
        // JavaScript is required for the page to reach the bridge; file access, caches, database
        // storage and zoom are all turned off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(false);
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(false);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(false);
    }

    // A second back press within one second cancels the consent flow.
    @Override
    public void onBackPressed() {
        // Zero means no back press has been counted yet. For example, a press at 5000 ms only
        // shows the snackbar; a press at 5800 ms (800 ms later) cancels; a press at 6200 ms (1200
        // ms later) shows the snackbar again and restarts the window from 6200.
        if (lastBackPressTime == 0) {
            lastBackPressTime = System.currentTimeMillis();
            Snackbar.make(webView, getIntent().getStringExtra("GoBackText"), Snackbar.LENGTH_SHORT).show();
        } else {
            long n = System.currentTimeMillis();
            if ((n - lastBackPressTime) <= 1000L) {
                finishWithCancel();
            } else {
                Snackbar.make(webView, getIntent().getStringExtra("GoBackText"), Snackbar.LENGTH_SHORT).show();
                lastBackPressTime = n;
            }
        }
    }

    private void finishWithCancel() {
        Intent backWithCancel = new Intent();
        // An empty response keeps the extra present, so the fragment gets "" rather than falling
        // back to its own default.
        backWithCancel.putExtra("ExtraAppResponse", "");
        setResult(Activity.RESULT_CANCELED, backWithCancel);
        finish();
    }

    // Loads navigations to the consent page's own scheme and host inside the WebView with the flow's headers added; others load without them and without the consent bridge.
    private class ConsentWebViewClient extends WebViewClient {

        /**
         * Handles the older String-based callback. Returning false lets the WebView load the URL
         * itself, and returning true means the URL was already loaded here with the flow's
         * headers.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!allowBridge(view, Uri.parse(url))) {
                return false;
            }
            view.loadUrl(url, consentFlow.getPostHeaders());
            return true;
        }

        /**
         * Both attaches or detaches the bridge, as a side effect, before the next page loads, and
         * reports which path the caller should take.
         */
        private boolean allowBridge(WebView view, Uri uri) {
            if (isConsentOrigin(uri)) {
                view.addJavascriptInterface(new ConsentJsInterface(ConsentActivity.this), "ConsentInterface");
                return true;
            }
            view.removeJavascriptInterface("ConsentInterface");
            return false;
        }

        /**
         * Only scheme and host are compared, ignoring case, so a different path, port or letter
         * case still matches. A URI with no scheme or no host, such as a relative or opaque one,
         * never matches.
         */
        private boolean isConsentOrigin(Uri uri) {
            Uri consent = Uri.parse(consentFlow.getConsentUrl());
            return uri != null && uri.getScheme() != null && uri.getHost() != null
                    && uri.getScheme().equalsIgnoreCase(consent.getScheme())
                    && uri.getHost().equalsIgnoreCase(consent.getHost());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (!allowBridge(view, request.getUrl())) {
                return false;
            }
            // The request's own headers are copied into a new mutable map, or an empty one if
            // there are none, and the flow's headers then overwrite any entry with the same name.
            Map<String, String> headers = new HashMap<>(request.getRequestHeaders() == null ? Collections.<String, String>emptyMap() : request.getRequestHeaders());
            headers.putAll(consentFlow.getPostHeaders());
            String url = request.getUrl().toString();
            view.loadUrl(url, headers);
            return true;
        }
    }
}
