/*
 * Handles clicks on popup items: it may first close the topmost controller, then navigates to the
 * action, then reports the action's id to popup analytics.
 */
package popup;

import android.view.View;

import com.fenvidor.smx.misc.platform.App;

import app.target.PageElement;
import app.navigation.ControllerNavigator;
import app.atom.Universe;

class PopupClickListener implements View.OnClickListener {

    private final boolean closeOnClick;
    private final PageElement action;

    PopupClickListener(boolean closeOnClick, PageElement action) {
        this.closeOnClick = closeOnClick;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Closing runs before navigation, so the new screen is not the one removed.
        if (closeOnClick) ControllerNavigator.closeLast();
        Universe.get().navigatorProvider().navigator(action).navigate();
        String name = action.id();
        if (name == null) return;
        App.environment().analytics().popup().selected(name);
    }
}
