/*
 * Turns a page element into a Conductor router transaction through Routing.controller and opens it
 * with ControllerNavigator.
 */
package app.navigation;

import com.bluelinelabs.conductor.RouterTransaction;

import app.navigation2.Navigator;
import app.target.PageElement;

public class ConductorNavigator extends Navigator {
    public ConductorNavigator(PageElement target) {
        super(target);
    }

    /**
     * Returns false for a null target, meaning nothing was opened.
     */
    @Override
    public boolean navigate(PageElement target) {
        if (target == null) {
            return false;
        }
        RouterTransaction transaction = RouterTransaction.with(Routing.controller(target));
        new ControllerNavigator(transaction).open();
        return true;
    }
}
