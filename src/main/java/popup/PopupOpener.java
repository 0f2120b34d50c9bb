/*
 * Runnable that shows a page element as an HTML popup. A UrlElement is first turned into a
 * closable, dismissable HtmlPopUpElement with the OVERLAY flag, and any other action is cast to
 * HtmlPopUpElement. openPopup adds OVERLAY if it is missing, wraps the popup in an
 * HtmlPopUpFragment and opens it through a router transaction.
 */
package popup;

import android.util.Log;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;

import app.target.PageElement;
import app.target.PageFlag;
import app.element4.UrlElement;
import app.navigation.ControllerNavigator;

public class PopupOpener implements Runnable {

    private PageElement action;

    PopupOpener(PageElement action) {
        this.action = action;
    }

    @Override
    public void run() {
        // Replaces the action field itself, so a later run uses the converted popup directly.
        if (action instanceof UrlElement) {
            action = HtmlPopUpElement
                    .builder()
                    .url(((UrlElement) action).url())
                    .closable(true)
                    .dismissable(true)
                    .target(action.target())
                    .flags(action.flags()
                            .toBuilder()
                            .add(PageFlag.OVERLAY)
                            .build()
                    ).attributes(action.attributes())
                    .build();
        }
        // An action that is neither kind throws ClassCastException here, outside openPopup's try
        // block.
        openPopup((HtmlPopUpElement) action);
    }

    private void openPopup(HtmlPopUpElement popup) {
        try {
            Controller target;
            // The rebuild copies only url, closable, dismissable, target, flags and attributes.
            if (!popup.flags().has(PageFlag.OVERLAY)) {
                popup = HtmlPopUpElement
                        .builder()
                        .url(popup.url())
                        .closable(popup.closable())
                        .dismissable(popup.dismissable())
                        .target(popup.target())
                        .flags(
                                popup.flags()
                                        .toBuilder()
                                        .add(PageFlag.OVERLAY)
                                        .build()
                        ).attributes(popup.attributes())
                        .build();
            }
            target = new HtmlPopUpFragment(popup);
            ControllerNavigator controllerNavigator = new ControllerNavigator(RouterTransaction.with(target));
            controllerNavigator.open();
        } catch (Exception e) {
            Log.e("Mdl", "failed to handle pop up", e);
            ControllerNavigator.closeLast();
        }
    }
}
