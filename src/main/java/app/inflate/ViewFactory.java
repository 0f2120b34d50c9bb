/*
 * Base for factories that produce Views from a parameter P; all of them report the name "view".
 */
package app.inflate;

import android.view.View;

import app.factory.BinderFactory;

public abstract class ViewFactory<P> implements BinderFactory<View, P> {

    public static final String NAME = "view";

    @Override
    public String getName() {
        return NAME;
    }
}
