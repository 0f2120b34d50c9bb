/*
 * Abstract binder factory, registered under the name "navigator", whose subclasses build a
 * Navigator for each page element.
 */
package app.navigation2;

import app.factory.BinderFactory;
import app.target.PageElement;

public abstract class NavigatorFactory implements BinderFactory<Navigator, PageElement> {
    public static final String NAME = "navigator";

    @Override
    public abstract Navigator create(PageElement atom);


    @Override
    public String getName() {
        return NAME;
    }
}
