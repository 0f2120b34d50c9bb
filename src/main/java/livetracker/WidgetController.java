/*
 * Hosts a live-tracker widget tab whose page is shown in a WebView. bind looks up the views for
 * the bound WidgetData and creates a WidgetLoader. The loader then reads the webView, progressBar
 * and fullScreenButton fields directly and calls back into hideRefreshing, isTabContentEmpty and
 * stopLoadingIfAttached. Loading starts from the start icon, the retry button or an activity
 * resume. onDestroyView drops the view references and destroys the WebView.
 */
package livetracker;

import android.app.Activity;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.atom.Universe;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.fenvidor.smx.content.common.empty.EmptyController;
import com.fenvidor.smx.content.common.empty.EmptyType;
import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.fenvidor.smx.smviews.smimageview.SMImageView;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.AppUtils;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.medal.misc.webview.WebViewData;
import com.lanravia.nargeel.rtlizer.RtlButton;
import com.lanravia.nargeel.rtlizer.RtlTextView;
import com.lanravia.nargeel.sword.Sword;

import sports.model.ApiResponse;

import okhttp3.Request;

import app.conductor.tabs.TabContent;
import app.conductor.tabs.TabContentFragment;

import pagenavigator.LandscapeWebViewFactory;

public class WidgetController extends TabContentFragment<WidgetData> {

    SMImageView startIcon;
    SMLoading progressBar;
    /**
     * Recreated on every bind and cleared in onDestroyView, so it always refers to the current
     * view.
     */
    private WidgetLoader loader;
    SMImageView background;
    RelativeLayout startContainer;
    ImageView fullScreenButton;

    public WidgetController(Bundle args) {
        super(args);
    }

    /**
     * Only set by the three-argument constructor; when it is null, tapping the start icon sends no
     * analytics event.
     */
    private ApiResponse analyticsSource;

    public WidgetController(TabContent<WidgetData> tabContent,
                            int position, ApiResponse analyticsSource) {
        super(tabContent, position);
        this.analyticsSource = analyticsSource;
    }

    @Override
    protected View onCreateView(LayoutInflater inflater,
                                ViewGroup container) {
        // If the standard layout fails to inflate, a fallback layout is inflated instead, so
        // bind's lookups can find views missing and each one is null-checked.
        try {
            return super.onCreateView(inflater, container);
        } catch (InflateException e) {
            return inflater.inflate(R.layout.m_match_detail_livertracker_widget_controller_noww,
                    container, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the WidgetData is saved, so the content rebuilt on restore comes from it alone and
        // has a null content url.
        outState.putParcelable("widget_data", tabContent.data());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        WidgetData data = savedInstanceState.getParcelable("widget_data");
        this.tabContent = WidgetTabContent.builder().data(data).build();
    }

    @Override
    public void showEmptyView() {
        ViewGroup container = (ViewGroup) getView();
        if (container == null)
            return;
        Router childRouter = getChildRouter(container);
        childRouter.pushController(RouterTransaction.with(new EmptyController(EmptyType.LEAGUE_NEWS)));
    }

    @Override
    public void bind(WidgetData data) {
        if (data == null) return;
        if (getView() == null) return;

        startIcon = getView().findViewById(R.id.ivStart);
        background = getView().findViewById(R.id.background);
        AppUtils.setImageVector(background, AppServices.ThemeManager.isDark() ?
                "m_v_football_field_dark" : "m_v_football_field_light");
        startContainer = getView().findViewById(R.id.ivStartContainer);
        if (startIcon != null) {
            startIcon.setOnClickListener(new StartClickListener());
        }
        // A new loader bound to the new data is made on each bind; the previous loader is dropped.
        loader = new WidgetLoader(this, data);
        bindRefreshLayout(getView());
        fullScreenButton = getView().findViewById(R.id.iv_full_screen);
        webView = getView().findViewById(R.id.wv_widget);
        // Without a WebView nothing can load, so the progress bar and the full-screen button are
        // left unwired.
        if (webView == null) return;
        progressBar = getView().findViewById(R.id.progress);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        // The full-screen button gets a click handler only when the widget has a non-empty url;
        // the handler opens that url in a landscape web view screen.
        if (fullScreenButton != null && data.widget() != null && !data.widget().widgetUrl().equals("")) {
            fullScreenButton.setOnClickListener(view ->
                    new LandscapeWebViewFactory()
                            .navigator(WebViewData.builder()
                                    .atom(Universe.atom("LandScapeWebView"))
                                    .url(data.widget().widgetUrl())
                                    .build())
                            .navigate());
        }
    }

    WebView webView;

    private RelativeLayout errorLayout;
    private RtlTextView errorText;
    private RtlButton retryButton;

    /**
     * Retry is wired only when the error layout has both its text and its button; otherwise the
     * layout is hidden, and the error methods below never show it.
     */
    private void bindRefreshLayout(final View root) {
        errorLayout = root.findViewById(R.id.rl_errorView);
        if (errorLayout == null) return;
        errorText = errorLayout.findViewById(R.id.tv_error);
        retryButton = errorLayout.findViewById(R.id.btn_retry);
        if (retryButton != null && errorText != null) {
            retryButton.setOnClickListener(this::retryRequest);
        } else {
            errorLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void retryRequest(View view) {
        // This data is the controller's own field, not bind's argument; a retry needs a WebView
        // and a widget to load.
        if (webView == null || data == null || data.widget() == null) {
            return;
        }
        // Clears the error view before reloading so a stale failure message is not shown during
        // the new load.
        isTabContentEmpty();
        loader.loadWidget();
    }

    @Override
    protected void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        if (loader != null) {
            loader.loadWidget();
        }
    }

    /**
     * Called by the loader on a load error. It hides the full-screen button and, when all three
     * error views exist, shows the error layout with a failure message.
     */
    void hideRefreshing() {
        fullScreenButton.setVisibility(View.GONE);

        if (errorLayout != null && errorText != null && retryButton != null) {
            errorText.setText(App.get().getString(R.string.mdl_st_common_sentence_error_operation_failed));
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the loader when a page starts, or finishes without error; it empties the error
     * text and hides the error layout.
     */
    void isTabContentEmpty() {
        if (errorLayout != null && errorText != null && retryButton != null) {
            errorText.setText("");
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on the start icon: hides the overlay, starts loading, and reports the tap for
     * analytics when a source was given.
     */
    class StartClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (startContainer != null)
                startContainer.setVisibility(View.GONE);
            if (loader != null) {
                loader.loadWidget();
            }
            if (analyticsSource != null) {
                App.environment().analytics().matchDetail()
                        .matchPageLiveActionPlayIconTapped(analyticsSource);
            }
        }
    }

    /**
     * Called from the loader's startLoading. It hides the start icon and then its container; if
     * the icon is missing, the container is left as it is.
     */
    void stopLoadingIfAttached() {
        if (startIcon == null) return;
        startIcon.setVisibility(View.GONE);
        if (startContainer == null) return;
        startContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroyView(View view) {
        super.onDestroyView(view);
        progressBar = null;
        errorLayout = null;
        fullScreenButton = null;
        retryButton = null;
        errorText = null;
        // destroyWebView reads the webView field through this controller, so it must run before
        // webView is set to null.
        if (loader != null) {
            loader.destroyWebView();
        }
        webView = null;
        loader = null;
    }

    @Override
    public Sword<WidgetData> getSwordObject(Request request) {
        return null;
    }


}
