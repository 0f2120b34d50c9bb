/*
 * Drives the popup's WebView: a loading indicator is shown while a page loads and hidden when it
 * finishes, and link navigation is checked against the app's URI-to-element mapping. A URI that
 * maps to a PageElement is handed to PopupClickListener, together with the dismiss flag given by
 * the fragment, instead of loading in the web view. Both shouldOverrideUrlLoading overloads, the
 * request-based one and the older string-based one, share this logic.
 */
package popup;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.target.PageElement;

import com.fenvidor.smx.misc.platform.App;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;

public class PopUpWebViewClient extends WebViewClient {

    private final SMLoading loading;
    private final boolean dismissOnClick;

    PopUpWebViewClient(final SMLoading loading, final boolean dismissable) {
        this.loading = loading;
        dismissOnClick = dismissable;
    }


    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        loading.setVisibility(View.GONE);
    }

    /**
     * Returning true stops the WebView from loading the URL because the app handles it; a URI that
     * maps to no element, or any exception while resolving or clicking, returns false so the page
     * loads normally.
     */
    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
        try {
            PageElement element = resolveElement(request.getUrl());
            if (element == null) {
                return false;
            }
            new PopupClickListener(dismissOnClick, element)
                    .onClick(view);
            return true;
        } catch (final Exception e) {
            return false;
        }

    }


    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        try {
            PageElement element = resolveElement(Uri.parse(url));
            if (element == null) {
                return false;
            }
            new PopupClickListener(dismissOnClick, element)
                    .onClick(view);
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Delegates to the environment's uriToElementAdapter; a null result means the URI is not an
     * in-app destination.
     */
    private PageElement resolveElement(final Uri uri) {
        return App.environment()
                .uriToElementAdapter()
                .apply(uri);

    }

}
