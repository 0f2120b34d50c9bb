/*
 * Registers the "EditableList" atom. Its view is inflated from the shared list layout and bound
 * with an EditableListBinder, so button rows can submit the values of the other rows, and its data
 * is parsed as ListData. It also declares the modules that must be present for this atom to work.
 */
package app.module;

import android.view.View;

import atoms2.AtomWithCreators;
import app.binder.Binder2;
import app.binder.creator.AbstractLayoutBinderCreator;
import app.button.registry.ButtonRegistry;
import app.editablelist.EditableListBinder;
import app.inflate.LayoutViewFactory;
import app.list.ListModule;
import parsable.ParsableAtom;
import app.space.divider.SpaceModule;
import app.text.atoms.TextAtoms;
import com.google.gson.GsonBuilder;
import com.lanravia.universe.core.atom.Atom;
import com.lanravia.universe.editablelist.ResourceIds;
import com.lanravia.universe.list.ListData;
import io.MiscModule;
import module.Module;

public class EditableListModule extends Module {

    public static final String EDITABLE_LIST = "EditableList";
    /**
     * Created on the first call to get() and reused after that.
     */
    private static EditableListModule instance;

    private EditableListModule() {
    }

    public static EditableListModule get() {
        if (instance == null) {
            instance = new EditableListModule();
        }
        return instance;
    }

    @Override
    public Module[] dependencies() {
        // The modules that supply spacing, lists, text, misc atoms and button types, which the
        // list rows depend on.
        return new Module[]{SpaceModule.get(), ListModule.get(), TextAtoms.get(), MiscModule.get(),
                ButtonRegistry.get()};
    }

    @Override
    public Atom[] atoms() {
        return new Atom[]{createAtom()};
    }

    private Atom createAtom() {
        // The same layout resource is used both to inflate the view and to bind it, so the binder
        // finds the list inside the view it expects.
        return ParsableAtom.create(AtomWithCreators
                .builder()
                .id(EDITABLE_LIST)
                .creator(new LayoutViewFactory(ResourceIds.LayoutIds.uv_list))
                .creator(new AbstractLayoutBinderCreator(ResourceIds.LayoutIds.uv_list) {
                    @Override
                    protected Binder2 create(View v) {
                        return EditableListBinder.create(v);
                    }
                })
                .build(), ListData.class);
    }

    /**
     * Adds no Gson type adapters of its own.
     */
    @Override
    public void build(GsonBuilder builder) {

    }
}
