/*
 * Looks up creators registered by name on an atom to build a page's controller, its binder and its
 * router transaction.
 */
package app.navigation;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.lanravia.universe.core.atom.Atom;

import app.binder.Binder2;
import app.binder.creator.NamedBinderCreator;
import app.controller.BinderController;
import controllers.ControllerFactory;
import app.factory2.AtomViews;
import app.inflate.InflationParam;
import inflation.LayoutCreator;
import app.target.PageElement;
import transactions.TransactionNamer;

public class Routing {
    public static Controller controller(PageElement target) {
        // Without a controller creator, the page falls back to a BinderController for the target.
        ControllerFactory factory = (ControllerFactory) target.atom().creator("controller");
        if (factory == null)
            return new BinderController<>(target);
        return factory.create(target);
    }

    public static <B extends Binder2> B binder(Controller controller, Atom atom, InflationParam param) {
        // Only a LayoutCreator receives the controller. Any other creator, or none at all, leaves
        // binding to AtomViews.
        NamedBinderCreator creator = (NamedBinderCreator) atom.creator("binder");
        if (creator instanceof LayoutCreator)
            return (B) ((LayoutCreator) creator).create(LayoutCreator.Param.create(controller, param));
        else
            return AtomViews.binder(atom, param);
    }

    public static RouterTransaction transaction(PageElement target) {
        // Unlike a missing controller creator, a missing transaction creator is an error:
        // NoSuchCreatorException names the atom and the key.
        TransactionNamer namer =
                (TransactionNamer) target.atom().creator("conductor-transaction");
        if (namer == null)
            throw new Atom.NoSuchCreatorException(target.atom(), "conductor-transaction");
        return namer.create(target);
    }

}
