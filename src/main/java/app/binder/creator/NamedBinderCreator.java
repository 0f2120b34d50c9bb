/*
 * Base for factories that produce binders from a parameter of type P; all of them report the name
 * "binder".
 */
package app.binder.creator;

import app.binder.Binder2;
import app.factory.BinderFactory;

public abstract class NamedBinderCreator<P> implements BinderFactory<Binder2, P> {

    public static final String NAME = "binder";

    @Override
    public abstract Binder2 create(P p);

    @Override
    public String getName() {
        return NAME;
    }
}
