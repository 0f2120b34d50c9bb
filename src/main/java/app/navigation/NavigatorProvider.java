/*
 * Builds a new ConductorNavigator from the given page element each time a navigator is requested.
 */
package app.navigation;

import app.navigation2.Navigator;
import app.target.PageElement;

public class NavigatorProvider extends app.atom.Universe.NavigatorProvider {
    @Override
    protected Navigator provideNavigator(PageElement target) {
        return new ConductorNavigator(target);
    }
}
