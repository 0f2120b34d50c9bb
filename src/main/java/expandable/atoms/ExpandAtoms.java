/*
 * Registers the expandable-element module: four atoms, each pairing a layout view factory and a
 * binder creator for the same layout with a model class, plus the Gson adapter factory for those
 * models. A single shared instance comes from get(), and dependencies returns TextAtoms' instance.
 * atoms() builds new Atom objects on every call rather than caching them.
 */
package expandable.atoms;

import android.view.View;

import atoms2.AtomWithCreators;
import app.binder.Binder2;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.expandableelement.R;
import com.lanravia.universe.expandableelement.expandtext.ExpandTextBinder;
import com.lanravia.universe.expandableelement.expandtext.ExpandTextModel;
import com.lanravia.universe.list.ListData;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.expand.ExpandableElement;
import app.expand.ExpandableViewHolder;
import expandable.ExpandItem;
import expandable.ExpandItemBinder;
import expandable.ExpandListBinder;
import app.inflate.LayoutViewFactory;
import module.Module;
import parsable.ParsableAtom;
import app.text.atoms.TextAtoms;

public class ExpandAtoms extends Module {

    /**
     * Atom ids; each one is passed to AtomWithCreators.builder().id for the matching atom below.
     */
    public static final String EXPAND = "Expand";
    public static final String EXPAND_LIST = "ExpandList";
    public static final String EXPAND_CARD_ITEM = "ExpandCardItem";
    public static final String EXPAND_TEXT = "ExpandText";

    private static ExpandAtoms instance;

    private ExpandAtoms() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static ExpandAtoms get() {
        if (instance == null)
            instance = new ExpandAtoms();
        return instance;
    }

    @Override
    public void build(com.google.gson.GsonBuilder builder) {
        // Adds ExpandTypeAdapterFactory so Gson can build ExpandableElement, ExpandItem and
        // ExpandTextModel values.
        builder.registerTypeAdapterFactory(ExpandAdapterFactory.create());
    }

    @Override
    public Module[] dependencies() {
        return new Module[]{TextAtoms.get()};
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{createExpandAtom(), createExpandListAtom(), createExpandCardItemAtom(), createExpandTextAtom()};
    }

    /**
     * Each atom builder gets two creators tied to one layout resource: a LayoutViewFactory for the
     * view and a binder creator that wraps that view. ParsableAtom.create then pairs the built
     * atom with its model class.
     */
    private Atom createExpandAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(EXPAND)
                .creator(new LayoutViewFactory(R.layout.uv_expandable_element))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_expandable_element) {
                    @Override public Binder2 create(View view) {
                        // Only the view is supplied to ExpandableViewHolder.create; the other
                        // three arguments are passed as null, 0 and null.
                        return ExpandableViewHolder.create(view, null, 0, null);
                    }
                })
                .build(), ExpandableElement.class);
    }

    /**
     * Uses the uv_list layout with ExpandListBinder and ListData as its model class.
     */
    private Atom createExpandListAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(EXPAND_LIST)
                .creator(new LayoutViewFactory(R.layout.uv_list))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_list) {
                    @Override public Binder2 create(View view) {
                        return ExpandListBinder.create(view);
                    }
                })
                .build(), ListData.class);
    }

    private Atom createExpandCardItemAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(EXPAND_CARD_ITEM)
                .creator(new LayoutViewFactory(R.layout.uv_expand_card_item))
                .creator(new AbstractLayoutBinderCreator(R.layout.uv_expand_card_item) {
                    @Override public Binder2 create(View view) {
                        return ExpandItemBinder.create(view);
                    }
                })
                .build(), ExpandItem.class);
    }

    private Atom createExpandTextAtom() {
        return ParsableAtom.create(AtomWithCreators.builder()
                .id(EXPAND_TEXT)
                .creator(new LayoutViewFactory(R.layout.expand_text))
                .creator(new AbstractLayoutBinderCreator(R.layout.expand_text) {
                    @Override public Binder2 create(View view) {
                        return ExpandTextBinder.create(view);
                    }
                })
                .build(), ExpandTextModel.class);
    }
}
