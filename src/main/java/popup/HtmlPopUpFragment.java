/*
 * Shows an HtmlPopUpElement as a full-screen overlay whose inner frame holds a WebView, an
 * optional action button and an optional close icon. Static handle methods let other code open a
 * popup either from Base64 JSON or from a URL plus margins, building the element and passing it to
 * PopupOpener on the main thread. When the controller is created, createView inflates the layout
 * and places four guidelines from the element's "size" attribute. bind then wires analytics, the
 * button, the web client, the URL load and the close icon. handleBack uses the dismissable and
 * closable flags to decide whether back closes the popup, is ignored, or finishes the activity.
 */
package popup;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.atom.Universe;
import app.controller.ToolbarController;
import app.element4.UrlElement;
import app.navigation.ControllerNavigator;
import app.network.SwordSystem;
import app.target.PageElement;

import com.fenvidor.smx.misc.platform.App;
import com.fenvidor.smx.misc.platform.AppServices;
import com.lanravia.medal.R;
import com.lanravia.medal.misc.HeadersProvider;
import com.lanravia.medal.misc.medalviews.loading.SMLoading;
import com.lanravia.nargeel.toolbar.ToolbarHost;
import com.lanravia.universe.text.TextEntity;

public class HtmlPopUpFragment extends ToolbarController<HtmlPopUpElement> {

    private static Handler handler;
    public static final String HEADER_KEY = "HtmlPopUp";

    public HtmlPopUpFragment(final Bundle bundle) {
        super(bundle);
    }

    public HtmlPopUpFragment(final HtmlPopUpElement element) {
        super(element);
    }

    /**
     * Does nothing for null input and logs, rather than throws, any decode or parse failure. The
     * decoded JSON is read as a generic PageElement, so its concrete type comes from the Gson
     * setup of SwordSystem.
     */
    public static void handle(final String encodedElement) {
        if (encodedElement == null) {
            return;
        }
        try {
            // The element arrives as Base64-encoded JSON.
            String json = new String(
                    Base64.decode(encodedElement, 0),
                    "UTF-8");
            PageElement element = SwordSystem.get()
                    .gson()
                    .fromJson(json, PageElement.class);
            // Skips an element whose id the tracker reports as already shown, so the same popup is
            // not opened twice.
            if (AppServices.HtmlPopUpTracker.shown(element.id())) {
                return;
            }
            getHandler().post(new PopupOpener(element));
        } catch (Exception e) {
            Log.e("Mdl", "failed to handle pop up", e);
        }
    }

    /**
     * Builds a UrlElement for the given url, attaching a title entity that links to link when a
     * title is given, and stores the four margins as text under the "size" key that applySizes
     * reads. A null or wrongly sized array falls back to 0.2 on every side.
     */
    public static void handle(final String url, final String title, final PageElement link, float[] size) {
        try {
            if (size == null) {
                size = new float[]{0.2f, 0.2f, 0.2f, 0.2f};
            }

            if (size.length != 4) {
                size = new float[]{0.2f, 0.2f, 0.2f, 0.2f};
            }

            final TextEntity.Builder textBuilder = TextEntity.builder()
                    .atom(Universe.atom("TextTitle"));
            StringBuilder stringBuilder = new StringBuilder();
            // Clamps each margin to the range 0 to 1 before appending it; for example {1.5, -0.1,
            // 0.3, 0.2} becomes the text "1.0,0.0,0.3,0.2" once the trailing comma is dropped.
            for (float item : size) {
                if (item > 1) {
                    item = 1;
                }
                if (item < 0) {
                    item = 0;
                }
                stringBuilder.append(item).append(",");
            }
            // Drops the trailing comma.
            textBuilder.text(stringBuilder.reverse().deleteCharAt(0).reverse().toString());
            UrlElement.UrlElementBuilder builder = UrlElement.builder()
                    .atom(Universe.atom("Http"))
                    .url(url);
            if (title != null) {
                builder = builder.target(
                        TextEntity.builder()
                                .atom(Universe.atom("TextTitle"))
                                .text(title)
                                .target(link)
                                .build()
                );
            }
            builder.attributes(PageElement.AttributeMap.builder().put("size", textBuilder.build()).build());
            // Opens directly when already on the main thread and otherwise posts the opener there,
            // since views may only be touched on that thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                getHandler().post(new PopupOpener(builder.build()));
            } else {
                new PopupOpener(builder.build()).run();
            }
        } catch (Exception e) {
            Log.e("Mdl", "failed to handle pop up", e);
        }
    }

    public static void handle(final String url, float[] size) {
        handle(url,null,null,size);
    }

    /**
     * Lazily creates a single Handler bound to the main looper; synchronized so two threads cannot
     * each create one.
     */
    private synchronized static Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    protected View createView(final LayoutInflater inflater, final ViewGroup parent) {
        try {
            View view = inflater.inflate(
                    R.layout.mdl_html_popup,
                    parent,
                    false
            );
            applySizes(view);
            return view;
        } catch (Exception e) {
            Log.e("Mdl", "failed to show popup", e);
            TextView error = new TextView(parent.getContext());
            error.setTag(R.id.web, "ERROR");
            return error;
        }
    }

    /**
     * Reads the margins in the order left, top, right, bottom and turns them into guideline
     * percentages, mirroring right and bottom. For example, margins 0.1,0.2,0.1,0.2 put the guides
     * at 0.1, 0.2, 0.9 and 0.8. With no "size" attribute, or one that is not a TextEntity, the
     * layout's own guideline positions stay.
     */
    private void applySizes(View view) {

        if (!element().attributes().containsKey("size")) {
            return;
        }
        PageElement target = element().attributes().get("size");
        if (!(target instanceof TextEntity)) {
            return;
        }
        TextEntity carving = (TextEntity) target;

        float[] sizes = parseSizes(carving);

        setGuidePercent((Guideline) view.findViewById(R.id.guideline_left), sizes[0]);
        setGuidePercent((Guideline) view.findViewById(R.id.guideline_top), sizes[1]);
        setGuidePercent((Guideline) view.findViewById(R.id.guideline_right), 1 - sizes[2]);
        setGuidePercent((Guideline) view.findViewById(R.id.guideline_bottom), 1 - sizes[3]);

        view.invalidate();
    }

    /**
     * Splits the text on commas and parses each entry with Float.valueOf; an entry that fails to
     * parse is replaced by the fixed value setDefaultSize holds for its position.
     */
    private float[] parseSizes(final TextEntity carving) {
        final String[] stringSplit = carving.text().split(",");
        String[] split = stringSplit;

        if (stringSplit.length != 4) {
            split = new String[]{"0.05,0.10,0.95,0.90"};
        }
        float[] floatSplit = new float[4];
        for (int j = 0; j < split.length; j++) {
            try {
                floatSplit[j] = Float.valueOf(split[j]);
            } catch (Exception e) {
                setDefaultSize(floatSplit,j);
            }
        }
        return floatSplit;
    }

    /**
     * Holds the per-position fallbacks 0.05, 0.10, 0.95 and 0.90 for indexes 0 to 3; other indexes
     * are left untouched.
     */
    private void setDefaultSize(float[] floatSplit, int index) {
        switch (index) {
            case 0 : floatSplit[0] = 0.05f; break;
            case 1 : floatSplit[1] = 0.10f; break;
            case 2 : floatSplit[2] = 0.95f; break;
            case 3 : floatSplit[3] = 0.90f; break;
        }
    }

    /**
     * A missing guideline is skipped; otherwise its layout params are changed and set back so the
     * new percent takes effect.
     */
    private void setGuidePercent(final Guideline guideline, float percent) {
        if (guideline == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        params.guidePercent = percent;
        guideline.setLayoutParams(params);
    }

    /**
     * Closes the popup when there is no element or when createView fell back to the error view, so
     * the lookups below always find the inflated layout. Both the web client and the action button
     * treat a popup as dismissable on click when either flag is set.
     */
    @Override
    public void bind(final HtmlPopUpElement element) {
        super.bind(element);
        if (element == null) {
            ControllerNavigator.closeLast();
            return;
        }
        if (isErrorView()) {
            ControllerNavigator.closeLast();
            return;
        }
        trackPopupViewed(element.target());
        bindButton(element);
        WebView webView = view().findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PopUpWebViewClient(
                (SMLoading) view().findViewById(R.id.progress),
                element.closable() || element.dismissable()
        ));
        webView.loadUrl(
                buildUrl(element),
                HeadersProvider.provide());
        ImageView back_close = view().findViewById(R.id.back_close);
        // The close icon is shown and wired only for closable popups; otherwise its listener is
        // cleared and it is hidden.
        if (element.closable()) {
            back_close.setVisibility(View.VISIBLE);
            back_close.setOnClickListener(view -> onCloseClicked(element,view));
        } else {
            back_close.setOnClickListener(null);
            back_close.setVisibility(View.GONE);
        }
    }

    private void onCloseClicked(final HtmlPopUpElement element, final View view) {
        ControllerNavigator.closeLast();
        trackPopupClosed(element.target());
    }

    /**
     * Reports a view only when the element's target has an id; closing is reported the same way in
     * trackPopupClosed.
     */
    private void trackPopupViewed(final PageElement target) {
        if (target == null) {
            return;
        }
        if (target.id() == null) {
            return;
        }
        App.environment().analytics().popup().viewed(target.id());
    }

    private void trackPopupClosed(final PageElement target) {
        if (target == null) {
            return;
        }
        if (target.id() == null) {
            return;
        }
        App.environment().analytics().popup().closed(target.id());
    }

    private String buildUrl(final HtmlPopUpElement element) {
        Uri uri = Uri.parse(element.url());
        if (uri == null) {
            return "https://www.google.com";
        }
        String protocol;
        if (uri.getScheme() == null) {
            protocol = "https";
        } else {
            protocol = uri.getScheme().toLowerCase();
        }
        // Any scheme other than http(s) is rewritten to https.
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            return uri.toString().replace(uri.getScheme() + "://", "https://");
        }
        return uri.toString();
    }

    /**
     * A dismissable popup defers to the default back behaviour. Otherwise back is always consumed:
     * a closable popup stays open, and one that is neither dismissable nor closable finishes the
     * hosting activity.
     */
    @Override
    public boolean handleBack() {
        if (element().dismissable()) {
            return super.handleBack();
        }
        finishIfNotClosable();
        return true;
    }

    private void finishIfNotClosable() {
        if (!element().closable()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Returns true only when view() is a ViewGroup whose single child is a TextView carrying the
     * "ERROR" tag that createView sets on its fallback.
     */
    private boolean isErrorView() {
        View view = view();
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = ((ViewGroup) view);
        if (group.getChildCount() != 1) {
            return false;
        }
        View child = group.getChildAt(0);
        if (!(child instanceof TextView)) {
            return false;
        }
        if (!"ERROR".equals(child.getTag(R.id.web))) {
            return false;
        }
        return true;
    }

    @Override
    protected ToolbarHost provideToolbar(final LayoutInflater inflator, final ViewGroup parent) {
        // Returns null, so this controller supplies no toolbar host.
        return null;
    }

    /**
     * The button appears only when the element's target is a TextEntity that itself has a target;
     * its label is the entity text and a click goes to that inner target.
     */
    private void bindButton(final HtmlPopUpElement element) {
        PageElement target = element.target();
        if (!(target instanceof TextEntity) || target.target() == null) {
            view().findViewById(R.id.button).setVisibility(View.GONE);
            return;
        }
        Button button = view().findViewById(R.id.button);
        button.setVisibility(View.VISIBLE);
        button.setText(
                ((TextEntity) target).text()
        );
        button.setOnClickListener(
                new PopupClickListener(element.closable() || element.dismissable(), target.target())
        );
    }

}
