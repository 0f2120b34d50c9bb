/*
 * Gives page elements a navigator() shortcut that returns whatever Universe.navigator yields for
 * this element.
 */
package navigable;

import app.atom.Universe;
import app.target.PageElement;
import app.navigation2.Navigator;

public abstract class NavigableItem extends PageElement {
    public Navigator navigator() {
        return Universe.navigator(this);
    }
}
