/*
 * Registers a vertical linear layout with the module system. build adds the Gson adapter factory
 * to a GsonBuilder, and atoms supplies one parsable atom keyed "LinearV". That atom inflates the
 * uv_linear_view layout and binds it through LinearBinder. The view factory and the binder creator
 * share the same layout id, so a binder always receives a view of the layout it expects.
 */
package app.linear2;

import android.view.View;

import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.viewgroups.viewgroups.ResourceIds;

import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.inflate.LayoutViewFactory;
import app.linear.LinearBinder;
import app.linear.LinearElement;
import atoms2.AtomWithCreators;
import module.Module;
import parsable.ParsableAtom;

public class LinearVerticalModule extends Module {

    public static final String LINEAR_VERTICAL = "LinearV";
    /**
     * Created on the first get() call and returned unchanged on later calls.
     */
    private static LinearVerticalModule instance;

    private LinearVerticalModule() {

    }

    public static LinearVerticalModule get() {
        if (instance == null)
            instance = new LinearVerticalModule();

        return instance;
    }

    @Override
    public void build(final GsonBuilder builder) {
        builder.registerTypeAdapterFactory(AdapterFactories.createAdapterFactory());
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{
                createAtom()
        };
    }

    private Atom createAtom() {
        // Ties the atom to LinearElement, whose Gson adapter comes from the factory that build
        // registers, so parsing needs build to have run on the GsonBuilder.
        return ParsableAtom
                .create(AtomWithCreators
                                .builder()
                                .id(LINEAR_VERTICAL)
                                .creator(new LayoutViewFactory(ResourceIds.Layout.uv_linear_view))
                                .creator(new AbstractLayoutBinderCreator(ResourceIds.Layout.uv_linear_view) {
                                    @Override
                                    protected Binder2 create(View view) {
                                        // Each view the creator receives is wrapped in a
                                        // LinearBinder.
                                        return LinearBinder.create(view);
                                    }
                                })
                                .build(),
                        LinearElement.class);
    }
}
