/*
 * Builds binders and views for an Atom by fetching the creator it registers under "binder" or
 * "view" and calling create with the given InflationParam; a missing creator throws
 * NoSuchCreatorException.
 */
package app.factory2;

import android.view.View;

import com.lanravia.universe.core.atom.Atom;

import app.binder.Binder2;
import app.binder.creator.BinderCreator;
import app.binder.creator.LayoutBinderCreator;
import app.binder.creator.NamedBinderCreator;
import app.inflate.InflationParam;
import app.inflate.LayoutViewFactory;

public class AtomViews {

    /**
     * B is chosen by the caller and the cast is unchecked, so a type mismatch shows up where the
     * result is assigned. LayoutBinderCreator is tried first; any other creator is cast to
     * BinderCreator.
     */
    public static <B extends Binder2> B binder(Atom atom, InflationParam inflationParam) {
        NamedBinderCreator binderCreator = (NamedBinderCreator) atom.creator("binder");
        if (binderCreator == null) {
            throw new Atom.NoSuchCreatorException(atom, "binder");
        }
        if (binderCreator instanceof LayoutBinderCreator) {
            return (B) ((LayoutBinderCreator) binderCreator).create(inflationParam);
        } else {
            return (B) ((BinderCreator) binderCreator).create(inflationParam);
        }
    }

    /**
     * The "view" creator is cast to LayoutViewFactory, and its create result is returned as is.
     */
    public static View view(Atom atom, InflationParam inflationParam) {
        LayoutViewFactory viewFactory = (LayoutViewFactory) atom.creator("view");
        if (viewFactory == null) {
            throw new Atom.NoSuchCreatorException(atom, "view");
        }
        return viewFactory.create(inflationParam);
    }
}
